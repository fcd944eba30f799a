/*
 * Stand-in for the XUtil library's JsonUtil (com.xuexiang.xutil.net.JsonUtil),
 * written from this app's callers.
 */
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through Gson.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * @param object the object
     * @return its JSON text
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @param json  JSON text; empty gives null
     * @param clazz the target class
     * @return the parsed object
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * @param json JSON text; empty gives null
     * @param type the target type
     * @return the parsed object
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
