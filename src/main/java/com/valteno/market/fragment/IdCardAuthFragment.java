/*
 * Shows the signed-in user's name, masked ID card number and mobile number, all read from the
 * shared UserConstant fields when the views are set up. The page handles no clicks.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @Description: 实名认证页面
 */
@Page(anim = CoreAnim.none)
public class IdCardAuthFragment extends BaseFragment {
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.cardNumber)
    TextView tvCardNumber;
    @BindView(R.id.mobile)
    TextView tvMobile;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar =super.initTitle();
        titleBar.getCenterText().setText("实名认证");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idcard_auth;
    }

    @Override
    protected void initViews() {
        getArguments();
        tvName.setText(UserConstant.name);
        String cardNumber = UserConstant.cardNo;
        // A non-empty card number must have at least 14 characters, since the first 14 are
        // replaced by asterisks. An 18-character number shows 14 asterisks plus its last 4
        // characters, and a shorter one makes substring throw.
        if(!StringUtils.isEmpty(cardNumber)) {
            tvCardNumber.setText("**************"+cardNumber.substring(14,cardNumber.length()));
        } else {
            // An empty or null number is shown as it is, so the field stays blank.
            tvCardNumber.setText(cardNumber);
        }
        tvMobile.setText(UserConstant.mobile);
    }

    @OnClick({})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
