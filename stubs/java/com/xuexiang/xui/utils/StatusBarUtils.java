/*
 * Stand-in for XUI's com.xuexiang.xui.utils.StatusBarUtils (the XUI UI library, not served by
 * any registry), written from this project's callers.
 */
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar helpers.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Draws the status bar's icons and text dark, for a light page.
     *
     * @return true when the mode was set
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
