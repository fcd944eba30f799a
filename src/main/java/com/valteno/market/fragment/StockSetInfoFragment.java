/*
 * Lets the user enter per-booth quantities for the goods already chosen and submit them as one
 * stock operation. The operation kind and the goods list come from static fields on DataLink.
 * initTitle and initViews read them to label the title and the button, and the adapter edits the
 * list's items. On confirm, the adapter's data is turned into a JSON array and sent through
 * SaleInventoryPresenter.stockOper. success clears the shared DataLink state and returns, while
 * failed leaves it in place.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.adapter.StockSetInfoAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockAddGoodBooth;
import com.valteno.market.entity.StockAddInfo;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(anim = CoreAnim.none)
public class StockSetInfoFragment extends BaseFragment implements ISaleInventoryView {
    @BindView(R.id.goodsList)
    RecyclerView goodsList;

    @BindView(R.id.confirm)
    Button confirm;

    private StockSetInfoAdapter stockSetInfoAdapter;
    private int type;

    private SaleInventoryPresenter saleInventoryPresenter;
    MiniLoadingDialog mMiniLoadingDialog;

    @Override
    protected TitleBar initTitle() {
        // Operation types 1 to 4 each pick a title, and any other value gives an empty one. The
        // title bar action pops back to the previous screen.
        type = DataLink.operType;
        String title = 1 == type ? "商品入库" : 2 == type ? "商品出库" : 3 == type ? "商品报损" : 4 == type ? "商品报溢出" : "";
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(title);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        titleBar.addAction(new TitleBar.TextAction("选择商品") {
            @Override
            public void performAction(View view) {
                popToBack();
            }
        });
        return titleBar;
    }

    @Override
    protected void initViews() {
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        WidgetUtils.initRecyclerView(goodsList, 0);
        // The adapter is built over the shared DataLink.stockGoodsList selection.
        stockSetInfoAdapter = new StockSetInfoAdapter(goodsList, DataLink.stockGoodsList);
        goodsList.setAdapter(stockSetInfoAdapter);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
        // A type outside 1 to 4 leaves the button with its layout text.
        if (DataLink.operType == 1) {
            confirm.setText("确认入库");
        } else if (DataLink.operType == 2) {
            confirm.setText("确认出库");
        } else if (DataLink.operType == 3) {
            confirm.setText("确认报损");
        } else if (DataLink.operType == 4) {
            confirm.setText("确认溢出");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_set_info;
    }

    @SingleClick
    @OnClick({R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Nothing is sent unless the shared selection is non-empty and the adapter also
                // returns rows.
                if (DataLink.stockGoodsList.size() == 0) {
                    XToastUtils.error("请选择商品");
                    return;
                }
                List<StockAddInfo> datas = stockSetInfoAdapter.getData();
                if (datas == null || datas.size() == 0) {
                    XToastUtils.error("无商品可操作");
                    return;
                }
                // Each goods item becomes one map holding goodsName, goodsSpec, goodsId, types
                // (the operation type) and an infos list of boothCode/number maps. The whole list
                // is sent as a JSON array.
                List<Map<String, Object>> arrays = new ArrayList<>();
                for (StockAddInfo data : datas) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsName", data.getGoodsName());
                    map.put("goodsSpec", data.getGoodsSpec());
                    map.put("goodsId", data.getGoodsId());
                    map.put("types", DataLink.operType);
                    List<StockAddGoodBooth> infoBooths = data.getStorageInfo();
                    List<Map<String, Object>> infos = new ArrayList<>();
                    // Only booths with a quantity entered are sent; a cleared field counts as
                    // none. A goods item with none is still sent, with an empty "infos" list.
                    for (StockAddGoodBooth infoBooth : infoBooths) {
                        if (!StringUtils.isEmpty(infoBooth.getAddInventory())) {
                            Map<String, Object> boothMap = new HashMap<>();
                            boothMap.put("boothCode", infoBooth.getBoothCode());
                            // parseInt throws NumberFormatException on a non-numeric quantity.
                            boothMap.put("number", Integer.parseInt(infoBooth.getAddInventory()));
                            infos.add(boothMap);
                        }
                    }
                    map.put("infos", infos);
                    arrays.add(map);
                }

                // The dialog shown here is dismissed by success or failed.
                String body = JsonUtil.toJson(arrays);
                mMiniLoadingDialog.show();
                saleInventoryPresenter.stockOper(body);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(Object object) {
        mMiniLoadingDialog.dismiss();
        String msg = DataLink.operType == 1 ? "入库成功" : DataLink.operType == 2 ? "出库成功" : DataLink.operType == 3 ? "报损成功" : DataLink.operType == 4 ? "溢出成功" : "";
        XToastUtils.success(msg);
        // Resets the shared state so the next operation starts with no type and an empty
        // selection, and sets goodsSaveState to true before returning.
        DataLink.operType = 0;
        DataLink.stockGoodsList = new ArrayList<>();
        DataLink.goodsSaveState = true;
        popToBack();
    }

    @Override
    public void failed(String msg) {
        // The DataLink selection is left intact, so the same entries can be resubmitted.
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }

}
