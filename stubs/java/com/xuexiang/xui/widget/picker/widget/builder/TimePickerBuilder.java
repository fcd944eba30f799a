/*
 * Stand-in for XUI's com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder (the XUI UI
 * library, not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

/**
 * Builds a {@link TimePickerView}.
 */
public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private OnTimeSelectChangeListener mChangeListener;
    private String mTitle;

    /**
     * @param context  the page's context
     * @param listener receives the confirmed day
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * @param listener told of each change before confirming
     */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mChangeListener = listener;
        return this;
    }

    /**
     * @param title the picker's title
     */
    public TimePickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    /**
     * @return the picker
     */
    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mChangeListener, mTitle);
    }
}
