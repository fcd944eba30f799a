/*
 * Lists stock-goods catalogs with their name and creation time. Each row's editCatalog button
 * opens SaveCatalogActivity with type 2 plus that catalog's name and id. The fragment passed in
 * supplies the activity that builds and starts the Intent.
 */
package com.valteno.market.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.valteno.market.R;
import com.valteno.market.activity.SaveCatalogActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.entity.StockGoodsCatalog;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class StockGoodsCatalogAdapter extends BaseRecyclerAdapter<StockGoodsCatalog> {

    private BaseFragment fragment;

    public StockGoodsCatalogAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_good_catalog_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, final StockGoodsCatalog catalog) {
        holder.text(R.id.catalogName, catalog.getCatalogName());
        holder.text(R.id.createTime, catalog.getCreateTime());
        // The Intent is built at tap time from the catalog bound to this row, so it always carries
        // that row's current name and id.
        holder.click(R.id.editCatalog, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), SaveCatalogActivity.class);
                // The type is put as an int here, so the receiving screen has to read it as an int
                // extra.
                intent.putExtra("type",2);
                intent.putExtra("name",catalog.getCatalogName());
                intent.putExtra("id",catalog.getId());
                fragment.getActivity().startActivity(intent);
            }
        });
    }
}
