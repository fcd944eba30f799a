package com.valteno.market.fragment;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

// PLACEHOLDER: replaced by the real page
@Page(name = "StockOper")
public class StockOperFragment extends BaseFragment {
    public boolean flag; public android.widget.TextView checkState; public android.widget.ImageView stockOperCheck; public android.widget.TextView btConfirmAdd;
    @Override
    protected int getLayoutId() { return R.layout.placeholder; }

    @Override
    protected void initViews() { }
}
