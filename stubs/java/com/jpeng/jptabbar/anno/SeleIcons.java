/*
 * Stand-in for the JPTabBar library's @SeleIcons (com.jpeng.jptabbar.anno.SeleIcons), written from this app's callers.
 */
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the host activity's int[] field holding the drawable ids of the selected tab icons; JPTabBar reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SeleIcons {
}
