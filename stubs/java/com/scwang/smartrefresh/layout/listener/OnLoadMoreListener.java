/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener), written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hears a load-more being set off.
 */
public interface OnLoadMoreListener {

    /**
     * @param refreshLayout the layout; call finishLoadMore(boolean) on it when done
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
