package com.valteno.market.presenter.view;

import java.util.List;

/**
 * OssUploadPresenter 的回调
 */
public interface IOssUploadView {

    /**
     * @param urls the uploaded files' URLs
     * @param type the type the upload was started with
     */
    void uploadSuccess(List<String> urls, int type);

    void uploadFailed(String msg);
}
