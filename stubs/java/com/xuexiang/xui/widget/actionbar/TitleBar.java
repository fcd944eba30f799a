/*
 * Stand-in for XUI's com.xuexiang.xui.widget.actionbar.TitleBar (the XUI UI library, not served
 * by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * A page's title bar, built in code: a back view on the left (a "返回" text until an image is
 * set), the title in the centre and actions on the right.
 */
public class TitleBar extends FrameLayout {

    /**
     * An action on the right of the bar: an image or a text, and what a tap does.
     */
    public interface Action {
        /**
         * @return the text shown, or null for an image action
         */
        String getText();

        /**
         * @return the drawable resource shown, or 0 for a text action
         */
        int getDrawable();

        /**
         * Runs when the action is tapped.
         *
         * @param view the action's view
         */
        void performAction(View view);
    }

    /**
     * An action shown as an image.
     */
    public abstract static class ImageAction implements Action {

        private final int mDrawable;

        public ImageAction(@DrawableRes int drawable) {
            mDrawable = drawable;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }
    }

    /**
     * An action shown as a text.
     */
    public abstract static class TextAction implements Action {

        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            return 0;
        }
    }

    private final LinearLayout mLeftView;
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightView;

    public TitleBar(Context context) {
        super(context);
        setBackgroundColor(0xFF455A64);
        setMinimumHeight(dp(48));

        mLeftView = new LinearLayout(context);
        mLeftView.setOrientation(LinearLayout.HORIZONTAL);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(dp(12), 0, dp(12), 0);
        mLeftImage = new ImageView(context);
        mLeftImage.setVisibility(GONE);
        mLeftView.addView(mLeftImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mLeftText = newText(context, 15);
        mLeftText.setText("返回");
        mLeftView.addView(mLeftText);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = newText(context, 18);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        centerParams.leftMargin = dp(72);
        centerParams.rightMargin = dp(72);
        addView(mCenterText, centerParams);

        mRightView = new LinearLayout(context);
        mRightView.setOrientation(LinearLayout.HORIZONTAL);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * @return the title's view
     */
    public TextView getCenterText() {
        return mCenterText;
    }

    /**
     * Shows an image as the back view, in place of the back text; null leaves the back view empty.
     */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        mLeftText.setText(null);
        mLeftImage.setImageDrawable(drawable);
        mLeftImage.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /**
     * Shows a drawable resource as the back view, in place of the back text.
     */
    public TitleBar setLeftImageResource(@DrawableRes int resId) {
        mLeftText.setText(null);
        mLeftImage.setImageResource(resId);
        mLeftImage.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Sets (replaces) what a tap on the back view does.
     */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
        return this;
    }

    /**
     * Makes the back view ignore taps.
     */
    public TitleBar disableLeftView() {
        mLeftView.setOnClickListener(null);
        mLeftView.setClickable(false);
        mLeftView.setEnabled(false);
        return this;
    }

    /**
     * Adds an action on the right; a tap on it calls {@link Action#performAction(View)}.
     *
     * @return the action's view
     */
    public View addAction(final Action action) {
        View view;
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setPadding(dp(12), dp(12), dp(12), dp(12));
            view = image;
            mRightView.addView(view, new LinearLayout.LayoutParams(dp(48), dp(48)));
        } else {
            TextView text = newText(getContext(), 15);
            text.setText(action.getText());
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(12), 0, dp(12), 0);
            view = text;
            mRightView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        view.setOnClickListener(action::performAction);
        return view;
    }

    private TextView newText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return text;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
