/*
 * Read-only nested list that shows, for each StockGoodsBooth, the booth code and its inventory.
 * StockGoodAdapter, StockGoodsListAdapter and StockGoodsList2Adapter each build one per row from
 * that good's booth collection.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.entity.StockGoodsBooth;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

public class StockGoodInfoAdapter extends BaseRecyclerAdapter<StockGoodsBooth> {


    /**
     * The collection goes to the base adapter as its rows; the RecyclerView is only stored in a
     * field.
     */
    public StockGoodInfoAdapter(RecyclerView recyclerView, Collection<StockGoodsBooth> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    private RecyclerView mRecyclerView;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_good_info_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, StockGoodsBooth good) {
        holder.text(R.id.booth,good.getBoothCode());
        // Appending "" turns the inventory value into text for the view.
        holder.text(R.id.num,good.getInventory() + "");

    }


}
