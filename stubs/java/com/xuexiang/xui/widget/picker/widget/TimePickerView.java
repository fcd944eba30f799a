/*
 * Stand-in for XUI's com.xuexiang.xui.widget.picker.widget.TimePickerView (the XUI UI library,
 * not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A day picker, shown as Android's date picker dialog. It opens on today, or on the day last
 * confirmed, so it can be shown again and again; the confirm button hands the day to the listener.
 */
public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final String mTitle;
    private final Calendar mSelected = Calendar.getInstance();

    /**
     * Made by {@code TimePickerBuilder.build()}.
     *
     * @param changeListener told of each change before confirming (may be null)
     */
    public TimePickerView(Context context, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, String title) {
        mContext = context;
        mListener = listener;
        mChangeListener = changeListener;
        mTitle = title;
    }

    /**
     * Shows the picker.
     */
    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            mSelected.set(year, month, dayOfMonth);
            mListener.onTimeSelected(toDate(year, month, dayOfMonth), view);
        }, mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH), mSelected.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
                if (mChangeListener != null) {
                    mChangeListener.onTimeSelectChanged(toDate(year, month, dayOfMonth));
                }
            }
        };
        dialog.setTitle(mTitle);
        dialog.show();
    }

    private static Date toDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }
}
