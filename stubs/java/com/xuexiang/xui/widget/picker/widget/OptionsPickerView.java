/*
 * Stand-in for XUI's com.xuexiang.xui.widget.picker.widget.OptionsPickerView (the XUI UI library,
 * not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A picker of one to three linked columns, shown as a dialog with a NumberPicker per column.
 * The second column lists the entries of the first column's choice, the third those of the first
 * two. An item shows its toString(). The confirm button hands the chosen indices to the
 * listener.
 *
 * @param <T> the item type
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final boolean mRestoreItem;
    private final int mOption1;
    private final int mOption2;
    private final int mOption3;

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    /**
     * Made by {@code OptionsPickerBuilder.build()}.
     *
     * @param restoreItem true puts the lower columns back to their first entry when a higher
     *                    column changes
     * @param option1     the first column's initial index
     * @param option2     the second column's initial index
     * @param option3     the third column's initial index
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             boolean restoreItem, int option1, int option2, int option3) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mRestoreItem = restoreItem;
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
    }

    /**
     * Sets one column.
     */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /**
     * Sets two linked columns.
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    /**
     * Sets three linked columns.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    /**
     * Shows the picker.
     */
    public void show() {
        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker picker1 = addColumn(columns);
        final NumberPicker picker2 = mOptions2 == null ? null : addColumn(columns);
        final NumberPicker picker3 = mOptions2 == null || mOptions3 == null ? null : addColumn(columns);

        fill(picker1, mOptions1, mOption1);
        if (picker2 != null) {
            fill(picker2, level2(picker1.getValue()), mOption2);
            picker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                fill(picker2, level2(newVal), mRestoreItem ? 0 : picker2.getValue());
                if (picker3 != null) {
                    fill(picker3, level3(newVal, picker2.getValue()), mRestoreItem ? 0 : picker3.getValue());
                }
            });
        }
        if (picker3 != null) {
            fill(picker3, level3(picker1.getValue(), picker2.getValue()), mOption3);
            picker2.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill(picker3, level3(picker1.getValue(), newVal), mRestoreItem ? 0 : picker3.getValue()));
        }

        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(columns)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            int options1 = picker1.getValue();
            int options2 = picker2 == null ? 0 : picker2.getValue();
            int options3 = picker3 == null ? 0 : picker3.getValue();
            if (!mListener.onOptionsSelect(v, options1, options2, options3)) {
                dialog.dismiss();
            }
        });
    }

    private List<T> level2(int index1) {
        return index1 < mOptions2.size() ? mOptions2.get(index1) : null;
    }

    private List<T> level3(int index1, int index2) {
        if (index1 >= mOptions3.size()) {
            return null;
        }
        List<List<T>> lists = mOptions3.get(index1);
        return lists != null && index2 < lists.size() ? lists.get(index2) : null;
    }

    private NumberPicker addColumn(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows the items in a column and selects an index (kept within the list).
     */
    private void fill(NumberPicker picker, List<T> items, int select) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(0, Math.min(select, labels.length - 1)));
    }
}
