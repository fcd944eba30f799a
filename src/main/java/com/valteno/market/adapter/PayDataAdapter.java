/*
 * Shows payment records as plain rows of pay time, take/return project name and paid amount, with
 * no click handling.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;

import com.valteno.market.R;
import com.valteno.market.entity.PayData;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class PayDataAdapter extends BaseRecyclerAdapter<PayData> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_paydata_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, PayData data) {
        holder.text(R.id.payTime, data.getPayTime());
        holder.text(R.id.payName, data.getTakeReturnProjectName());
        holder.text(R.id.price, data.getPayAmount());
    }
}
