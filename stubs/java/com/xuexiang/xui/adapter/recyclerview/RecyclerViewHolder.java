/*
 * Stand-in for XUI's com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder (the XUI UI
 * library, not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one row of a {@link BaseRecyclerAdapter}; it caches the views it has looked up.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Called when a whole row is tapped.
     *
     * @param <T> the item type
     */
    public interface OnItemClickListener<T> {
        /**
         * @param itemView the row's view
         * @param item     the row's item
         * @param position the row's position in the adapter
         */
        void onItemClick(View itemView, T item, int position);
    }

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Finds a view of the row by id, looking it up once.
     *
     * @param viewId the view's id
     * @param <T>    the view type the caller expects
     * @return the view, or null when the row has no such view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The same as {@link #getView(int)}.
     */
    public <T extends View> T findViewById(int viewId) {
        return getView(viewId);
    }

    /**
     * Sets the text of a TextView (or EditText) of the row.
     */
    public RecyclerViewHolder text(int viewId, CharSequence value) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    /**
     * Sets the text colour of a TextView of the row from a colour resource.
     */
    public RecyclerViewHolder textColorId(int viewId, @ColorRes int colorRes) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /**
     * Sets the image of an ImageView of the row from a drawable resource.
     */
    public RecyclerViewHolder image(int viewId, @DrawableRes int imageRes) {
        View view = getView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageRes);
        }
        return this;
    }

    /**
     * Sets (replaces) the click listener of a view of the row.
     */
    public RecyclerViewHolder click(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
