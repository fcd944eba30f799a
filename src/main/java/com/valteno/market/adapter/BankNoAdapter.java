/*
 * Shows BranchBank entries as rows of the adapter_branch_bank_item layout, each row showing only
 * the branch name; the rows are swapped through updateData.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;

import com.valteno.market.R;
import com.valteno.market.entity.BranchBank;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class BankNoAdapter extends BaseRecyclerAdapter<BranchBank> {

    public BankNoAdapter() {

    }

    /**
     * A null list is ignored, so the current rows stay; any other list goes to the base adapter's
     * refresh, and an empty list is passed along too.
     */
    public void updateData(List<BranchBank> branchBanks) {
        if (branchBanks == null) {
            return;
        }
        refresh(branchBanks);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_branch_bank_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, BranchBank item) {
        // 标题
        holder.text(R.id.bankName,item.getBankBranchName());

    }
}
