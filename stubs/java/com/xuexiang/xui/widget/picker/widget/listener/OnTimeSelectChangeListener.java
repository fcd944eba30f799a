/*
 * Stand-in for XUI's time picker listener
 * com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener (the XUI UI library,
 * not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

/**
 * Told each time the date shown in a time picker changes, before it is confirmed.
 */
public interface OnTimeSelectChangeListener {

    /**
     * @param date the day now shown, at 00:00 local time
     */
    void onTimeSelectChanged(Date date);
}
