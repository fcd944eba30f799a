/*
 * Stand-in for the XPage library's @Page annotation (com.xuexiang.xpage.annotation.Page),
 * written from this app's callers.
 */
package com.xuexiang.xpage.annotation;

import com.xuexiang.xpage.enums.CoreAnim;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a fragment as a page. Kept at run time, since the page registry reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {

    /**
     * @return the page name; empty means the class's simple name
     */
    String name() default "";

    /**
     * @return the page's transition
     */
    CoreAnim anim() default CoreAnim.slide;
}
