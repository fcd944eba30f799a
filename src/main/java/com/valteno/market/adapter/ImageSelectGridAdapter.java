/*
 * Shows the chosen media as a grid. Each picture cell loads its path with Glide and has a delete
 * control, and one trailing add cell calls the add listener given at construction. Item count and
 * view type both come from the current list size and mSelectMax, so the add cell only exists at
 * position equal to the size. Clicks on a picture go to an optional listener set through
 * setOnItemClickListener.
 */
package com.valteno.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valteno.market.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures with a remove control on each, followed by an "add" cell while fewer
 * than the maximum are chosen. Removing changes the list given to setSelectList itself.
 */
public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {

    /**
     * Both view types inflate the same layout, and binding only switches which parts are visible
     * and which handlers are set.
     */
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private final LayoutInflater mInflater;
    private final OnAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts as an empty list, so the grid shows only the add cell until setSelectList is called.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Defaults to 9 until setSelectMax changes it, and it is read again on every count.
     */
    private int mSelectMax = 9;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 点击添加图片
     */
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 点击已选图片
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        mSelectList = selectList;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With max 9 and 3 chosen the count is 4: positions 0 to 2 are pictures and 3 is the add
        // cell. With 9 or more chosen the count equals the size and no add cell appears.
        return mSelectList.size() < mSelectMax ? mSelectList.size() + 1 : mSelectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position equal to the size is only reached when the count is size plus one, which means
        // below the maximum.
        return position == mSelectList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_select_image_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled picture cell may still have a load pending into this view.
            Glide.with(holder.ivPicture).clear(holder.ivPicture);
            holder.ivPicture.setImageResource(R.drawable.ic_image_add);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            Glide.with(holder.ivPicture).load(mSelectList.get(position).getPath()).into(holder.ivPicture);
            holder.tvAdd.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setOnClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, and a
                // cell that has no current position is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    mSelectList.remove(index);
                    // A full refresh recomputes the count, so an add cell that was hidden at the
                    // maximum reappears after a removal.
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView ivPicture;
        final TextView tvAdd;
        final TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_select_pic);
            tvAdd = view.findViewById(R.id.tv_add_pic);
            tvDelete = view.findViewById(R.id.tv_delete_pic);
        }
    }
}
