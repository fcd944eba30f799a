package com.valteno.market.fragment;

import com.valteno.market.R;
import com.valteno.market.activity.BindCardActivity;
import com.valteno.market.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * Shown instead of the trade when no bank card is bound: says that a card is needed and leads to
 * the card binding page.
 */
@Page(anim = CoreAnim.none)
public class UnbindCardFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unbind_card;
    }

    @Override
    protected void initViews() {
        getRootView().findViewById(R.id.goBindCard).setOnClickListener(v -> ActivityUtils.startActivity(BindCardActivity.class));
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("银行卡");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
