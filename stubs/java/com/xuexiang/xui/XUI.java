/*
 * Stand-in for XUI's entry class com.xuexiang.xui.XUI (the XUI UI library, not served by any
 * registry), written from this project's callers.
 */
package com.xuexiang.xui;

import android.app.Application;

/**
 * Entry point of the UI library.
 */
public final class XUI {

    private XUI() {
    }

    /**
     * Initialises the library. The widgets of this stand-in build themselves from the Context they
     * are given, so there is nothing to set up here; the call is kept for the application's start.
     *
     * @param application the application
     */
    public static void init(Application application) {
    }
}
