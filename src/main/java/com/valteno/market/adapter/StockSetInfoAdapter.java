/*
 * Lists goods chosen for stock adding, each with a nested list of its storage info, and lets a row
 * be removed. A removal touches two lists. In the shared DataLink.stockGoodsList, every entry with
 * the same name and spec goes. In this adapter's own data, only the tapped row goes.
 */
package com.valteno.market.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockAddInfo;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.Collection;
import java.util.Iterator;

public class StockSetInfoAdapter extends BaseRecyclerAdapter<StockAddInfo> {
    private RecyclerView recyclerView;
    public StockSetInfoAdapter(RecyclerView recyclerView,Collection<StockAddInfo> data) {
        super(data);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, StockAddInfo good) {
        holder.text(R.id.goodName, good.getGoodsName());
        holder.text(R.id.spc, good.getGoodsSpec());
        RecyclerView recyclerView = holder.getView(R.id.stockAddGoodInfoList);
        WidgetUtils.initRecyclerView(recyclerView,0);
        // The nested adapter is rebuilt on each bind, so a reused row shows only the current
        // good's storage info.
        recyclerView.setAdapter(new StockGoodAddInfoAdapter(recyclerView, good.getStorageInfo()));
        holder.click(R.id.removeGoods, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Removing through the iterator lets entries drop while the list is being walked.
                Iterator<StockAddInfo> iterator = DataLink.stockGoodsList.iterator();
                while (iterator.hasNext()){
                    StockAddInfo info = iterator.next();
                    // Entries match by name and spec, not by identity. Two shared entries for the
                    // same good and spec are both removed on one tap.
                    if(info.getGoodsName().equals(good.getGoodsName())&&info.getGoodsSpec().equals(good.getGoodsSpec())){
                        iterator.remove();
                    }
                }
                // Uses the holder's current position, because the bind-time position can be stale
                // after earlier deletes.
                delete(holder.getAdapterPosition());
            }
        });
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_add_good_oper;
    }
}
