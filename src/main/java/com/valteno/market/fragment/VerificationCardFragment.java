package com.valteno.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.Constant;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.utils.Utils;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 卡片核验: shows the card number and the bank handed on by bindCardFragment, takes the mobile
 * reserved at the bank and binds the card. On success the card is kept by the presenter and the
 * binding pages close back to the main page.
 */
@Page(anim = CoreAnim.none)
public class VerificationCardFragment extends BaseFragment implements IUserView {
    @BindView(R.id.bankMobile)
    EditText etBankMobile;
    @BindView(R.id.bank)
    TextView etBank;
    @BindView(R.id.bankCardNo)
    TextView etBankCardNo;

    UserPresenter userPresenter;
    MiniLoadingDialog mMiniLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verification_card;
    }

    @Override
    protected void initViews() {
        // The keys are the extras that bindCardFragment puts on the intent.
        etBankCardNo.setText(getArguments().getString("cardNo"));
        etBank.setText(getArguments().getString("bank"));
        userPresenter = new UserPresenter(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "验证中");
    }

    @SingleClick
    @OnClick({R.id.verification_card, R.id.user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_card:
                String bankMobile = etBankMobile.getText().toString();
                if (StringUtils.isEmpty(bankMobile)) {
                    XToastUtils.error("请输入银行预留手机号");
                    return;
                }
                mMiniLoadingDialog.show();
                userPresenter.verificationCard(etBank.getText().toString(), etBankCardNo.getText().toString(), bankMobile);
                break;
            case R.id.user_agreement:
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
        }
    }

    /**
     * The presenter has already stored the card. CLEAR_TOP closes this page and the pages that led
     * to it, down to the main page.
     */
    @Override
    public void success(Object data) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.success("绑定成功");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("卡片核验");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
