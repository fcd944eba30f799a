/*
 * Stand-in for the XAOP library's @SingleClick (com.xuexiang.xaop.annotation.SingleClick),
 * written from this app's callers. No aspect is woven here: it is a plain marker (ButterKnife's
 * DebouncingOnClickListener already debounces the @OnClick handlers).
 */
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that should not fire twice in quick succession.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
