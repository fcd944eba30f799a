/*
 * Stand-in for XUI's com.xuexiang.xui.utils.KeyboardUtils (the XUI UI library, not served by any
 * registry), written from this project's callers.
 */
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

/**
 * Key helpers.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Tells whether a key may reach the default handler when the back key is to be disabled.
     *
     * @param keyCode the key
     * @return false for the back and home keys, true for any other key
     */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME;
    }
}
