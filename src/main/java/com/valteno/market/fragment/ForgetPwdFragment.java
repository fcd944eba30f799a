/*
 * Both buttons share one handler that first requires a non-empty mobile, then either asks the
 * presenter to send a code or, given a non-empty code, to check the pair. The presenter answers
 * through the IView callbacks: success with a numeric code, or failed with a message shown as an
 * error toast. The presenter is created in initViews, so the handler relies on that having run
 * first.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.SetNewPwdActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 忘记密码：the mobile and the SMS code sent to it are checked by foundPassword, then
 * SetNewPwdActivity sets the new password (the server links the two by a session cookie).
 */
@Page(name = "忘记密码", anim = CoreAnim.none)
public class ForgetPwdFragment extends BaseFragment implements IView {

    @BindView(R.id.mobile)
    EditText etMobile;

    @BindView(R.id.verCode)
    EditText etVerCode;

    LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter(this);
    }

    @SingleClick
    @OnClick({R.id.sendVerCode, R.id.next})
    public void onViewClicked(View view) {
        // Checked before the switch, so an empty mobile stops both buttons with the same toast.
        String mobile = etMobile.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            XToastUtils.error("请输入手机号!");
            return;
        }
        switch (view.getId()) {
            case R.id.sendVerCode:
                // Only emptiness is checked here and the mobile is passed on as typed.
                loginPresenter.sendCode(mobile);
                break;
            case R.id.next:
                String code = etVerCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    XToastUtils.error("请输入验证码");
                    return;
                }
                loginPresenter.foundPassword(mobile, code);
                break;
            default:
                break;
        }
    }

    /**
     * Code 2: the code was sent. Code 5: the code was accepted, so the new password is set next.
     */
    @Override
    public void success(int code) {
        // Any code other than 2 or 5 is ignored without feedback.
        if (code == 2) {
            XToastUtils.success("发送成功!");
        } else if (code == 5) {
            ActivityUtils.startActivity(SetNewPwdActivity.class);
        }
    }

    @Override
    public void failed(String msg) {
        XToastUtils.error(msg);
    }

    @Override
    protected TitleBar initTitle() {
        // Starts from the base title bar, then changes its background color and back icon.
        TitleBar titleBar = super.initTitle();
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
