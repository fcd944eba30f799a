package com.valteno.market.utils;

import android.content.Context;
import android.content.Intent;

import com.valteno.market.activity.LoginActivity;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;

/**
 * The login token, kept in MMKV.
 */
public class TokenUtils {

    private static final String KEY_TOKEN = "token";

    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        MMKVUtils.put(KEY_TOKEN, token);
    }

    public static boolean hasToken() {
        return !StringUtils.isEmpty(getToken());
    }

    public static void clearToken() {
        MMKVUtils.remove(KEY_TOKEN);
    }

    /**
     * Stores the token. Shows nothing.
     *
     * @return whether a non-empty token is stored
     */
    public static boolean handleLoginSuccess(String token) {
        setToken(token);
        return hasToken();
    }

    /**
     * Clears the token and opens the login page over a cleared task, so no page of the session stays
     * underneath.
     */
    public static void handleLogoutSuccess() {
        clearToken();
        Context context = XUtil.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
