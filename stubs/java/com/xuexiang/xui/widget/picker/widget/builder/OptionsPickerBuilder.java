/*
 * Stand-in for XUI's com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder (the XUI
 * UI library, not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

/**
 * Builds an {@link OptionsPickerView}.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;
    private boolean mRestoreItem;
    private int mOption1;
    private int mOption2;
    private int mOption3;

    /**
     * @param context  the page's context
     * @param listener receives the confirmed choice
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * @param title the picker's title
     */
    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    /**
     * @param option1 the first column's initial index
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        mOption1 = option1;
        return this;
    }

    /**
     * @param option1 the first column's initial index
     * @param option2 the second column's initial index
     * @param option3 the third column's initial index
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        return this;
    }

    /**
     * @param restoreItem true puts the lower columns back to their first entry when a higher
     *                    column changes
     */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        mRestoreItem = restoreItem;
        return this;
    }

    /**
     * Accepted for the callers; the plain picker draws no dividers.
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /**
     * Accepted for the callers; the plain picker keeps the default text colour.
     */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    /**
     * Accepted for the callers; the plain picker keeps the default text size.
     */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    /**
     * Accepted for the callers; the picker is always a dialog, above whatever is showing.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    /**
     * @return the picker; give it its items with setPicker, then show it
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mRestoreItem, mOption1, mOption2, mOption3);
    }
}
