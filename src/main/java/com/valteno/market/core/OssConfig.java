package com.valteno.market.core;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * OSS settings. The endpoint and the access key come from the system properties
 * market.ossEndpoint, market.ossAccessKeyId and market.ossAccessKeySecret.
 */
public class OssConfig {

    /**
     * OSS 访问域名
     */
    public static String endpoint = System.getProperty("market.ossEndpoint", "https://oss-cn-beijing.aliyuncs.com/");

    /**
     * 凭证，由 instance 创建
     */
    public static OSSCredentialProvider credentialProvider;

    /**
     * Creates the credential provider on the first call; later calls keep it.
     */
    public static void instance(Context context) {
        if (credentialProvider == null) {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                    System.getProperty("market.ossAccessKeyId", ""),
                    System.getProperty("market.ossAccessKeySecret", ""));
        }
    }
}
