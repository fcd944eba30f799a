/*
 * Stand-in for the XPage library's PageConfiguration (com.xuexiang.xpage.PageConfiguration),
 * written from this app's callers.
 */
package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.model.PageInfo;

import java.util.List;

/**
 * Supplies the pages to register.
 */
public interface PageConfiguration {

    /**
     * @param context the application context
     * @return the pages to register
     */
    List<PageInfo> registerPages(Context context);
}
