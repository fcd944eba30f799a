/*
 * Lists trade lines with name, spec, unit price, count, unit and amount, each with a remove
 * button. A removal deletes matching entries from the shared DataLink.tradingList and the tapped
 * row from this adapter. It then asks the owning fragment to reset its data, so the shared list is
 * already updated when the fragment runs.
 */
package com.valteno.market.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.FloorTradingInfo;
import com.valteno.market.fragment.TradeFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TradingInfoAdapter extends BaseRecyclerAdapter<FloorTradingInfo> {

    private RecyclerView mRecyclerView;
    /**
     * The fragment that is told through resetData after each removal.
     */
    private TradeFragment fragment;

    public TradingInfoAdapter(RecyclerView recyclerView, Collection<FloorTradingInfo> data,
                              TradeFragment fragment) {
        super(data);
        mRecyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, FloorTradingInfo item) {
        holder.text(R.id.goodName,item.getGoodsName());
        holder.text(R.id.spc,item.getSpecifications());
        holder.text(R.id.orderPrice,item.getUnitPrice());
        holder.text(R.id.orderNum,item.getCount());
        holder.text(R.id.orderUnit,item.getUnit());
        holder.text(R.id.orderTotal,item.getAmount());
        holder.click(R.id.removeGood, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Removing through the iterator lets entries drop while the list is being walked.
                Iterator<FloorTradingInfo> iterator = DataLink.tradingList.iterator();
                while (iterator.hasNext()){
                    FloorTradingInfo info = iterator.next();
                    // An entry matches only when all six text fields are equal. The same good with
                    // a different count or price stays, while fully equal duplicates all go on one
                    // tap.
                    if(info.getGoodsName().equals(item.getGoodsName())
                            &&info.getSpecifications().equals(item.getSpecifications())
                            &&info.getAmount().equals(item.getAmount())
                            &&info.getUnitPrice().equals(item.getUnitPrice())
                            &&info.getCount().equals(item.getCount())
                            &&info.getUnit().equals(item.getUnit())
                    ){
                        iterator.remove();
                    }
                }
                // Uses the holder's current position, because the bind-time position can be stale
                // after earlier removals.
                delete(holder.getAdapterPosition());
                // Runs last, after both the shared list and this adapter have lost the line.
                fragment.resetData();
            }
        });
    }

    public void updateData(List<FloorTradingInfo> data){
        // A null list is ignored and the current rows stay.
        if(data==null){
            return;
        }
        refresh(data);
    }



    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_trading_info_list_item;
    }
}
