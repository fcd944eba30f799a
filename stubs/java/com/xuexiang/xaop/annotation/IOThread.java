/*
 * Stand-in for the XAOP library's @IOThread (com.xuexiang.xaop.annotation.IOThread),
 * written from this app's callers. No aspect is woven here: it is a plain marker, and the
 * method runs on the caller's thread.
 */
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method meant to run on an IO thread.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface IOThread {
}
