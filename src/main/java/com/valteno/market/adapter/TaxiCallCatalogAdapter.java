/*
 * Shows catalog entries as single-choice rows. A check tap selects that entry, clears every other
 * entry and redraws all rows. getSelect returns the first selected entry, or null.
 */
package com.valteno.market.adapter;

import android.view.View;

import com.valteno.market.R;
import com.valteno.market.entity.TaxiCallCatalog;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public class TaxiCallCatalogAdapter extends BaseRecyclerAdapter<TaxiCallCatalog> {
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, TaxiCallCatalog item) {
        if(item==null){
            return;
        }
        SmoothCheckBox checkBox = holder.getView(R.id.check);
        // The checkbox is set on every bind, so a reused row drops the checked state of the item
        // it showed before.
        if(item.isSelect()){
            checkBox.setChecked(true);
            item.setSelect(true);
        }else {
            checkBox.setChecked(false);
            item.setSelect(false);
        }
        holder.text(R.id.name,item.getValue());
        holder.click(R.id.check, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                select(item);
            }
        });
    }

    public void select(TaxiCallCatalog bean){
        for (TaxiCallCatalog data:getData()){
            // Every entry whose label matches the tapped one is selected. Duplicate labels would
            // leave more than one selected, and getSelect would then return the first of them.
            if(data.getLable()==bean.getLable()){
                data.setSelect(true);
                continue;
            }
            data.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected entry in list order, or null when none is selected.
     */
    public TaxiCallCatalog getSelect(){
        for (TaxiCallCatalog data:getData()){
            if(data.isSelect()){
                return data;
            }
        }
        return null;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_taxi_call_catalog_item;
    }
}
