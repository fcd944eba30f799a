/*
 * Shows the signed-in user's profile page and sends each menu tap to another screen. Name, mobile
 * and certification label are filled from the static fields of UserConstant, and the title bar
 * gets a settings action. Most rows just start an activity. The online pay-sign row may instead
 * show a loading dialog and ask a LoginPresenter to look up sign data for the user's mobile. The
 * presenter then calls back success or failed, both of which close that dialog, so they assume the
 * lookup was started from onViewClicked.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.FeedbackActivity;
import com.valteno.market.activity.FloorTradingActivity;
import com.valteno.market.activity.IdCardAuthActivity;
import com.valteno.market.activity.LeaseActivity;
import com.valteno.market.activity.PayDataActivity;
import com.valteno.market.activity.PaySignActivity;
import com.valteno.market.activity.PaySignStateActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.SettingActivity;
import com.valteno.market.activity.SysSettingActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.TokenUtils;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class MineFragment extends BaseFragment implements IView{
    /**
     * Created only when a pay-sign lookup starts, and closed in success or failed.
     */
    MiniLoadingDialog mMiniLoadingDialog;
    /**
     * A new presenter is built for each lookup, with this fragment as its IView callback target.
     */
    LoginPresenter loginPresenter;

    @BindView(R.id.userName)
    TextView tvUserName;
    @BindView(R.id.userMobile)
    TextView tvUserMobile;
    @BindView(R.id.certificationState)
    TextView tvCertificationState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        tvUserName.setText(UserConstant.name);
        tvUserMobile.setText(UserConstant.mobile);
        // Only the value 1 counts as certified here. Any other value, such as 0 or 2, shows the
        // uncertified text in the order-price colour.
        if(UserConstant.isCertification==1){
            tvCertificationState.setText("已认证");
            tvCertificationState.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else {
            tvCertificationState.setText("未认证");
            tvCertificationState.setTextColor(getResources().getColor(R.color.order_price));
        }
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("我的");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Clears the left image, so this title shows no back icon.
        titleBar.setLeftImageDrawable(null);
        // Adds a settings icon on the right that opens the system settings activity; @SingleClick
        // drops rapid repeat taps.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.icon_action_setting) {
            @Override
            @SingleClick
            public void performAction(View view) {
                ActivityUtils.startActivity(SysSettingActivity.class);
            }
        });
        return titleBar;
    }
    /**
     * 单击事件的监听
     */
    @SingleClick
    @OnClick({R.id.user_zlxx,R.id.user_jfxx,R.id.user_smrz,R.id.user_xszfzzqy,R.id.user_cnjyjl,R.id.userInfo,R.id.logout,R.id.freeback})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick; an id not listed there never reaches this
        // method.
        switch (view.getId()) {
            case R.id.user_zlxx:
                //租赁信息
                ActivityUtils.startActivity(LeaseActivity.class);
                break;
            case R.id.user_jfxx:
                //交费信息
                ActivityUtils.startActivity(PayDataActivity.class);
                break;
            case R.id.user_smrz:
                //实名认证
                if (UserConstant.isCertification<=0) {
                    ActivityUtils.startActivity(RealNameAuthActivity.class);
                } else {
                    ActivityUtils.startActivity(IdCardAuthActivity.class);
                }
                break;
            case R.id.user_xszfzzqy:
                //线上支付宅租签约
                if (UserConstant.isPaySign == 0) {
                    //签约
                    ActivityUtils.startActivity(PaySignActivity.class);
                } else {
                    //签约信息
                    String userMobile = UserConstant.mobile;
                    // With no mobile the tap does nothing: no dialog, no request and no message.
                    if(StringUtils.isEmpty(userMobile)){
                        break;
                    }
                    loginPresenter = new LoginPresenter(this);
                    // The dialog must exist before the request is sent, because the callbacks
                    // dismiss it.
                    mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "签约信息查询中");
                    mMiniLoadingDialog.show();
                    loginPresenter.searchUserPaySign(userMobile);
                }
                break;
            case R.id.user_cnjyjl:
                //场内交易记录
                ActivityUtils.startActivity(FloorTradingActivity.class);
                break;
            case R.id.userInfo:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.logout:
                // Only the confirm button logs out; the cancel button just closes the dialog.
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        "是否确认退出登录",
                        getString(R.string.lab_yes),
                        (dialog, which) -> {
                            // The dialog is closed before logout handling runs.
                            dialog.dismiss();
                            TokenUtils.handleLogoutSuccess();
                        },
                        getString(R.string.lab_no),
                        (dialog, which) ->
                            dialog.dismiss()
                        );
                break;
            case R.id.freeback:
                //意见反馈
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    public void success(int  code) {
        // The result code is ignored; any success leads to one of the two screens.
        mMiniLoadingDialog.dismiss();

        // isPaySign is read again when the answer arrives, so its value at that moment, not at the
        // tap, picks the screen: 0 opens signing and anything else opens the sign-state page.
        if (UserConstant.isPaySign == 0) {
            //签约
            ActivityUtils.startActivity(PaySignActivity.class);
        } else {
            //查询跳转
            ActivityUtils.startActivity(PaySignStateActivity.class);
        }
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error("签约信息获取失败");
    }
}
