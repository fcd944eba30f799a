/*
 * Sets a new password. On tap both entries must be non-empty and equal before
 * LoginPresenter.updatePassword is called with both of them. The presenter answers through success
 * with a code or through failed with a message. Any success code other than 6 is ignored.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.TokenUtils;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 设置新密码
 */
@Page(anim = CoreAnim.none)
public class SetNewPwdFragment extends BaseFragment implements IView {

    @BindView(R.id.password1)
    EditText etPassword1;

    @BindView(R.id.password2)
    EditText etPassword2;

    LoginPresenter loginPresenter;

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter(this);
    }

    @SingleClick
    @OnClick({R.id.setNewPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setNewPwd:
                // The empty check runs first, so two empty fields get the empty-input message
                // rather than the mismatch one. The comparison is exact, so a trailing space in
                // one entry makes the two differ.
                String pwd1 = etPassword1.getText().toString();
                String pwd2 = etPassword2.getText().toString();
                if (StringUtils.isEmpty(pwd1) || StringUtils.isEmpty(pwd2)) {
                    XToastUtils.error("请输入密码!");
                } else if (!pwd1.equals(pwd2)) {
                    XToastUtils.error("两次密码输入不一致!");
                } else {
                    loginPresenter.updatePassword(pwd1, pwd2);
                }
                break;

        }
    }

    @Override
    public void success(int successCode) {
        // Code 6 (password updated) clears the token and opens the login screen.
        if (successCode == 6) {
            XToastUtils.success("修改成功");
            TokenUtils.clearToken();
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    @Override
    public void failed(String msg) {
        // The presenter's message is shown as is, and the typed passwords stay in the fields for
        // another try.
        XToastUtils.error(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_new_pwd;
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("设置新密码");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
