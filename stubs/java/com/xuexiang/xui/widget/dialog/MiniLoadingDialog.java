/*
 * Stand-in for XUI's com.xuexiang.xui.widget.dialog.MiniLoadingDialog (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message. It can be shown, updated and dismissed from
 * any thread (the callers' worker threads run their own Looper): the work is posted to the main
 * thread. Dismissing a dialog that is not showing does nothing.
 */
public class MiniLoadingDialog extends Dialog {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final TextView mMessageView;

    /**
     * @param context the page's context
     * @param message the message shown under the spinner
     */
    public MiniLoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setText(message);
        content.addView(mMessageView);
        setContentView(content);
    }

    /**
     * Changes the message.
     */
    public void updateMessage(String message) {
        runOnMain(() -> mMessageView.setText(message));
    }

    @Override
    public void show() {
        runOnMain(super::show);
    }

    @Override
    public void dismiss() {
        runOnMain(super::dismiss);
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mMainHandler.post(action);
        }
    }
}
