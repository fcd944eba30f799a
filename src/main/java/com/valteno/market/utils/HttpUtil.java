package com.valteno.market.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP requests to the market server. Each request runs on a new background thread, and its
 * callback is posted to the main thread, where the views are touched. Cookies the server sets are
 * kept in memory and sent back.
 */
public class HttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .cookieJar(new MemoryCookieJar())
            .build();

    /**
     * Request result.
     */
    public interface OnRequestCallBack {
        /**
         * @param response the response body
         */
        void onSuccess(String response);

        /**
         * @param exception a readable error text
         */
        void onError(String exception);
    }

    /**
     * POSTs body as JSON.
     *
     * @param headers request headers
     * @param body    the JSON body, may be ""
     */
    public static void post(String url, Map<String, String> headers, String body, OnRequestCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, body));
        execute(builder, headers, callBack);
    }

    /**
     * @param headers request headers, or null for none
     */
    public static void get(String url, Map<String, String> headers, OnRequestCallBack callBack) {
        execute(new Request.Builder().url(url).get(), headers, callBack);
    }

    private static void execute(Request.Builder builder, Map<String, String> headers, OnRequestCallBack callBack) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        Request request = builder.build();
        Thread thread = new Thread(() -> {
            String body = null;
            String error = null;
            try (Response response = CLIENT.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    body = response.body().string();
                } else {
                    error = "服务异常：HTTP " + response.code();
                }
            } catch (IOException e) {
                error = "网络异常：" + e.getMessage();
            }
            String result = body;
            String failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onError(failure);
                }
            });
        }, "HttpUtil-request");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Keeps cookies in memory for the life of the process.
     */
    private static class MemoryCookieJar implements CookieJar {

        private final List<Cookie> mCookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = mCookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                mCookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = mCookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
