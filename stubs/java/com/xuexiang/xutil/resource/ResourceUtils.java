/*
 * Stand-in for the XUtil library's ResourceUtils (com.xuexiang.xutil.resource.ResourceUtils),
 * written from this app's callers.
 */
package com.xuexiang.xutil.resource;

import com.xuexiang.xutil.XUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's assets.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * @param fileName the asset's name
     * @return the asset's whole text (UTF-8), or null when it cannot be read
     */
    public static String readStringFromAssert(String fileName) {
        try (InputStream in = XUtil.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
