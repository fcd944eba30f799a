package com.valteno.market.fragment;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

// PLACEHOLDER: replaced by the real page
@Page(name = "StockGood")
public class StockGoodFragment extends BaseFragment {

    @Override
    protected int getLayoutId() { return R.layout.placeholder; }

    @Override
    protected void initViews() { }
}
