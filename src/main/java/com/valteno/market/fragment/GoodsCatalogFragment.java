package com.valteno.market.fragment;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

// PLACEHOLDER: replaced by the real page
@Page(name = "GoodsCatalog")
public class GoodsCatalogFragment extends BaseFragment {

    @Override
    protected int getLayoutId() { return R.layout.placeholder; }

    @Override
    protected void initViews() { }
}
