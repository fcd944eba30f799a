/*
 * Binds each booth entry to a row with its booth code and an editable amount. Every edit is
 * written straight back into that entry's added inventory. Each row keeps its current text watcher
 * in the edit field's tag, so the next bind can detach it before the row shows another entry.
 */
package com.valteno.market.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.valteno.market.R;
import com.valteno.market.entity.StockAddGoodBooth;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class StockInitAdapter extends BaseRecyclerAdapter<StockAddGoodBooth> {
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, StockAddGoodBooth good) {
        holder.text(R.id.booth, good.getBoothCode());
        MaterialEditText addNum = holder.getView(R.id.addNum);
        // A reused row drops the watcher of the booth it showed before, so that booth keeps its
        // amount.
        addNum.removeTextChangedListener((TextWatcher) addNum.getTag());
        // A null amount shows as empty text. The old watcher is already detached and the new one
        // is not yet added, so this text does not get written into any entry.
        holder.text(R.id.addNum, good.getAddInventory()==null?"":good.getAddInventory());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                good.setAddInventory(s.toString());
            }
        };
        addNum.addTextChangedListener(watcher);
        // The tag has to hold the watcher added just above, because the next bind reads it back to
        // remove it.
        addNum.setTag(watcher);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_good_init_stock_item;
    }
}
