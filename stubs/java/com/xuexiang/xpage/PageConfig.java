/*
 * Stand-in for the XPage library's PageConfig (com.xuexiang.xpage.PageConfig),
 * written from this app's callers.
 */
package com.xuexiang.xpage;

import android.app.Application;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The page registry: keeps the registered pages by name and the default container activity.
 */
public class PageConfig {

    private static final PageConfig INSTANCE = new PageConfig();

    private PageConfiguration mPageConfiguration;
    private Class<? extends XPageActivity> mContainActivityClazz = XPageActivity.class;
    private final Map<String, PageInfo> mPages = new LinkedHashMap<>();

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public PageConfig setPageConfiguration(PageConfiguration pageConfiguration) {
        mPageConfiguration = pageConfiguration;
        return this;
    }

    /**
     * Logging is not kept by the stand-in.
     *
     * @param tag the log tag
     * @return this
     */
    public PageConfig debug(String tag) {
        return this;
    }

    public PageConfig setContainActivityClazz(Class<? extends XPageActivity> containActivityClazz) {
        mContainActivityClazz = containActivityClazz;
        return this;
    }

    /**
     * The stand-in has no leak watcher.
     *
     * @param enable ignored
     * @return this
     */
    public PageConfig enableWatcher(boolean enable) {
        return this;
    }

    /**
     * Registers the pages that the configuration supplies, by name.
     *
     * @param application the application
     */
    public void init(Application application) {
        mPages.clear();
        if (mPageConfiguration != null) {
            for (PageInfo info : mPageConfiguration.registerPages(application)) {
                mPages.put(info.getName(), info);
            }
        }
    }

    /**
     * @return the activity that hosts pages opened in a new activity
     */
    public Class<? extends XPageActivity> getContainActivityClazz() {
        return mContainActivityClazz;
    }

    /**
     * @param name a page name
     * @return the page registered under that name, or null
     */
    public PageInfo getPageInfo(String name) {
        return mPages.get(name);
    }

    /**
     * @param clazz a page class
     * @return the page registered under the class's page name, or else the class's own page info
     */
    public PageInfo getPageInfo(Class<?> clazz) {
        PageInfo own = PageInfo.of(clazz);
        PageInfo registered = mPages.get(own.getName());
        return registered != null ? registered : own;
    }
}
