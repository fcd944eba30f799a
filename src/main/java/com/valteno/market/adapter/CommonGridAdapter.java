/*
 * Binds SaleInventoryItem entries to grid cells, each showing the item name and an icon picked
 * from the item type. The circle flag is set when the adapter is built and is applied to the image
 * view on every bind.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;

import com.valteno.market.R;
import com.valteno.market.core.enums.EnumItem;
import com.valteno.market.entity.SaleInventoryItem;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class CommonGridAdapter extends BaseRecyclerAdapter<SaleInventoryItem>{

    private boolean mIsCircle;
    private List<SaleInventoryItem> items;

    public CommonGridAdapter(boolean isCircle,List<SaleInventoryItem> list){
        this.mIsCircle=isCircle;
        this.items=list;
    }

    public CommonGridAdapter(boolean isCircle){
        this.mIsCircle=isCircle;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_common_grid_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, SaleInventoryItem item) {
        // A null item is skipped, so the cell keeps whatever text and image its view already had.
        if (item != null) {
            RadiusImageView riv_item=holder.findViewById(R.id.riv_item);
            // Set on every bind because cell views are reused.
            riv_item.setCircle(mIsCircle);
            holder.text(R.id.tv_sub_title,item.getName());
            // The image comes from EnumItem.getIcon keyed by the item's type and is loaded through
            // the XUI ImageLoader.
            ImageLoader.get().loadImage(riv_item, EnumItem.getIcon(item.getType()));
        }
    }
}
