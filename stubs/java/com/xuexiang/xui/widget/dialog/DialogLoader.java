/*
 * Stand-in for XUI's com.xuexiang.xui.widget.dialog.DialogLoader (the XUI UI library, not served
 * by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the common dialogs.
 */
public final class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    /**
     * @return the single loader
     */
    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a confirmation with a confirm and a cancel button.
     *
     * @param context        the page's context
     * @param content        the question
     * @param submitText     the confirm button's text
     * @param submitListener called on confirm
     * @param cancelText     the cancel button's text
     * @param cancelListener called on cancel
     * @return the dialog, already shown
     */
    public Dialog showConfirmDialog(Context context, String content,
                                    String submitText, DialogInterface.OnClickListener submitListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(submitText, submitListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }
}
