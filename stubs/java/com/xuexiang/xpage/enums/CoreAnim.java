/*
 * Stand-in for the XPage library's CoreAnim enum (com.xuexiang.xpage.enums.CoreAnim),
 * written from this app's callers.
 */
package com.xuexiang.xpage.enums;

/**
 * Page transitions. The stand-in records them but plays no animation.
 */
public enum CoreAnim {
    /**
     * No transition
     */
    none,
    /**
     * Slide transition (the default of @Page)
     */
    slide
}
