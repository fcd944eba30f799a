/*
 * Stand-in for XUI's com.xuexiang.xui.widget.actionbar.TitleUtils (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adds title bars to pages.
 */
public final class TitleUtils {

    private TitleUtils() {
    }

    /**
     * Makes a title bar and inserts it as the first child (index 0) of a page's root.
     *
     * @param root        the page's root
     * @param title       the title text
     * @param onLeftClick what a tap on the back view does
     * @return the title bar
     */
    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener onLeftClick) {
        TitleBar titleBar = new TitleBar(root.getContext());
        titleBar.getCenterText().setText(title);
        titleBar.setLeftClickListener(onLeftClick);
        root.addView(titleBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return titleBar;
    }
}
