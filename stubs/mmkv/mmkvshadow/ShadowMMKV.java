/*
 * Stand-in for the native part of MMKV 1.3.x (com.tencent.mmkv.MMKV's native methods), whose native
 * library cannot load on this host: a Robolectric shadow that keeps each mmapID's values in memory.
 * MMKV's own Java code runs as it is. Registered in src/test/resources/robolectric.properties.
 */
package mmkvshadow;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory MMKV natives: one map of values per mmapID. A native handle is the mmapID's index in
 * a process-wide list plus one. Covers
 * initialisation, the default and named instances, bool/int/long/String values, containsKey,
 * removeValueForKey and clearAll.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    /**
     * mmapIDs in the order they were first opened; never cleared, so handles stay valid.
     */
    private static final List<String> MMAP_IDS = new ArrayList<>();

    /**
     * Values by mmapID.
     */
    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();

    @RealObject
    private MMKV realMMKV;

    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogReDirecting) {
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handleOf(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handleOf(DEFAULT_MMAP_ID);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected String mmapID() {
        return idOf(ownHandle());
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = get(handle, key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object value = get(handle, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object value = get(handle, key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    /**
     * A null value removes the key.
     */
    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = get(handle, key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        synchronized (STORES) {
            return storeOf(handle).containsKey(key);
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        synchronized (STORES) {
            storeOf(handle).remove(key);
        }
    }

    @Implementation
    protected void clearAll() {
        synchronized (STORES) {
            storeOf(ownHandle()).clear();
        }
    }

    private long ownHandle() {
        return ReflectionHelpers.<Long>getField(realMMKV, "nativeHandle");
    }

    private static long handleOf(String mmapID) {
        synchronized (STORES) {
            int index = MMAP_IDS.indexOf(mmapID);
            if (index < 0) {
                MMAP_IDS.add(mmapID);
                index = MMAP_IDS.size() - 1;
            }
            return index + 1;
        }
    }

    private static String idOf(long handle) {
        synchronized (STORES) {
            return MMAP_IDS.get((int) handle - 1);
        }
    }

    /**
     * Callers hold the STORES lock.
     */
    private static Map<String, Object> storeOf(long handle) {
        return STORES.computeIfAbsent(idOf(handle), id -> new HashMap<>());
    }

    private static boolean put(long handle, String key, Object value) {
        synchronized (STORES) {
            if (value == null) {
                storeOf(handle).remove(key);
            } else {
                storeOf(handle).put(key, value);
            }
            return true;
        }
    }

    private static Object get(long handle, String key) {
        synchronized (STORES) {
            return storeOf(handle).get(key);
        }
    }
}
