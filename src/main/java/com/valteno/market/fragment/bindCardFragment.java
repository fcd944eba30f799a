/*
 * Takes a bank card number, has UserPresenter look it up, and on success opens
 * VerificationCardActivity with the typed number and the returned bank name as extras. Failures
 * are shown as error toasts. The presenter is created in initViews and reports back through this
 * fragment's IUserView success and failed methods.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.VerificationCardActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class bindCardFragment extends BaseFragment implements IUserView {
    @BindView(R.id.bankCardNo)
    EditText etBankCardNo;

    UserPresenter userPresenter;

    @Override
    protected void initViews() {
        userPresenter = new UserPresenter(this);
    }

    @SingleClick
    @OnClick({R.id.bind_card})
    public void onViewClicked(View view) {
        // Only bind_card is routed here by the binding, and the id check keeps any other view from
        // starting the lookup.
        if (view.getId() == R.id.bind_card) {
            String cardNo = etBankCardNo.getText().toString();
            // An empty number is rejected locally and no request is sent.
            if (StringUtils.isEmpty(cardNo)) {
                XToastUtils.error("银行卡号不能为空!");
            } else {
                userPresenter.getBankCard(cardNo);
            }
        }
    }

    @Override
    public void success(Object obj) {
        // The card number is read from the field again here rather than taken from the request, so
        // an edit made while the lookup was running is what gets passed on. obj is cast to String,
        // so success must deliver the bank name as a String.
        Intent verIntent = new Intent(getActivity(), VerificationCardActivity.class);
        verIntent.putExtra("cardNo", etBankCardNo.getText().toString());
        verIntent.putExtra("bank", (String) obj);
        startActivity(verIntent);
    }

    @Override
    public void failed(String message) {
        XToastUtils.error(message);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("银行卡");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_card;
    }
}
