/*
 * Stand-in for the XUtil library's ActivityUtils (com.xuexiang.xutil.app.ActivityUtils),
 * written from this app's callers.
 */
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

/**
 * Starts activities from anywhere.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Starts the activity from XUtil's context, adding FLAG_ACTIVITY_NEW_TASK when that context is
     * not an Activity.
     *
     * @param clazz the activity to start
     */
    public static void startActivity(Class<? extends Activity> clazz) {
        Context context = XUtil.getContext();
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
