/*
 * Lists goods, each with a check icon and a nested list of its inventory that is rebuilt on every
 * bind. Tapping a check toggles that good and recounts the selected goods across the whole list.
 * The result goes into the owning fragment's select-all flag, label, icon and confirm-button
 * count. selectAll changes only the items and rows, so its caller has to update the fragment side
 * itself. getSelectData then collects the add info of the checked goods in list order.
 */
package com.valteno.market.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.entity.StockAddInfo;
import com.valteno.market.entity.StockOperGood;
import com.valteno.market.fragment.StockOperFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class StockOperAdapter extends BaseRecyclerAdapter<StockOperGood> {

    /**
     * Its public fields are written on every check tap, so those views must exist before any row
     * can be tapped.
     */
    private StockOperFragment fragment;

    public StockOperAdapter(StockOperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, StockOperGood good) {
        holder.text(R.id.goodName, good.getGoodsName());
        holder.text(R.id.spc, good.getGoodsSpec());
        RecyclerView recyclerView = holder.getView(R.id.stockGoodInfoList);
        WidgetUtils.initRecyclerView(recyclerView,0);
        // A new nested adapter is made on each bind, so a reused row never shows the inventory of
        // the good it held before.
        recyclerView.setAdapter(new StockGoodInfoAdapter(recyclerView, good.getInventorys()));

        holder.image(R.id.stockOperCheck,good.isSelect()?R.drawable.check:R.drawable.uncheck);
        holder.click(R.id.stockOperCheck, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                good.setSelect(!good.isSelect());
                holder.image(R.id.stockOperCheck,good.isSelect()?R.drawable.check:R.drawable.uncheck);
                // The count is rebuilt from all data rather than stepped by one. For example, with
                // 3 goods of which 2 are checked, selected becomes 2, select-all stays off and the
                // button shows 2.
                int selected = 0;
                for (StockOperGood stockOperGood:getData()){
                    if(stockOperGood.isSelect()){
                        selected++;
                    }
                }
                // Only when every good is checked does the fragment switch to the all-selected
                // state. Three checked out of three sets allSelected to true.
                if(selected==getData().size()){
                    // allSelected is kept equal to "every item selected", together with the label
                    // and icon.
                    fragment.allSelected = true;
                    fragment.checkState.setText("取消全选");
                    fragment.stockOperCheck.setImageResource(R.drawable.check);
                }else {
                    fragment.allSelected = false;
                    fragment.checkState.setText("全选");
                    fragment.stockOperCheck.setImageResource(R.drawable.uncheck);
                }
                fragment.btConfirmAdd.setText("确认添加（"+selected+"）");
            }
        });
    }

    public void updateData(List<StockOperGood> data){
        // A null list is ignored and the current rows stay. An empty list still goes through to
        // refresh.
        if(data==null){
            return;
        }
        refresh(data);
    }

    /**
     * Sets every item and redraws all rows. It does not touch the fragment's allSelected,
     * label, icon or count.
     */
    public void selectAll(boolean ischeck){
        for (StockOperGood data:getData()){
            data.setSelect(ischeck);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, holding the add info of each selected good in data order. It
     * is empty when none is selected.
     */
    public List<StockAddInfo> getSelectData(){
        List<StockAddInfo>  result = new ArrayList<>();
        for (StockOperGood data:getData()){
            if(data.isSelect()){
                result.add(data.getAddInfo());
            }
        }
        return result;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_good_oper;
    }
}
