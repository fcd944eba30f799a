package com.valteno.market.fragment;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

// PLACEHOLDER: replaced by the real page
@Page(name = "VerificationCard")
public class VerificationCardFragment extends BaseFragment {
    android.widget.EditText etBankMobile; android.widget.TextView etBank; android.widget.TextView etBankCardNo; void onViewClicked(android.view.View v) {}
    @Override
    protected int getLayoutId() { return R.layout.placeholder; }

    @Override
    protected void initViews() { }
}
