/*
 * Shows a paged list of stock records for one operation type, filtered by a goods name and a start
 * and end date. initViews reads the type from the arguments and wires pull-to-refresh, load-more
 * and the keyboard search action; each of these calls loadData, which sends the current filters
 * and a page number to SaleInventoryPresenter. Replies come back through success or failed.
 * success hands the payload to a Handler that parses it into StockIrecord items and either
 * replaces or appends the adapter's rows. The listeners and the Handler share the page field, and
 * the Handler uses it to choose between replacing and appending.
 */
package com.valteno.market.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.adapter.StockReportAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.entity.StockIrecord;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.DateUtil;
import com.valteno.market.utils.XToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

@Page(anim = CoreAnim.none)
public class StockReportFragment extends BaseFragment implements ISaleInventoryView {


    @BindView(R.id.stockReportList)
    RecyclerView stockReportList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.searchGood)
    EditText etSearchGood;

    @BindView(R.id.startTime)
    TextView tvStartTime;
    @BindView(R.id.endTime)
    TextView tvEndTime;

    MiniLoadingDialog mMiniLoadingDialog;

    /**
     * Each picker is built on first use and then reused, so it keeps its last selection.
     */
    private TimePickerView mDatePicker1, mDatePicker2;

    StockReportAdapter stockReportAdapter;
    private int type;
    private SaleInventoryPresenter saleInventoryPresenter;
    /**
     * Last page requested. A value of 1 makes the next reply replace the list, and any higher
     * value makes it append. The Handler lowers it again when a later page comes back empty.
     */
    private int page = 1;
    @Override
    protected void initViews() {
        // The same type goes to the adapter and is sent with every query.
        type = getArguments().getInt("oper_type");
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        WidgetUtils.initRecyclerView(stockReportList, 0);
        stockReportAdapter = new StockReportAdapter(type);
        stockReportList.setAdapter(stockReportAdapter);
        // Refresh waits 100 ms, reloads page 1 and re-enables load-more, so paging can start again
        // from the top after an earlier empty page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            loadData(1);
            page = 1;
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        }, 100));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before loading. If that page comes back empty, the Handler
                // steps it back: for example, an empty page 3 returns the counter to 2, so the
                // next pull asks for 3 again.
                page++;
                loadData(page);
                refreshLayout.finishLoadMore(true);//传入false表示加载失败
            }

        });

        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
        // Both date labels start at today's date with dashes replaced by dots. loadData sends the
        // label text exactly as it stands.
        String strDate = DateUtil.getStringDateShort().replaceAll("-",".");
        tvStartTime.setText(strDate);
        tvEndTime.setText(strDate);

        etSearchGood.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                /* 判断是否是搜索键 */
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search always restarts from page 1, so the reply replaces the list
                    // instead of appending to it.
                    page = 1;
                    loadData(page);
                    /* 隐藏软键盘 */
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
                    // Returning true consumes the search action. Any other action returns false
                    // and gets default handling.
                    return true;
                }
                return false;
            }
        });

        // The first load uses the starting filters: an empty name, with today as both dates.
        loadData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_report;
    }
    /**
     * The parameter shadows the page field; callers pass the page to request. The loading dialog
     * shown here is dismissed by the Handler after success or by failed.
     */
    private void loadData(int page){
        mMiniLoadingDialog.show();
        String goodName = etSearchGood.getText().toString();
        String beginTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        saleInventoryPresenter.searchStockReport(page,type,goodName,beginTime,endTime);
    }

    @SingleClick
    @OnClick({R.id.setTime1, R.id.setTime2, R.id.searchGood})
    public void onViewClicked(View view) {
        // Both time buttons open the start picker, which leads into the end picker. A click on the
        // search field reaches default and does nothing.
        switch (view.getId()) {
            case R.id.setTime1:
            case R.id.setTime2:
                showDatePicker1();
                break;
            default:
                break;
        }
    }

    @Override
    public void success(Object object) {
        // Posts the payload to the Handler so the adapter is updated on the Handler's looper
        // thread instead of the thread that called success.
        Message msg = new Message();
        msg.obj = object;
        handler.sendMessage(msg);
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }

    /**
     * Created with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                Gson gson = new Gson();
                // The payload is round-tripped through JSON so Gson can turn whatever object the
                // presenter returned into a typed list.
                List<StockIrecord> records = gson.fromJson(JsonUtil.toJson(msg.obj), new TypeToken<List<StockIrecord>>(){}.getType());
                if(page==1){
                    stockReportAdapter.refresh(records);
                }else{
                    // An empty later page means there is no more data. The counter is rolled back
                    // and the current rows are kept.
                    if(records.size() == 0){
                        page--;
                    }else{
                        stockReportAdapter.loadMore(records);
                    }
                }
            }
            // The dialog is dismissed even when the payload is null, in which case the list is
            // left unchanged.
            mMiniLoadingDialog.dismiss();
        }
    };

    /**
     * Choosing a start date writes it to the label and opens the end picker straight away.
     * Changing dates does not reload anything; the next search, refresh or load-more sends the new
     * range.
     */
    private void showDatePicker1() {
        if (mDatePicker1 == null) {
            mDatePicker1 = new TimePickerBuilder(getContext(), (date, v) -> {
                String startTime = DateUtil.dateToStr2(date);
                tvStartTime.setText(startTime);
                showDatePicker2();
            })
                    .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setTitleText("起始日期")
                    .build();
        }
        mDatePicker1.show();
    }

    private void showDatePicker2() {
        if (mDatePicker2 == null) {
            mDatePicker2 = new TimePickerBuilder(getContext(), (date, v) -> {
                String endTime = DateUtil.dateToStr2(date);
                tvEndTime.setText(endTime);
            })
                    .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setTitleText("截止日期")
                    .build();
        }
        mDatePicker2.show();
    }
    @Override
    protected TitleBar initTitle() {
        // Reads oper_type here as well, so the title does not depend on initViews having run.
        // Types 7 to 10 each select a title, and any other value leaves it empty.
        type = getArguments().getInt("oper_type");
        String title = type == 7 ? "入库明细" : type == 8 ? "出库明细" : type == 9 ? "报损明细" : type == 10 ? "溢出明细" : "";
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(title);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
