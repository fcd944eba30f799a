/*
 * Stand-in for the native part of MMKV 1.3.x (com.tencent.mmkv.MMKV's native methods), whose native
 * library cannot load on this host: a Robolectric shadow that keeps the values in memory.
 * MMKV's own Java code runs as it is. Registered in src/test/resources/robolectric.properties.
 */
package mmkvshadow;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory MMKV natives for what the app calls: initialisation, the default instance, bool/int/String
 * values, removeValueForKey and clearAll.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    /**
     * The default instance's values; its native handle is 1.
     */
    private static final Map<String, Object> VALUES = new HashMap<>();

    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogReDirecting) {
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return 1;
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /**
     * A null value removes the key.
     */
    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        put(key, null);
    }

    @Implementation
    protected void clearAll() {
        synchronized (VALUES) {
            VALUES.clear();
        }
    }

    private static boolean put(String key, Object value) {
        synchronized (VALUES) {
            if (value == null) {
                VALUES.remove(key);
            } else {
                VALUES.put(key, value);
            }
            return true;
        }
    }

    private static Object get(String key) {
        synchronized (VALUES) {
            return VALUES.get(key);
        }
    }
}
