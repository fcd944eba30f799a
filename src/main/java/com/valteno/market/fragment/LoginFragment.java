/*
 * Runs the login screen: the user enters a mobile number and password, the fields are checked, and
 * LoginPresenter sends the request while a loading dialog is shown. The presenter answers through
 * success or failed, and both dismiss the dialog through a Handler. A successful login then routes
 * the user by the shared certification flag to the verification form, a failure page or the main
 * screen. A text watcher on both fields enables the login button only while their lengths are in
 * range, and a toggle switches the password between hidden and visible.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.FailActivity;
import com.valteno.market.activity.ForgetPwdActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.RegisterActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.Constant;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.TokenUtils;
import com.valteno.market.utils.Utils;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @Description: 用户登录
 */
@Page(anim = CoreAnim.none)
public class LoginFragment extends BaseFragment implements IView ,TextWatcher {
    @BindView(R.id.mobile)
    EditText etMobile;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.pwdStatus)
    ImageView ivPwdStatus;
    @BindView(R.id.userLogin)
    Button btnUserLogin;

    LoginPresenter loginPresenter;

    MiniLoadingDialog mMiniLoadingDialog;

    /**
     * Tracks whether the password is currently shown in clear text; the pwdStatus case flips it
     * together with the icon and the input type.
     */
    boolean openStatus = false;

    @Override
    protected TitleBar initTitle() {
        // Returning null gives this page no title bar; the layout runs under a fully transparent
        // status bar instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initViews() {
        //设置状态栏全透明
        setStatusBarFullTransparent();
        //状态栏浅色模式
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // The same watcher is added to both fields, so a change in either one reruns the length
        // check in onTextChanged.
        loginPresenter = new LoginPresenter(this);
        etMobile.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);

        //创建登录等待框
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "登录中");
    }

    @OnClick({R.id.foget_pwd, R.id.privacy, R.id.pwdStatus, R.id.userLogin, R.id.user_agreement, R.id.register})
    @SingleClick//防抖
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.foget_pwd://忘记密码
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.privacy://《隐私政策》
                Utils.goWeb(getContext(), Constant.privacy_policy_url);
                break;
            case R.id.pwdStatus://密码显示开关
                if (openStatus) {
                    ivPwdStatus.setImageResource(R.drawable.pwd_close);
                    // Switching the variation between PASSWORD and VISIBLE_PASSWORD is what masks
                    // or reveals the typed characters, and the icon shows which state is active.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    openStatus = false;
                }else {
                    ivPwdStatus.setImageResource(R.drawable.pwd_open);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    openStatus = true;
                }
                break;
            case R.id.userLogin://用户登录
                String mobile = etMobile.getText().toString();
                String password = etPassword.getText().toString();
                // The checks run in order: empty mobile, empty password, then format. The first
                // failure shows its message and stops before the dialog or the request.
                if (StringUtils.isEmpty(mobile)) {
                    XToastUtils.error("请输入手机号!");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    XToastUtils.error("请输入密码");
                    return;
                }
                if (!this.isMobileNO(mobile)) {
                    XToastUtils.error("请输入正确的手机号");
                    return;
                }

                // The dialog is shown before the request and is dismissed only through the
                // handler, once success or failed is called.
                mMiniLoadingDialog.show();
                //发起登录请求
                loginPresenter.login(mobile, password);
                break;
            case R.id.user_agreement://《用户协议》
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
            case R.id.register://去注册
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 验证手机格式
     */
    public boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)){return false;}
        // The whole string must match: 11 digits, starting with 1, with a second digit from 3 to 9.
        // 13800000000 and 16600000000 pass, but 12000000000 fails.
        String telRegex = "[1][3-9]\\d{9}";
        return mobiles.matches(telRegex);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile = etMobile.getText().toString();
        String password = etPassword.getText().toString();
        // The button is enabled only for an 11-character mobile and a 6 to 20 character password.
        // For example, lengths 11 and 8 enable it, while 11 and 5 or 10 and 8 disable it. The
        // number format is checked only on click.
        if (mobile.length() ==11 && password.length() <= 20 && password.length() >= 6) {
            btnUserLogin.setEnabled(true);
            btnUserLogin.setBackground(getResources().getDrawable(R.drawable.btn_selector));
            btnUserLogin.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnUserLogin.setEnabled(false);
            btnUserLogin.setBackground(getResources().getDrawable(R.drawable.unbind_btn_selector));
            btnUserLogin.setTextColor(getResources().getColor(R.color.user_info_value));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Every message, whatever it holds, only dismisses the loading dialog, and posting through the
     * handler makes the dismissal run on the thread the handler was created on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mMiniLoadingDialog.dismiss();
        }
    };

    @Override
    public void success(int status) {
        // The dialog is dismissed for every status, before any routing.
        Message msg = new Message();
        handler.sendMessage(msg);

        if(status == 1){//登录成功
            String token = TokenUtils.getToken();
            // The token comes from TokenUtils and is passed to handleLoginSuccess. If that returns
            // false, or the status is not 1, the user stays on this page with only the dialog
            // dismissed.
            if(TokenUtils.handleLoginSuccess(token)) {
                //判断用户是否认证
                if(com.valteno.market.core.UserConstant.isCertification==0){//首次进入（即未认证状态）
                    //进入首次认证页面
                    ActivityUtils.startActivity(RealNameAuthActivity.class);
                }else if(com.valteno.market.core.UserConstant.isCertification==-1){//认证失败
                    //进入认证失败页面
                    Intent intent = new Intent(getActivity(), FailActivity.class);
                    // These extras give the failure page its bar title, its title and description
                    // texts, and false values for isSuccess and isBack.
                    intent.putExtra("barTitle", getResources().getString(R.string.certification_faile_title));
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("isBack", false);
                    intent.putExtra("title", getResources().getString(R.string.certification_faile_title));
                    intent.putExtra("desc", getResources().getString(R.string.certification_faile_desc));
                    getActivity().startActivity(intent);
                } else {
                    //进入首页
                    ActivityUtils.startActivity(MainActivity.class);
                }
            }
        }
    }

    @Override
    public void failed(String errorMsg) {
        // On failure the dialog is dismissed and the presenter's message is shown as an error
        // toast.
        Message msg = new Message();
        handler.sendMessage(msg);
        XToastUtils.error(errorMsg);
    }
}
