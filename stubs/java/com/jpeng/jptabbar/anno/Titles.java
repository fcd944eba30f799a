/*
 * Stand-in for the JPTabBar library's @Titles (com.jpeng.jptabbar.anno.Titles), written from this app's callers.
 */
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the host activity's int[] field holding the string resource ids of the tab titles; JPTabBar reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Titles {
}
