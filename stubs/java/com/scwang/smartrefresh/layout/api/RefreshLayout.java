/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api.RefreshLayout),
 * written from this app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /**
     * @return the layout view itself
     */
    ViewGroup getLayout();

    /**
     * Ends a refresh.
     *
     * @return this
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a load-more.
     *
     * @param success whether the load succeeded
     * @return this
     */
    RefreshLayout finishLoadMore(boolean success);
}
