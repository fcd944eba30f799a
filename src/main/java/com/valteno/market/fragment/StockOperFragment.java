package com.valteno.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valteno.market.R;
import com.valteno.market.activity.StockSetInfoActivity;
import com.valteno.market.adapter.StockOperAdapter;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockAddInfo;
import com.valteno.market.entity.StockOperGood;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Picks the goods for a stock operation (oper_type 1 入库, 2 出库, 3 报损, 4 报溢出); confirming
 * adds them to DataLink.stockGoodsList and opens StockSetInfoActivity, where the quantities per
 * booth are typed. StockOperAdapter keeps allSelected, checkState, stockOperCheck and btConfirmAdd
 * in step when a row is ticked.
 */
@Page(anim = CoreAnim.none)
public class StockOperFragment extends GoodsPageFragment<StockOperGood> {

    /**
     * Whether every row is selected.
     */
    public boolean allSelected;

    @BindView(R.id.checkState)
    public TextView checkState;

    @BindView(R.id.stockOperCheck)
    public ImageView stockOperCheck;

    @BindView(R.id.btConfirmAdd)
    public Button btConfirmAdd;

    private int type;

    @Override
    protected String title() {
        // Read here, since the title is set up before the views (BaseFragment.initPage).
        type = getArguments().getInt("oper_type");
        return 1 == type ? "商品入库" : 2 == type ? "商品出库" : 3 == type ? "商品报损" : 4 == type ? "商品报溢出" : "";
    }

    @Override
    protected BaseRecyclerAdapter<StockOperGood> createAdapter() {
        return new StockOperAdapter(this);
    }

    @Override
    protected Type rowsType() {
        return new TypeToken<List<StockOperGood>>() {
        }.getType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_oper;
    }

    @Override
    protected void onRowsShown() {
        showSelection();
    }

    /**
     * Shows the select-all state and the count of the selected rows.
     */
    private void showSelection() {
        int selected = ((StockOperAdapter) adapter).getSelectData().size();
        allSelected = selected > 0 && selected == adapter.getItemCount();
        checkState.setText(allSelected ? "取消全选" : "全选");
        stockOperCheck.setImageResource(allSelected ? R.drawable.check : R.drawable.uncheck);
        btConfirmAdd.setText("确认添加（" + selected + "）");
    }

    @SingleClick
    @OnClick({R.id.checkAll, R.id.btConfirmAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkAll:
                ((StockOperAdapter) adapter).selectAll(!allSelected);
                showSelection();
                break;
            case R.id.btConfirmAdd:
                List<StockAddInfo> selected = ((StockOperAdapter) adapter).getSelectData();
                if (selected.isEmpty()) {
                    XToastUtils.error("请选择商品");
                    return;
                }
                // Goods already chosen keep their entry and the quantities typed for them.
                for (StockAddInfo info : selected) {
                    boolean chosen = false;
                    for (StockAddInfo old : DataLink.stockGoodsList) {
                        chosen |= old.getGoodsName().equals(info.getGoodsName()) && old.getGoodsSpec().equals(info.getGoodsSpec());
                    }
                    if (!chosen) {
                        DataLink.stockGoodsList.add(info);
                    }
                }
                // Set again on every confirm: a finished operation resets it to 0.
                DataLink.operType = type;
                startActivity(new Intent(getActivity(), StockSetInfoActivity.class));
                break;
            default:
                break;
        }
    }
}
