package com.valteno.market.fragment;

import com.valteno.market.adapter.StockGoodAdapter;
import com.valteno.market.entity.StockGoods;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

/**
 * 存量查询: the goods in stock for a floor trade; a row's add button opens AddGoodActivity with
 * that goods' name, spec and unit.
 */
@Page(anim = CoreAnim.none)
public class StockGoodFragment extends GoodsPageFragment<StockGoods> {

    @Override
    protected String title() {
        return "存量查询";
    }

    @Override
    protected BaseRecyclerAdapter<StockGoods> createAdapter() {
        return new StockGoodAdapter(this);
    }
}
