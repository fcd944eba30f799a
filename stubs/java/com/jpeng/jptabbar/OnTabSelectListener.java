/*
 * Stand-in for the JPTabBar library's OnTabSelectListener (com.jpeng.jptabbar.OnTabSelectListener),
 * written from this app's callers.
 */
package com.jpeng.jptabbar;

/**
 * Hears tab selections.
 */
public interface OnTabSelectListener {

    /**
     * Called after a tab is selected.
     *
     * @param index the tab
     */
    void onTabSelect(int index);

    /**
     * Called before a tab is selected.
     *
     * @param index the tab
     * @return true to stop the selection
     */
    boolean onInterruptSelect(int index);
}
