package com.valteno.market.utils;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/**
 * Toasts from the application context. Callable on the main thread or on a thread that has called
 * Looper.prepare().
 */
public class XToastUtils {

    public static void toast(String message) {
        Toast.makeText(XUtil.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void error(String message) {
        toast(message);
    }

    public static void success(String message) {
        toast(message);
    }
}
