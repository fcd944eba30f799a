package com.valteno.market.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockGoods;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.net.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The account's goods, ten a page through SaleInventoryPresenter.searchStock: the search key and
 * pull-to-refresh load page 1 again, load-more asks for the next page. A goods save elsewhere
 * (DataLink.goodsSaveState) reloads page 1 when the page shows again.
 *
 * @param <T> the row type of the adapter
 */
public abstract class GoodsPageFragment<T> extends BaseFragment implements ISaleInventoryView {

    @BindView(R.id.searchGood)
    EditText etSearchGood;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.goodsList)
    RecyclerView goodsList;

    protected BaseRecyclerAdapter<T> adapter;

    /**
     * The rows are shown on the main thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    private SaleInventoryPresenter saleInventoryPresenter;

    private int page = 1;

    /**
     * @return the page title
     */
    protected abstract String title();

    /**
     * @return the adapter of the list
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter();

    /**
     * @return the type of a list of rows, as Gson reads them from the goods
     */
    protected Type rowsType() {
        return new TypeToken<List<StockGoods>>() {
        }.getType();
    }

    /**
     * Called on the main thread after each reply has been shown.
     */
    protected void onRowsShown() {
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(title());
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected void initViews() {
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        WidgetUtils.initRecyclerView(goodsList, 0);
        goodsList.setAdapter(adapter = createAdapter());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(1);
            refreshLayout.finishRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(page + 1);
            refreshLayout.finishLoadMore(true);
        });
        etSearchGood.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            hideCurrentPageSoftInput();
            loadData(1);
            return true;
        });
        loadData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DataLink.goodsSaveState) {
            DataLink.goodsSaveState = false;
            loadData(1);
        }
    }

    /**
     * Asks for a page of the goods whose name holds the search text.
     */
    protected void loadData(int page) {
        this.page = page;
        saleInventoryPresenter.searchStock(etSearchGood.getText().toString().trim(), page);
    }

    @Override
    public void success(Object data) {
        List<T> rows = new Gson().fromJson(JsonUtil.toJson(data), rowsType());
        // Page 1 replaces the rows, a later page is appended; an empty later page steps back so
        // that the next load-more asks for it again.
        handler.post(() -> {
            if (page == 1) {
                adapter.refresh(rows);
            } else if (rows.isEmpty()) {
                page--;
            } else {
                adapter.loadMore(rows);
            }
            onRowsShown();
        });
    }

    @Override
    public void failed(String msg) {
        handler.post(() -> XToastUtils.error(msg));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }
}
