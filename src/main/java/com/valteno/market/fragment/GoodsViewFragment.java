/*
 * Shows the shared paged goods list with StockGoodsList2Adapter under the 库存查看 title. Search,
 * paging and reloading after a save all come from GoodsPageFragment.
 */
package com.valteno.market.fragment;

import com.valteno.market.adapter.StockGoodsList2Adapter;
import com.valteno.market.entity.StockGoods;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

/**
 * 库存查看: the goods with their stock at each booth, read only.
 */
@Page(anim = CoreAnim.none)
public class GoodsViewFragment extends GoodsPageFragment<StockGoods> {

    @Override
    protected String title() {
        return "库存查看";
    }

    @Override
    protected BaseRecyclerAdapter<StockGoods> createAdapter() {
        return new StockGoodsList2Adapter(this);
    }
}
