package com.valteno.market.adapter;

import androidx.annotation.NonNull;

import com.valteno.market.R;
import com.valteno.market.entity.LeaseInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * One row per lease contract, showing area, place, booth, contract number, dates and status.
 */
public class LeaseAdapter extends BaseRecyclerAdapter<LeaseInfo> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_leaseinfo_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, LeaseInfo info) {
        holder.text(R.id.area, info.getAreaName());
        holder.text(R.id.place, info.getPlaceName());
        holder.text(R.id.bonthCode, info.getBoothCode());
        holder.text(R.id.contractNo, info.getContractCode());
        holder.text(R.id.contractIndate, info.getInDate());
        holder.text(R.id.contractExdate, info.getExpireDate());
        holder.text(R.id.contractStatus, info.getStatusCn());
        // Only the exact text "执行中" gets the contract_status_on colour; equals is called on the
        // literal, so a null status just fails the match. A reused row gets the plain colour back.
        if ("执行中".equals(info.getStatusCn())) holder.textColorId(R.id.contractStatus, R.color.contract_status_on);
        else holder.textColorId(R.id.contractStatus, R.color.user_info_value);
    }
}
