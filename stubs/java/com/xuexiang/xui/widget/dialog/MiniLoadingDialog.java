/*
 * Stand-in for XUI's com.xuexiang.xui.widget.dialog.MiniLoadingDialog (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message. Dismissing a dialog that is not showing does
 * nothing.
 */
public class MiniLoadingDialog extends Dialog {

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
        mMessageView.setText(message);
    }
}
