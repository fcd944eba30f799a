/*
 * Stand-in for the XPage library's PageInfo (com.xuexiang.xpage.model.PageInfo),
 * written from this app's callers.
 */
package com.xuexiang.xpage.model;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * One registered page: its name, fragment class and transition.
 */
public class PageInfo {

    private final String mName;
    private final String mClassPath;
    private final CoreAnim mAnim;

    public PageInfo(String name, String classPath, CoreAnim anim) {
        mName = name;
        mClassPath = classPath;
        mAnim = anim;
    }

    /**
     * Builds the page info of a class from its @Page: the name is @Page.name, or the class's simple
     * name when that is empty (or the class has no @Page); the anim is @Page.anim.
     *
     * @param clazz the page class
     * @return its page info
     */
    public static PageInfo of(Class<?> clazz) {
        Page page = clazz.getAnnotation(Page.class);
        String name = page == null || page.name().isEmpty() ? clazz.getSimpleName() : page.name();
        return new PageInfo(name, clazz.getName(), page == null ? CoreAnim.slide : page.anim());
    }

    public String getName() {
        return mName;
    }

    public String getClassPath() {
        return mClassPath;
    }

    public CoreAnim getAnim() {
        return mAnim;
    }
}
