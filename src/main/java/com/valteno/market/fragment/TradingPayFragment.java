/*
 * Reads both totals from getArguments in initViews and formats them with the 件 and ￥ marks. No
 * server call is made. On the button click it copies the whole argument bundle into the intent for
 * CollectionActivity. The keys match those that TradeFragment puts on its intent, with the count
 * as an int and the amount as a plain decimal string.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.CollectionActivity;
import com.valteno.market.core.BaseFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 交易支付: shows the saved trade's line count ("totalNum", int) and amount ("totalAmount", String)
 * and hands both on to cash collection.
 */
@Page(anim = CoreAnim.none)
public class TradingPayFragment extends BaseFragment {

    @BindView(R.id.totalNum)
    TextView tvTotalNum;
    @BindView(R.id.totalAmount)
    TextView tvTotalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trading_pay;
    }

    @Override
    protected void initViews() {
        // getInt gives 0 for an absent key, so a missing count shows 0件; getString gives null for
        // an absent key, which concatenation prints as ￥null.
        tvTotalNum.setText(getArguments().getInt("totalNum") + "件");
        tvTotalAmount.setText("￥" + getArguments().getString("totalAmount"));
    }

    @SingleClick
    @OnClick({R.id.cashCollection})
    public void onViewClicked(View view) {
        // CollectionFragment reads the same two keys.
        Intent intent = new Intent(getContext(), CollectionActivity.class);
        // putExtras copies every entry of the bundle, so any other key in the arguments also
        // reaches CollectionActivity.
        intent.putExtras(getArguments());
        startActivity(intent);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("交易支付");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
