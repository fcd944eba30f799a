/*
 * Lists stock goods for management: each row shows name, specification and a nested per-booth
 * inventory list. The row's editGood button opens SaveGoodsActivity in type "2", passing the
 * good's id, name, specification, unit, code, catalog name and id, and its three images as extras.
 * The fragment given to the constructor supplies the activity that builds and starts that Intent.
 */
package com.valteno.market.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.activity.SaveGoodsActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.entity.StockGoods;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class StockGoodsListAdapter extends BaseRecyclerAdapter<StockGoods> {

    private BaseFragment fragment;

    public StockGoodsListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_good_list_item_2;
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
        // A new StockGoodInfoAdapter is set on every bind, so a reused row drops the booths of the
        // good it showed before.
        RecyclerView recyclerView = holder.getView(R.id.stockGoodInfoList);
        WidgetUtils.initRecyclerView(recyclerView,  0);
        recyclerView.setAdapter(new StockGoodInfoAdapter(recyclerView, good.getInventorys())) ;
        holder.click(R.id.editGood, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), SaveGoodsActivity.class);
                // Here type is put as the String "2", so the edit screen has to read it as a
                // string extra.
                intent.putExtra("type","2");
                intent.putExtra("goodsId",good.getId());
                intent.putExtra("goodsName",good.getGoodsName());
                intent.putExtra("goodsSpc",good.getGoodsSpec());
                intent.putExtra("goodsUnit",good.getGoodsUint());
                intent.putExtra("goodsCode",good.getGoodsCode());
                intent.putExtra("catalogName",good.getCatalogName());
                intent.putExtra("catalogId",good.getCatalogId());
                intent.putExtra("imgA",good.getImgA());
                intent.putExtra("imgB",good.getImgB());
                intent.putExtra("imgC",good.getImgC());
                // getActivity() is read at tap time, so the fragment must still be attached when
                // the button is tapped.
                fragment.getActivity().startActivity(intent);

            }
        });

    }
}
