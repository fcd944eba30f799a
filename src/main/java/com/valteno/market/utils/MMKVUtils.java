/*
 * Each method fetches the default instance afresh and encodes, decodes or removes one typed value
 * under a key. The get methods return the given default when the key holds no value, for example
 * getBoolean(key, false) on a fresh install.
 */
package com.valteno.market.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage on MMKV's default instance. MMKV.initialize runs in the application, so no
 * init of its own is needed.
 */
public class MMKVUtils {

    /**
     * Not cached in a field; every call asks MMKV for the default instance.
     */
    private static MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    public static void put(String key, int value) {
        getMMKV().encode(key, value);
    }

    public static void put(String key, String value) {
        getMMKV().encode(key, value);
    }

    public static void put(String key, boolean value) {
        getMMKV().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getMMKV().decodeInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getMMKV().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().decodeBool(key, defaultValue);
    }

    public static void remove(String key) {
        getMMKV().removeValueForKey(key);
    }
}
