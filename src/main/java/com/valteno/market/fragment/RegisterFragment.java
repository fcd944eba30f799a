/*
 * Drives a phone registration form that sends an SMS code, shows a 60-second countdown on the send
 * button, and validates the mobile number, the code and two passwords. It also requires the
 * agreement toggle before it calls LoginPresenter.register. A TextWatcher on the mobile field and
 * both password fields enables the register button only when their lengths fit. Presenter results
 * come back through success and failed, which close the loading dialog via the dismissDislog
 * Handler. Code 2 confirms the SMS send, and code 3 passes the current token to
 * TokenUtils.handleLoginSuccess and routes by UserConstant.isCertification.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.FailActivity;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.RealNameAuthActivity;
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
 * 用户注册界面
 */
@Page(anim = CoreAnim.none)
public class RegisterFragment extends BaseFragment implements IView, TextWatcher {

    @BindView(R.id.mobile)
    EditText etMobile;

    @BindView(R.id.verCode)
    EditText etVerCode;

    @BindView(R.id.password1)
    EditText etPassword1;

    @BindView(R.id.password2)
    EditText etPassword2;

    @BindView(R.id.checkUserAgreement)
    ImageView ivCheckUserAgreement;

    @BindView(R.id.sendVerCode)
    Button getCode;

    @BindView(R.id.register)
    Button btnRegister;

    /**
     * Created in initListeners. It runs the countdown by posting message 0 to itself once a
     * second.
     */
    private Handler handler;

    // 发送短信验证码
    private final static int COUNTDOWN = 60;
    /**
     * Seconds left on the send-code countdown. Each send sets it to COUNTDOWN, and the handler
     * decrements it.
     */
    private int currentSecond;
    /**
     * State of the agreement toggle, flipped by clicks on checkUserAgreement. Registration
     * proceeds only while it is true.
     */
    boolean checkStatus = false;
    MiniLoadingDialog mMiniLoadingDialog;
    LoginPresenter loginPresenter;



    @Override
    protected void initViews() {
        // The countdown handler must exist before any send-code click, so initListeners runs first
        // here.
        initListeners();
        StatusBarUtils.setStatusBarLightMode(getActivity());
        setStatusBarColor(getActivity(), R.color.white);
        loginPresenter = new LoginPresenter(this);
        // One watcher serves all three fields, so any edit rechecks all of them in
        // afterTextChanged.
        etMobile.addTextChangedListener(this);
        etPassword1.addTextChangedListener(this);
        etPassword2.addTextChangedListener(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "注册中");
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The no-argument Handler binds to the Looper of the thread running initListeners, so the
        // countdown updates run on that thread.
        this.handler = new Handler() {
            public void handleMessage(Message msg) {
                // unbind sets getCode to null, so a message that arrives after unbinding stops the
                // countdown instead of throwing.
                if (getCode != null) {
                    // Trace: a send sets currentSecond to 60. The immediate message shows "(60s)"
                    // and sets it to 59. The message one second later shows 59, and so on. At
                    // about 60 seconds the value is 0 and the button is enabled again.
                    if(currentSecond > 0) {
                        getCode.setText(getString(R.string.action_get_verify_code) + " (" + currentSecond + "s)");
                        getCode.setEnabled(false);
                        currentSecond = currentSecond -1;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        getCode.setText(R.string.action_get_verify_code);
                        getCode.setEnabled(true);
                    }

                }
            }
        };
    }

    /**
     * 事件处理
     *
     * @param view 被点击的控件
     */
    @SingleClick
    @OnClick({R.id.register,
            R.id.checkUserAgreement, R.id.sendVerCode, R.id.goLogin, R.id.user_agreement})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.checkUserAgreement:
                if(checkStatus) {
                    ivCheckUserAgreement.setImageResource(R.drawable.uncheck);
                    checkStatus = false;
                } else {
                    ivCheckUserAgreement.setImageResource(R.drawable.check);
                    checkStatus = true;
                }
                break;
            // 发送短信验证码
            case R.id.sendVerCode:
                String mobile = etMobile.getText().toString();

                if (StringUtils.isEmpty(mobile)) {
                    XToastUtils.error("请输入手机号!");
                    return;
                }
                // The countdown starts right away and runs regardless of whether the presenter
                // later reports success or failure.
                currentSecond = COUNTDOWN;
                this.handler.sendEmptyMessage(0);
                loginPresenter.sendCode(mobile);
                break;
            case R.id.register:
                String m = etMobile.getText().toString();
                String code = etVerCode.getText().toString();
                String p1 = etPassword1.getText().toString();
                String p2 = etPassword2.getText().toString();

                // Checks run in this order: mobile, code, both passwords present, passwords match,
                // length 6 to 20. The first failure shows a toast and returns. For example,
                // "abc12" typed twice passes the match check but fails the length check at 5
                // characters.
                if (StringUtils.isEmpty(m)) {
                    XToastUtils.error("请输入手机号!");
                    return;
                }

                if (StringUtils.isEmpty(code)) {
                    XToastUtils.error("请输入验证码");
                    return;
                }

                if (StringUtils.isEmpty(p1) || StringUtils.isEmpty(p2)) {
                    XToastUtils.error("请输入密码!");
                    return;
                }

                if (!p1.equals(p2)) {
                    XToastUtils.error("两次输入密码不一致!");
                    return;
                }
                if (p1.length() > 20 || p1.length() < 6) {
                    XToastUtils.error("请设置6-20位登录密码!");
                    return;
                }
                // The agreement is checked last, so the loading dialog appears only after every
                // field check has passed.
                if(checkStatus) {
                    mMiniLoadingDialog.show();
                    loginPresenter.register(m, code, p1, p2);
                } else {
                    XToastUtils.error("请阅读并勾选用户协议!");
                }
                break;
            case R.id.goLogin:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.user_agreement:
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String mobile = etMobile.getText().toString();
        String p1 = etPassword1.getText().toString();
        String p2 = etPassword2.getText().toString();
        // The button needs exactly 11 characters in the mobile field and 6 to 20 in each password.
        // It does not compare the passwords or look at the code. For example, an 11-digit mobile
        // with "123456" and "654321" enables the button, and the click then reports the mismatch.
        if(mobile.length() == 11 && p1.length() <= 20 && p1.length() >= 6 && p2.length() <= 20 && p2.length() >= 6) {
            btnRegister.setEnabled(true);
            btnRegister.setBackground(getResources().getDrawable(R.drawable.btn_selector));
            btnRegister.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnRegister.setEnabled(false);
            btnRegister.setBackground(getResources().getDrawable(R.drawable.unbind_btn_selector));
            btnRegister.setTextColor(getResources().getColor(R.color.user_info_value));
        }

    }
    @Override
    public void success(int code) {
        // The dismissal is posted to dismissDislog, so it runs on the Looper of the thread that
        // created this fragment.
        dismissDislog.sendMessage(new Message());
        // Code 2 answers sendCode and code 3 answers register; any other code only closes the
        // dialog.
        if(code == 2) {
            XToastUtils.success("发送成功!");
        } else if(code == 3) {
            // 注册成功
            if (TokenUtils.handleLoginSuccess(TokenUtils.getToken())) {
                // Reached only when handleLoginSuccess returns true. Otherwise the user stays on
                // this screen with the dialog already closed.
                if(UserConstant.isCertification == 0) {
                    // 未认证 - 进行认证
                    ActivityUtils.startActivity(RealNameAuthActivity.class);
                } else if(UserConstant.isCertification == -1) {
                    // 审核失败
                    Intent intent = new Intent(getActivity(), FailActivity.class);
                    // These extras match the failure branch in RealNameAuthFragment.success, so
                    // FailActivity shows the same screen from both flows.
                    intent.putExtra("barTitle", getResources().getString(R.string.certification_faile_title));
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("isBack", false);
                    intent.putExtra("title", getResources().getString(R.string.certification_faile_title));
                    intent.putExtra("desc", getResources().getString(R.string.certification_faile_desc));
                    getActivity().startActivity(intent);
                } else {
                    // 进入主界面
                    // 待审核 和 审核通过都进入主界面
                    ActivityUtils.startActivity(MainActivity.class);
                }

            }
        }
    }

    @Override
    public void failed(String message) {
        // Closes the dialog through the same handler as success, then shows the presenter's
        // message as an error toast.
        dismissDislog.sendMessage(new Message());
        XToastUtils.error(message);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("");
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageResource(R.drawable.w_back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * Any message, whatever its content, closes mMiniLoadingDialog. It therefore relies on
     * initViews having created the dialog before the presenter calls back.
     */
    private Handler dismissDislog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mMiniLoadingDialog.dismiss();
        }
    };
}
