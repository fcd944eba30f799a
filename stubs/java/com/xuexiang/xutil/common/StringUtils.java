/*
 * Stand-in for the XUtil library's StringUtils (com.xuexiang.xutil.common.StringUtils),
 * written from this app's callers.
 */
package com.xuexiang.xutil.common;

/**
 * String checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @param s the text
     * @return true when it is null or has length 0 (no trimming)
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
