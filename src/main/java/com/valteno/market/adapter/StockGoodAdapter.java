/*
 * Lists stock goods, each row showing name, specification and a nested per-booth inventory list
 * drawn by StockGoodInfoAdapter. A row's addGood button opens AddGoodActivity with isStockGood set
 * and the good's name, specification and unit as extras. The fragment given to the constructor
 * supplies the activity that builds and starts that Intent.
 */
package com.valteno.market.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.activity.AddGoodActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.entity.StockGoods;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class StockGoodAdapter extends BaseRecyclerAdapter<StockGoods> {

    private BaseFragment fragment;

    public StockGoodAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_good_list_item;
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
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, StockGoods good) {
        holder.text(R.id.goodName,good.getGoodsName());
        holder.text(R.id.spc,good.getGoodsSpec());
        // The nested list gets a new StockGoodInfoAdapter on every bind, so a recycled row shows
        // the booths of its new good and not those of the good it showed before.
        RecyclerView recyclerView = holder.getView(R.id.stockGoodInfoList);
        WidgetUtils.initRecyclerView(recyclerView,  0);
        recyclerView.setAdapter(new StockGoodInfoAdapter(recyclerView, good.getInventorys())) ;
        holder.click(R.id.addGood, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // getActivity() is read when the tap happens, so the fragment has to be attached
                // to an activity at that moment.
                Intent intent = new Intent(fragment.getActivity(), AddGoodActivity.class);
                intent.putExtra("barTitle","场内交易（添加库存商品）");
                intent.putExtra("isStockGood",true);
                intent.putExtra("goodName",good.getGoodsName());
                intent.putExtra("goodSpc",good.getGoodsSpec());
                intent.putExtra("goodUnit",good.getGoodsUint());
                fragment.getActivity().startActivity(intent);
            }
        });

    }
}
