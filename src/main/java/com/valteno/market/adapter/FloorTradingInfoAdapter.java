/*
 * Shows the line items of one floor trade: each FloorTradingInfo row shows goods name,
 * specification, unit price, count, unit and amount. The first rows come from the collection given
 * to the constructor, and updateData can replace them later.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.entity.FloorTradingInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.List;

public class FloorTradingInfoAdapter extends BaseRecyclerAdapter<FloorTradingInfo> {

    /**
     * The collection goes to the base adapter as its first rows; the RecyclerView is only stored
     * in a field.
     */
    public FloorTradingInfoAdapter(RecyclerView recyclerView, Collection<FloorTradingInfo> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    private RecyclerView mRecyclerView;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_floortrading_info_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, FloorTradingInfo info) {
        holder.text(R.id.goodName, info.getGoodsName());
        holder.text(R.id.spc, info.getSpecifications());
        holder.text(R.id.orderPrice, info.getUnitPrice());
        holder.text(R.id.orderNum, info.getCount());
        holder.text(R.id.orderUnit, info.getUnit());
        holder.text(R.id.orderTotal, info.getAmount());
    }


    /**
     * A null list is ignored and the current rows stay; any other list goes to the base adapter's
     * refresh.
     */
    public void updateData(List<FloorTradingInfo> floorTradingInfos) {
        if (floorTradingInfos == null) {
            return;
        }
        refresh(floorTradingInfos);
    }
}
