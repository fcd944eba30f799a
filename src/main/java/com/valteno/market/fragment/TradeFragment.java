package com.valteno.market.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.AddGoodActivity;
import com.valteno.market.activity.StockGoodActivity;
import com.valteno.market.activity.TradingPayActivity;
import com.valteno.market.adapter.TradingInfoAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.FloorTrading;
import com.valteno.market.entity.FloorTradingInfo;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 场内交易: the goods lines of DataLink.tradingList, added by hand or from stock, saved as one trade
 * and then paid on the payment page.
 */
@Page(anim = CoreAnim.none)
public class TradeFragment extends BaseFragment implements ISaleInventoryView {

    @BindView(R.id.tradingList)
    RecyclerView tradingList;
    @BindView(R.id.totalNum)
    TextView tvTotalNum;
    @BindView(R.id.totalAmount)
    TextView tvTotalAmount;

    private TradingInfoAdapter adapter;

    private SaleInventoryPresenter saleInventoryPresenter;

    /**
     * Runs the views' work on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    protected void initViews() {
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        WidgetUtils.initRecyclerView(tradingList, 0);
        adapter = new TradingInfoAdapter(tradingList, DataLink.tradingList, this);
        tradingList.setAdapter(adapter);
    }

    /**
     * Re-reads the shared list, since the add pages append to it and pop back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.updateData(DataLink.tradingList);
        resetData();
    }

    /**
     * Shows the number of lines and the sum of their amounts.
     */
    public void resetData() {
        BigDecimal total = BigDecimal.ZERO;
        for (FloorTradingInfo info : DataLink.tradingList) {
            total = total.add(new BigDecimal(info.getAmount()));
        }
        tvTotalNum.setText(DataLink.tradingList.size() + "件");
        tvTotalAmount.setText("￥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    @SingleClick
    @OnClick({R.id.addGood, R.id.addStockGood, R.id.saveTrading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addGood:
                ActivityUtils.startActivity(AddGoodActivity.class);
                break;
            case R.id.addStockGood:
                ActivityUtils.startActivity(StockGoodActivity.class);
                break;
            case R.id.saveTrading:
                // An id already saved makes the server replace that trade's lines.
                Map<String, Object> param = new HashMap<>();
                param.put("tradeRecordId", DataLink.tradeRecordId);
                param.put("goodsList", DataLink.tradingList);
                saleInventoryPresenter.saveTrading(JsonUtil.toJson(param));
                break;
        }
    }

    /**
     * The saved trade: the presenter has set DataLink.tradeRecordId; the payment page gets the
     * line count and the total the server computed.
     */
    @Override
    public void success(Object data) {
        FloorTrading trade = (FloorTrading) data;
        handler.post(() -> {
            Intent intent = new Intent(getContext(), TradingPayActivity.class);
            intent.putExtra("totalNum", DataLink.tradingList.size());
            intent.putExtra("totalAmount", trade.getTotalAmount().toPlainString());
            startActivity(intent);
        });
    }

    @Override
    public void failed(String msg) {
        handler.post(() -> XToastUtils.error(msg));
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("场内交易");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
