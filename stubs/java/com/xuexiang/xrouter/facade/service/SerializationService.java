/*
 * Stand-in for the XRouter library's SerializationService
 * (com.xuexiang.xrouter.facade.service.SerializationService), written from this app's callers.
 */
package com.xuexiang.xrouter.facade.service;

import java.lang.reflect.Type;

/**
 * Turns objects into text and back.
 */
public interface SerializationService {

    /**
     * @param instance the object
     * @return its JSON text
     */
    String object2Json(Object instance);

    /**
     * @param input JSON text
     * @param clazz the target type
     * @return the parsed object
     */
    <T> T parseObject(String input, Type clazz);
}
