/*
 * Stand-in for XUI's com.xuexiang.xui.widget.button.SmoothCheckBox (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A check box drawn as a solid square: green when checked, light grey when not. A tap toggles
 * it before the click listener runs.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = 0xFF2E7D32;
    private static final int COLOR_UNCHECKED = 0xFFD0D0D0;

    private boolean mChecked;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setMinimumWidth(dp(20));
        setMinimumHeight(dp(20));
        setBackgroundColor(COLOR_UNCHECKED);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setBackgroundColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
