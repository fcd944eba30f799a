/*
 * Shows the user's bank card number with all but the last four digits masked and lets the user
 * unbind the card after a confirmation dialog. initViews formats the number from
 * UserConstant.bankCard and creates the presenter and loading dialog that the click handler later
 * uses. success and failed, the IUserView callbacks, each close the loading dialog opened before
 * unbundling is requested.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.IUserView;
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
public class BankCardFragment extends BaseFragment implements IUserView {


    @BindView(R.id.userBankCard)
    TextView tvUserBankCard;

    UserPresenter userPresenter;
    MiniLoadingDialog mMiniLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }


    @Override
    protected void initViews() {


        String cardNo = UserConstant.bankCard.getCard();
        // An empty number leaves the label with its layout text.
        if (!StringUtils.isEmpty(cardNo)) {
            // Mask all but the last four digits, grouping in blocks of four
            String cardNoFinish = "";
            // Groups are counted from the first character: "12345678" becomes "**** 5678 " and a
            // six-digit "123456" becomes "**34 56"; numbers of four digits or fewer are shown
            // unmasked.
            for (int i = 0; i < cardNo.length(); i++) {
                if (i < cardNo.length() - 4) {
                    cardNoFinish += "*";
                } else {
                    cardNoFinish += cardNo.charAt(i);
                }
                // A space follows every fourth character, so a length divisible by four ends with
                // a trailing space.
                if ((i + 1) % 4 == 0) {
                    cardNoFinish += " ";
                }
            }
            tvUserBankCard.setText(cardNoFinish);
        }

        userPresenter = new UserPresenter(this);

        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "解绑中");
    }

    @OnClick({R.id.unbindCard})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unbindCard:
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        "是否确认解绑",
                        getString(R.string.lab_yes),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // The loading dialog is shown before the request so the success or
                            // failed callback has an open dialog to dismiss.
                            mMiniLoadingDialog.show();
                            userPresenter.unbundling();
                        },
                        getString(R.string.lab_no),
                        (dialog, which) -> dialog.dismiss()
                );
                break;
        }
    }

    @Override
    public void success(Object data) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.success("解绑成功");
        // On success the app opens MainActivity rather than staying on this page.
        ActivityUtils.startActivity(MainActivity.class);
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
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
