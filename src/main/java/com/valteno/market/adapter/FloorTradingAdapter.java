/*
 * Lists floor-trade records, one row per FloorTrading with its trade number, pay method, buyer,
 * total and time. Tapping a row's orderInfo view opens FloorTradingInfoActivity for that record,
 * with its id under the "tradeRecordId" extra. The activity given to the constructor is both the
 * Intent context and the one that starts the screen.
 */
package com.valteno.market.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.R;
import com.valteno.market.activity.FloorTradingInfoActivity;
import com.valteno.market.entity.FloorTrading;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class FloorTradingAdapter extends BaseRecyclerAdapter<FloorTrading> {

    /**
     * Held so click handlers can build and start Intents.
     */
    private FragmentActivity activity;
    private RecyclerView mRecyclerView;

    public FloorTradingAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_floortrading_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, FloorTrading info) {
        holder.text(R.id.orderNo, info.getTradeNum());
        holder.text(R.id.payType, info.getPayWay());
        holder.text(R.id.payPop, info.getBuyerName());
        // The total is shown as ￥ followed by the amount's toString, so its digits and scale come
        // from that value as it is.
        holder.text(R.id.price, "￥"+info.getTotalAmount().toString());
        holder.text(R.id.payTime,info.getTradeTime());
        holder.click(R.id.orderInfo, new View.OnClickListener() {
            // XAOP's @SingleClick drops quick repeat taps, so one burst of taps opens the detail
            // screen only once.
            @SingleClick
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FloorTradingInfoActivity.class);
                intent.putExtra("tradeRecordId", info.getTradeRecordId() );
                activity.startActivity(intent);
            }
        });
    }
}
