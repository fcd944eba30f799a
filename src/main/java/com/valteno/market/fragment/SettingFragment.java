/*
 * Shows the logged-in user's name, mobile and tenant name from UserConstant, and routes two
 * buttons. changePwd opens SetNewPwdActivity. bankCard opens BankCardActivity or BindCardActivity
 * depending on UserConstant.isBindBankCard. The texts are read once in initViews, so later changes
 * to UserConstant appear only when the page is built again.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.BankCardActivity;
import com.valteno.market.activity.BindCardActivity;
import com.valteno.market.activity.SetNewPwdActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 个人设置：the stored profile, the password change (sent with the token) and the bank card.
 */
@Page(name = "个人设置", anim = CoreAnim.none)
public class SettingFragment extends BaseFragment {

    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.mobile)
    TextView tvMobile;
    @BindView(R.id.tenantName)
    TextView tvTenantName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews() {
        tvName.setText(UserConstant.name);
        tvMobile.setText(UserConstant.mobile);
        tvTenantName.setText(UserConstant.tenantName);
    }

    @SingleClick
    @OnClick({R.id.changePwd, R.id.bankCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changePwd:
                ActivityUtils.startActivity(SetNewPwdActivity.class);
                break;
            // Only isBindBankCard == 1 counts as bound. Any other value, such as 0, leads to
            // BindCardActivity.
            case R.id.bankCard:
                // A bound card is shown (and can be unbound there); otherwise one is bound.
                if (UserConstant.isBindBankCard == 1) {
                    ActivityUtils.startActivity(BankCardActivity.class);
                } else {
                    ActivityUtils.startActivity(BindCardActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
