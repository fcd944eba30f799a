/*
 * Stand-in for the XPage library's Utils (com.xuexiang.xpage.utils.Utils),
 * written from this app's callers.
 */
package com.xuexiang.xpage.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft input helper.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Hides the soft input shown for the view and clears its focus.
     *
     * @param view the focused view; null does nothing
     */
    public static void hideSoftInputClearFocus(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }
}
