/*
 * Stand-in for XUI's com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog (the XUI UI
 * library, not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;

/**
 * A dialog whose body is a layout given by the caller.
 */
public class MaterialDialog extends Dialog {

    /**
     * Builds a {@link MaterialDialog}.
     */
    public static class Builder {

        private final Context mContext;
        private boolean mCancelable = true;
        private int mCustomLayout;
        private boolean mWrapInScrollView;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * @param cancelable false keeps the dialog open on back and on a tap outside it
         */
        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * @param layoutRes        the layout inflated as the dialog's body
         * @param wrapInScrollView true puts the body in a ScrollView
         */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            mCustomLayout = layoutRes;
            mWrapInScrollView = wrapInScrollView;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(mContext, mCustomLayout, mWrapInScrollView);
            dialog.setCancelable(mCancelable);
            dialog.show();
            return dialog;
        }
    }

    private final View mCustomView;

    private MaterialDialog(Context context, int layoutRes, boolean wrapInScrollView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCustomView = LayoutInflater.from(getContext()).inflate(layoutRes, null, false);
        if (wrapInScrollView) {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(mCustomView);
            setContentView(scrollView);
        } else {
            setContentView(mCustomView);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * @return the body inflated from the builder's layout
     */
    public View getCustomView() {
        return mCustomView;
    }
}
