/*
 * Shows a three-column grid of eleven inventory actions and opens the matching activity when one
 * is tapped. Each item's type is its 1-based position in itemNames. openItem maps types 1 to 4 to
 * StockOperActivity, 5 and 6 to the goods and catalog screens, 7 to 10 to StockReportActivity, and
 * 11 to GoodsViewActivity. Before a stock operation starts, it resets the shared DataLink state.
 */
package com.valteno.market.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.activity.GoodsActivity;
import com.valteno.market.activity.GoodsCatalogActivity;
import com.valteno.market.activity.GoodsViewActivity;
import com.valteno.market.activity.StockOperActivity;
import com.valteno.market.activity.StockReportActivity;
import com.valteno.market.adapter.CommonGridAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.SaleInventoryItem;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class SaleInventoryFragment extends BaseFragment {

    @BindView(R.id.saleInventoryItems)
    RecyclerView saleInventoryItems;

    private CommonGridAdapter mGridAdapter;

    /**
     * The order of this array fixes each tile's type, so reordering or inserting names changes
     * which screen each tile opens.
     */
    private String[] itemNames = {"入库", "出库", "报损", "报溢出", "商品管理", "商品类目管理", "入库明细", "出库明细", "报损明细", "报溢出明细", "库存查看"};

    @Override
    protected void initViews() {
        WidgetUtils.initGridRecyclerView(saleInventoryItems, 3,0);
        List<SaleInventoryItem> list = new ArrayList<>();
        // i runs from 1 to 11, so itemNames[i-1] covers indices 0 to 10; an array with fewer than
        // 11 names would throw ArrayIndexOutOfBoundsException.
        for(int i = 1; i <=11; i++) {
            SaleInventoryItem item = new SaleInventoryItem();
            item.setType(i);
            item.setName(itemNames[i-1]);
            list.add(item);
        }


        saleInventoryItems.setAdapter(mGridAdapter = new CommonGridAdapter(true, list));
        mGridAdapter.refresh(list);
        mGridAdapter.setOnItemClickListener((itemView, item, position) -> {
            openItem(item);
        });
    }

    /**
     * 打开某个分类
     *
     * @param item
     */
    private void openItem(SaleInventoryItem item) {
        // A stock operation passes the type itself as oper_type, for example 3 for the third tile.
        // DataLink.operType is set to 0 and stockGoodsList to a new empty list, so each operation
        // starts with no shared goods.
        if(item.getType() >= 1 && item.getType() <=4) {
            DataLink.operType = 0;
            DataLink.stockGoodsList = new ArrayList<>();
            Intent intent = new Intent(getActivity(), StockOperActivity.class);
            intent.putExtra("oper_type", item.getType());
            getActivity().startActivity(intent);
        }
        else if(5 == item.getType()) {
            ActivityUtils.startActivity(GoodsActivity.class);
        } else if(6 == item.getType()) {
            ActivityUtils.startActivity(GoodsCatalogActivity.class);
        } else if(item.getType() >= 7 && item.getType() <= 10) {
            Intent intent = new Intent(getActivity(), StockReportActivity.class);
            intent.putExtra("oper_type", item.getType());
            getActivity().startActivity(intent);
        } else if(11 == item.getType()) {
            ActivityUtils.startActivity(GoodsViewActivity.class);
        }

    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("进销存");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_saleinventory_home;
    }
}
