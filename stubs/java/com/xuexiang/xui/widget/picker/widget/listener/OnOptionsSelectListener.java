/*
 * Stand-in for XUI's options picker listener
 * com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener (the XUI UI library, not
 * served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/**
 * Receives the choice confirmed in an options picker.
 */
public interface OnOptionsSelectListener {

    /**
     * @param view     the confirm button
     * @param options1 the index chosen in the first column
     * @param options2 the index chosen in the second column (0 with fewer columns)
     * @param options3 the index chosen in the third column (0 with fewer columns)
     * @return true keeps the picker open, false lets it close
     */
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
