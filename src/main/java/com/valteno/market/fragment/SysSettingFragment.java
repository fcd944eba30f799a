/*
 * Settings screen with a back button and two entries. One opens the user agreement page and the
 * other the privacy policy page, each through Utils.goWeb with a URL taken from Constant. The
 * fragment binds no fields, so initViews has nothing to set up.
 */
package com.valteno.market.fragment;

import android.view.View;

import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.Constant;
import com.valteno.market.utils.Utils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "设置")
public class SysSettingFragment extends BaseFragment {

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("设置");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sys_setting;
    }

    @Override
    protected void initViews() {

    }

    @SingleClick
    @OnClick({ R.id.user,R.id.privacy})
    public void onViewClicked(View view) {
        // Only the user and privacy ids are wired to this method; the default branch does nothing.
        switch (view.getId()) {
            case R.id.user:
                Utils.goWeb(getContext(),Constant.user_agreement_url);
                break;
            case R.id.privacy:
                Utils.goWeb(getContext(),Constant.privacy_policy_url);
                break;
            default:
                break;
        }
    }
}
