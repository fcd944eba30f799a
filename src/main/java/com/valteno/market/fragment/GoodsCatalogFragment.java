/*
 * Lists the account's goods catalogs. initViews creates the presenter and the adapter, then asks
 * for the catalogs. The reply reaches success, which on the main thread stores the list in
 * DataLink.catalogList and refreshes the adapter. failed shows a toast. onResume asks again only
 * when DataLink.catalogSaveState has been set since the last load.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.activity.SaveCatalogActivity;
import com.valteno.market.adapter.StockGoodsCatalogAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockGoodsCatalog;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * 商品类目管理: the account's catalogs, kept in DataLink.catalogList as well; a row's edit button
 * opens SaveCatalogActivity to rename it, the 添加 action opens it with type 1. A save
 * (DataLink.catalogSaveState) reloads the list when the page shows again.
 */
@Page(anim = CoreAnim.none)
public class GoodsCatalogFragment extends BaseFragment implements ISaleInventoryView {

    @BindView(R.id.catalogList)
    RecyclerView catalogList;

    private StockGoodsCatalogAdapter catalogAdapter;

    private SaleInventoryPresenter saleInventoryPresenter;

    /**
     * The list is shown on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("商品类目管理");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        titleBar.addAction(new TitleBar.TextAction("添加") {
            @Override
            public void performAction(View view) {
                // type must be an int: SaveCatalogFragment reads it with getInt.
                startActivity(new Intent(getActivity(), SaveCatalogActivity.class).putExtra("type", 1));
            }
        });
        return titleBar;
    }

    @Override
    protected void initViews() {
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        WidgetUtils.initRecyclerView(catalogList, 0);
        // The adapter is set before the request is sent, because success refreshes catalogAdapter
        // as soon as the reply is posted.
        catalogList.setAdapter(catalogAdapter = new StockGoodsCatalogAdapter(this));
        saleInventoryPresenter.getGoodsCatalog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DataLink.catalogSaveState) {
            // The flag is cleared before reloading, so a later resume without a new save does not
            // fetch again.
            DataLink.catalogSaveState = false;
            saleInventoryPresenter.getGoodsCatalog();
        }
    }

    @Override
    public void success(Object data) {
        // The DataLink write and the adapter refresh both run in one posted task on the main
        // thread. The cast expects a List; if data is something else, it fails inside that task.
        handler.post(() -> {
            DataLink.catalogList = (List<StockGoodsCatalog>) data;
            catalogAdapter.refresh(DataLink.catalogList);
        });
    }

    @Override
    public void failed(String msg) {
        handler.post(() -> XToastUtils.error(msg));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_catalog;
    }
}
