/*
 * Collects a real name and an ID card number, checks that neither is empty, and sends them through
 * LoginPresenter while a loading dialog is shown. The presenter answers through the IView
 * callbacks success and failed, and both close the dialog. A success with code 4 then routes by
 * the shared UserConstant.isCertification value to a failure screen or to the main activity.
 * initViews must run before any click, because it creates the presenter and the dialog that the
 * click handler uses.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.FailActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.XToastUtils;
import com.valteno.market.view.UpperCaseTransform;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class RealNameAuthFragment extends BaseFragment implements IView {



    /**
     * Created in initViews. It is shown before the request and dismissed in both success and
     * failed, so it stays up until the presenter calls one of them.
     */
    MiniLoadingDialog mMiniLoadingDialog;

    @BindView(R.id.name)
    EditText etName;

    @BindView(R.id.idcard)
    EditText etIdcard;

    LoginPresenter loginPresenter;

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "实名认证中");
        // The key listener accepts only digits and x/X. TYPE_CLASS_PHONE asks the soft keyboard
        // for its phone-style layout.
        this.etIdcard.setKeyListener(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1','2','3','4','5','6','7','8','9','0','x','X'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        this.etIdcard.setTransformationMethod(new UpperCaseTransform());



    }

    /**
     * 事件处理
     *
     * @param view 被点击的控件
     */
    @SingleClick
    @OnClick({R.id.setNewPwd})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.setNewPwd:
                String name = etName.getText().toString();
                String idcard = etIdcard.getText().toString();

                // Only emptiness is checked before the request; the length and format of the name
                // and ID number are left to the presenter's side.
                if (StringUtils.isEmpty(name)) {
                    XToastUtils.error("请输入真实姓名!");
                    return;
                }
                if(StringUtils.isEmpty(idcard)) {
                    XToastUtils.error("请输入身份证号!");
                    return;
                }
                // The dialog is shown before the call, so it is already visible if the presenter
                // answers immediately.
                mMiniLoadingDialog.show();
                loginPresenter.realNameAuth(name, idcard);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(int code) {
        mMiniLoadingDialog.dismiss();
        // Any code other than 4 only closes the dialog. With code 4, an isCertification of -1
        // opens the failure screen, 1 opens MainActivity, and any other value leaves the user
        // here.
        if(code == 4) {
            // 审核失败
            if(UserConstant.isCertification == -1) {
                // isSearchUser is cleared only on the failed-certification path.
                UserConstant.isSearchUser = false;
                Intent intent = new Intent(getActivity(), FailActivity.class);
                // These extras and resource strings match the failure branch in
                // RegisterFragment.success, so FailActivity shows the same title and description
                // from either screen.
                intent.putExtra("barTitle", getResources().getString(R.string.certification_faile_title));
                intent.putExtra("isSuccess", false);
                intent.putExtra("isBack", false);
                intent.putExtra("title", getResources().getString(R.string.certification_faile_title));
                intent.putExtra("desc", getResources().getString(R.string.certification_faile_desc));
                getActivity().startActivity(intent);
            } else if(UserConstant.isCertification == 1) {
                // 审核通过
                ActivityUtils.startActivity(MainActivity.class);
            }
        }
    }

    @Override
    public void failed(String message) {
        // The dialog is closed first, then the presenter's message is shown as an error toast.
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(message);
    }

    @Override
    protected TitleBar initTitle() {
        // Starts from the base title bar and replaces its text, background color and back icon.
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("实名认证");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_auth;
    }
}
