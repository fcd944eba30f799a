/*
 * Stand-in for XUI's com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter (the XUI UI
 * library, not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter that keeps its own copy of the items: subclasses give the row layout and bind
 * each item.
 *
 * @param <T> the item type
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private final List<T> mData = new ArrayList<>();

    private RecyclerViewHolder.OnItemClickListener<T> mClickListener;

    public BaseRecyclerAdapter() {
    }

    /**
     * @param list the first items; they are copied, null means none
     */
    public BaseRecyclerAdapter(Collection<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    /**
     * @param viewType the row type
     * @return the layout of a row
     */
    protected abstract int getItemLayoutId(int viewType);

    /**
     * Shows an item in a row.
     */
    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onItemClick(v, mData.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * @return the adapter's own list of items (live: changes to it change the adapter's data)
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces all items with a copy of the given ones; null is ignored.
     */
    public void refresh(Collection<T> collection) {
        if (collection == null) {
            return;
        }
        List<T> copy = new ArrayList<>(collection);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Appends a copy of the given items; null is ignored.
     */
    public void loadMore(Collection<T> collection) {
        if (collection == null) {
            return;
        }
        int start = mData.size();
        mData.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    /**
     * Removes the item at a position.
     */
    public void delete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sets the listener called when a whole row is tapped.
     */
    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        mClickListener = listener;
    }
}
