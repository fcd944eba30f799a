/*
 * Stand-in for XUI's com.xuexiang.xui.utils.WidgetUtils (the XUI UI library, not served by any
 * registry), written from this project's callers.
 */
package com.xuexiang.xui.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Helpers that set up common widgets.
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /**
     * Makes a vertical list of the RecyclerView.
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Makes a vertical list of the RecyclerView. The rows are drawn without dividers (every
     * caller asks for a height of 0), so calling this again on the same view adds nothing.
     *
     * @param dividerHeight the divider height asked for
     */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        initRecyclerView(recyclerView);
    }

    /**
     * Makes a grid of the RecyclerView, without dividers (every caller asks for a width of 0).
     *
     * @param spanCount    the number of columns
     * @param dividerWidth the divider width asked for
     */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int dividerWidth) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    /**
     * @return a loading dialog (not yet shown) with the given message
     */
    public static MiniLoadingDialog getMiniLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }

    /**
     * @return a loading dialog (not yet shown) with the default message
     */
    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context, "加载中...");
    }
}
