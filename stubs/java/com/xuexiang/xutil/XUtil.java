/*
 * Stand-in for the XUtil library's XUtil (com.xuexiang.xutil.XUtil), written from this app's callers.
 */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the other XUtil helpers.
 */
public final class XUtil {

    private static Context sContext;

    private XUtil() {
    }

    /**
     * @param application the application
     */
    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    /**
     * @return the application context
     * @throws IllegalStateException before init
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return sContext;
    }
}
