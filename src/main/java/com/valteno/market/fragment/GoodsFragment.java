package com.valteno.market.fragment;

import android.content.Intent;
import android.view.View;

import com.valteno.market.activity.SaveGoodsActivity;
import com.valteno.market.adapter.StockGoodsListAdapter;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockGoods;
import com.valteno.market.entity.StockGoodsCatalog;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * 商品管理: the goods with their stock per booth; a row's edit button opens SaveGoodsActivity, the
 * 添加 action opens it with type 1. The catalogs are loaded into DataLink.catalogList for the
 * goods form's catalog picker.
 */
@Page(anim = CoreAnim.none)
public class GoodsFragment extends GoodsPageFragment<StockGoods> {

    @Override
    protected String title() {
        return "商品管理";
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.addAction(new TitleBar.TextAction("添加") {
            @Override
            public void performAction(View view) {
                // type must be an int: SaveGoodsFragment reads it with getInt.
                startActivity(new Intent(getActivity(), SaveGoodsActivity.class).putExtra("type", 1));
            }
        });
        return titleBar;
    }

    @Override
    protected BaseRecyclerAdapter<StockGoods> createAdapter() {
        return new StockGoodsListAdapter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A presenter of its own, since both replies are lists.
        new SaleInventoryPresenter(new ISaleInventoryView() {
            @Override
            public void success(Object data) {
                handler.post(() -> DataLink.catalogList = (List<StockGoodsCatalog>) data);
            }

            @Override
            public void failed(String msg) {
                handler.post(() -> XToastUtils.error(msg));
            }
        }).getGoodsCatalog();
    }
}
