/*
 * Detail page for one trade. It reads "tradeRecordId" from the arguments and asks
 * UserPresenter.getTradeDetail for that trade. From the returned TradeInfo it fills the order
 * number, amount, pay method, buyer, time and a goods list. The presenter's result passes through
 * a Handler, so the views are set on the Handler's thread; failed only shows a toast.
 */
package com.valteno.market.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.adapter.FloorTradingInfoAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.entity.TradeInfo;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class FloorTradingInfoFragment extends BaseFragment implements IUserView {

    UserPresenter userPresenter;

    @BindView(R.id.orderNo)
    TextView tvOrderNo;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.payType)
    TextView tvPayType;
    @BindView(R.id.payPop)
    TextView tvPayPop;
    @BindView(R.id.payTime)
    TextView tvPayTime;
    @BindView(R.id.floorTradingInfoList)
    RecyclerView floorTradingInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_floor_trading_info;
    }

    @Override
    protected void initViews() {
        userPresenter = new UserPresenter(this);
        WidgetUtils.initRecyclerView(floorTradingInfoList, 0);
        // getInt gives 0 when the key is missing, so a page opened without an id asks for trade 0.
        Integer tradeId = getArguments().getInt("tradeRecordId");
        userPresenter.getTradeDetail(tradeId);
    }

    /**
     * Hands the result to the handler, which sets the views on its Looper.
     */
    @Override
    public void success(Object object) {
        Message message = new Message();
        message.obj = object;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        XToastUtils.error(msg);
    }

    /**
     * The Handler is created along with the fragment and uses the Looper of the constructing
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null result leaves every view unchanged.
            if (msg.obj != null) {
                TradeInfo tradeInfo = (TradeInfo) msg.obj;
                tvOrderNo.setText(tradeInfo.getTradeNum());
                // toString is called on the amount, so getTotalAmount must not return null here.
                tvPrice.setText(tradeInfo.getTotalAmount().toString());
                tvPayType.setText(tradeInfo.getPayWay());
                tvPayPop.setText(tradeInfo.getBuyerName());
                tvPayTime.setText(tradeInfo.getTradeTime());
                // A new adapter is built for each result, so a later detail replaces the goods
                // list rather than adding to it.
                floorTradingInfoList.setAdapter(new FloorTradingInfoAdapter(floorTradingInfoList, tradeInfo.getGoodsList()));
            }
        }
    };

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("订单明细");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
