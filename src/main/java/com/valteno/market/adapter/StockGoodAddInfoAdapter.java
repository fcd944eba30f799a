/*
 * Shows the booths that can take extra stock of one good: each row has the booth code, its current
 * inventory and an editable amount to add. Typed text is written straight back into that row's
 * StockAddGoodBooth, so the collection given to the constructor ends up holding the entered
 * amounts. Each edit field keeps its current watcher in its view tag, so rebinding a reused view
 * swaps watchers without writing into another booth.
 */
package com.valteno.market.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.entity.StockAddGoodBooth;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.Collection;

public class StockGoodAddInfoAdapter extends BaseRecyclerAdapter<StockAddGoodBooth> {


    /**
     * The collection goes to the base adapter as its rows and is the same data the watchers write
     * into; the RecyclerView is only stored.
     */
    public StockGoodAddInfoAdapter(RecyclerView recyclerView, Collection<StockAddGoodBooth> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    private RecyclerView mRecyclerView;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_add_good_info_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, final StockAddGoodBooth good) {
        holder.text(R.id.booth,good.getBoothCode());
        // Appending "" turns the inventory value into text for the view.
        holder.text(R.id.num,good.getInventory() + "");
        MaterialEditText addNum=holder.getView(R.id.addNum);
        // A reused row drops the watcher of the booth it showed before, so that booth keeps its
        // amount.
        addNum.removeTextChangedListener((TextWatcher) addNum.getTag());
        // The text is set before the new watcher is attached, so filling the field while binding
        // does not write back into the booth; a null amount shows as an empty field.
        holder.text(R.id.addNum,good.getAddInventory()!=null?good.getAddInventory():"");
        // 输入的追加库存写回当前摊位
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
        // Kept in the tag so the next bind of this view can remove exactly this watcher.
        addNum.setTag(watcher);


    }


}
