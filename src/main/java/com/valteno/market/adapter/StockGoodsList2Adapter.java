/*
 * Read-only stock-goods list: each row shows the good's name, the good's unit in the spc view, and
 * a nested per-booth inventory list, with no click handlers wired.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.entity.StockGoods;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class StockGoodsList2Adapter extends BaseRecyclerAdapter<StockGoods> {

    private BaseFragment fragment;

    public StockGoodsList2Adapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_good_list_item_3;
    }

    /**
     * A null list is ignored and the current rows stay; any other list goes to the base adapter's
     * refresh.
     */
    public void updateData(List<StockGoods> goods) {
        if (goods == null) {
            return;
        }
        refresh(goods);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, StockGoods goods) {
        holder.text(R.id.goodName,goods.getGoodsName());
        holder.text(R.id.spc,goods.getGoodsUint());
        // A new nested adapter is made on every bind, so a reused row shows the booths of the good
        // it is now bound to.
        RecyclerView recyclerView = holder.getView(R.id.stockGoodInfoList);
        WidgetUtils.initRecyclerView(recyclerView,  0);
        recyclerView.setAdapter(new StockGoodInfoAdapter(recyclerView, goods.getInventorys())) ;

    }
}
