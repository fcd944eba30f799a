/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener
 * (com.scwang.smartrefresh.layout.listener.OnRefreshListener), written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hears a refresh being set off.
 */
public interface OnRefreshListener {

    /**
     * @param refreshLayout the layout; call finishRefresh() on it when done
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
