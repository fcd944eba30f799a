package com.valteno.market.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valteno.market.core.OssConfig;
import com.valteno.market.presenter.view.IOssUploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads local files one at a time to OSS and reports the public URLs of each call's files, in
 * upload order.
 */
public class OssUploadPresenter {

  private ClientConfiguration conf;

  private OSSCredentialProvider credentialProvider;

  private OSS oss;

  private IOssUploadView view;

  // OSS calls back on its own threads; the view is told on the main thread.
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public OssUploadPresenter(IOssUploadView view) {
    this.view = view;
  }

  // 初始化
  public void init(Context context) {
    // 初始化 ClientConfiguration
    conf = new ClientConfiguration();
    // 禁用 httpdns
    conf.setHttpDnsEnable(false);
    // 初始化 OssConfig
    OssConfig.instance(context);
    // 初始化 OSS
    oss = new OSSClient(context, OssConfig.endpoint, OssConfig.credentialProvider, conf);
  }

  /**
   * Uploads strs and reports the URLs of these files alone, so each call gets a list of its own.
   */
  public void ossUpload(List<String> strs, final int type) {
    ossUpload(strs, type, new ArrayList<>());
  }

  /**
   * Handles the head of strs, then calls itself on the rest. Entries are removed from the caller's
   * list. An empty list reports success right away with imgs. init must run first, or oss is null.
   */
  private void ossUpload(List<String> strs, final int type, final List<String> imgs) {
    if (strs.size() <= 0) {
      mainHandler.post(() -> view.uploadSuccess(imgs, type));
      return;
    }
    final List<String> files = strs;
    String path = strs.get(0);
    // Empty paths and missing files are skipped without an entry in imgs. imgs can then be shorter
    // than the input. A path that is already a URL, such as a saved goods image, is kept as it is.
    if (TextUtils.isEmpty(path)) {
      files.remove(0);
      ossUpload(files, type, imgs);
      return;
    }
    File file = new File(path);
    if (!file.exists()) {
      if (path.startsWith("http")) {
        imgs.add(path);
      }
      files.remove(0);
      ossUpload(files, type, imgs);
      return;
    }
    // The suffix keeps the dot: "photo.jpg" gives ".jpg". A name with no dot, or a directory,
    // gives "".
    String suffix = "";
    if (file.isFile()) {
      int dotIndex = file.getName().lastIndexOf(".");
      if (dotIndex >= 0) {
        suffix = file.getName().substring(dotIndex);
      }
    }
    // The key is built from the current time in milliseconds and a random UUID, so two uploads in
    // the same millisecond get keys of their own, for example
    // "central/app/central_<millis>_<uuid>.jpg".
    final String ossPath = "central/app/central_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + suffix;
    PutObjectRequest put = new PutObjectRequest("centra-market", ossPath, path);
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
      }
    });
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The next upload starts only from this callback, so files go strictly one after another.
        imgs.add(oss.presignPublicObjectURL("centra-market", ossPath));
        files.remove(0);
        ossUpload(files, type, imgs);
      }
      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // A failure ends the chain: the rest of the files stay in the list and uploadSuccess is
        // never called. If both exceptions are set, uploadFailed is called twice.
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
          mainHandler.post(() -> view.uploadFailed("网络异常"));
        }
        if (serviceException != null) {
          // 服务异常
          mainHandler.post(() -> view.uploadFailed("服务异常"));
        }
      }
    });
  }
}
