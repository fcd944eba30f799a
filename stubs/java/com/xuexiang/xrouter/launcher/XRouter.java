/*
 * Stand-in for the XRouter library's XRouter (com.xuexiang.xrouter.launcher.XRouter),
 * written from this app's callers.
 */
package com.xuexiang.xrouter.launcher;

import com.google.gson.Gson;
import com.xuexiang.xrouter.facade.service.SerializationService;

import java.lang.reflect.Type;

/**
 * Hands out services; the only one is a Gson-backed SerializationService.
 */
public final class XRouter {

    private static final XRouter INSTANCE = new XRouter();

    private final SerializationService mSerializationService = new SerializationService() {
        private final Gson mGson = new Gson();

        @Override
        public String object2Json(Object instance) {
            return mGson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return mGson.fromJson(input, clazz);
        }
    };

    private XRouter() {
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    /**
     * @param service the service type
     * @return the SerializationService when asked for one, otherwise null
     */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return service == SerializationService.class ? (T) mSerializationService : null;
    }
}
