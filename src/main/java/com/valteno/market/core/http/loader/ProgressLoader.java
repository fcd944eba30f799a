package com.valteno.market.core.http.loader;

import android.content.Context;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * A progress loader backed by a MiniLoadingDialog.
 */
public class ProgressLoader implements IProgressLoader {

    private final MiniLoadingDialog mDialog;

    private ProgressLoader(Context context, String message) {
        mDialog = new MiniLoadingDialog(context, message);
    }

    /**
     * @return a loader with the default message
     */
    public static IProgressLoader create(Context context) {
        return new ProgressLoader(context, "加载中...");
    }

    /**
     * @return a loader showing message
     */
    public static IProgressLoader create(Context context, String message) {
        return new ProgressLoader(context, message);
    }

    @Override
    public void updateMessage(String msg) {
        mDialog.updateMessage(msg);
    }

    @Override
    public void dismissLoading() {
        mDialog.dismiss();
    }
}
