/*
 * Shows stock records as rows of name, spec, operate time, booth, count and unit. The time caption
 * is picked from the record type given at construction, so all rows of one adapter share the same
 * caption.
 */
package com.valteno.market.adapter;

import com.valteno.market.R;
import com.valteno.market.entity.StockIrecord;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class StockReportAdapter extends BaseRecyclerAdapter<StockIrecord> {
    /**
     * Set once in the constructor and read on every bind to choose the caption.
     */
    private int type;

    public StockReportAdapter(int type) {
        this.type = type;
    }

    public void updateData(List<StockIrecord> data){
        // A null list leaves the shown rows as they are.
        if(data==null){
            return;
        }
        refresh(data);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, StockIrecord item) {
        holder.text(R.id.goodName,item.getGoodsName());
        holder.text(R.id.spc,item.getGoodsSpec());
        holder.text(R.id.createTime,item.getOperateTime());
        holder.text(R.id.boothCode,item.getBoothCode());
        holder.text(R.id.numbers,item.getNumbers()+"");
        holder.text(R.id.unit,item.getGoodsUint());
        // 8 is outbound, 9 loss and 10 overflow. Any other type falls back to the inbound caption.
        holder.text(R.id.timeTitle,type==8?"出库时间：":type==9?"报损时间：":type==10?"溢出时间：":"入库时间：");
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_stock_report_item;
    }
}
