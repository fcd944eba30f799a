/*
 * Stand-in for XUI's time picker listener
 * com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date confirmed in a time picker.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the chosen day, at 00:00 local time
     * @param v    the picker's view
     */
    void onTimeSelected(Date date, View v);
}
