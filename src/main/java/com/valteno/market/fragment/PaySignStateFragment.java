/*
 * Shows the self-service signing status screen: at setup it picks one of five status cards from
 * UserConstant.isPaySign. Its buttons either open another activity or ask the LoginPresenter for a
 * signing link. Implementing IView gives the presenter the success and failed callbacks. success
 * opens the link held in UserConstant.paySignH5Link in a browser, failed shows the message, and
 * both hide the loading dialog that goSign shows.
 */
package com.valteno.market.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.PaySignActivity;
import com.valteno.market.activity.TradeActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;

/***
 * 自助签约状态
 * 
 *
 */
@Page(anim = CoreAnim.none)
public class PaySignStateFragment extends BaseFragment implements IView {

	/**
	 * Each CardView is one status panel; every branch in initViews makes exactly one of the five
	 * visible and hides the other four.
	 */
	@BindView(R.id.fail)
	CardView cvFail;
	@BindView(R.id.success)
	CardView cvSuccess;
	@BindView(R.id.sign)
	CardView cvSign;
	@BindView(R.id.sub)
	CardView cvSub;
	@BindView(R.id.signing)
	CardView cvSigning;
	@BindView(R.id.failMsg)
	TextView tvFailMsg;
	/**
	 * 账户基本信息提交成功但未签约
	 */
	public static final int TO_BE_SIGNED = 2;
	/**
	 * 暂无签约信息，请提交开户信息
	 */
	public static final int TO_BE_SUBMIT = 1;
	/**
	 * 账户基本信息提交成功待审核
	 */
	public static final int TO_BE_AUDIT = 3;
	/**
	 * 账户开户成功
	 */
	public static final int OPEN_SUCCESS = 4;
	/**
	 * 账户开户失败
	 */
	public static final int OPEN_FAIL = -1;

	/**
	 * Both are created at the end of initViews, so onViewClicked, success and failed rely on
	 * initViews having run first.
	 */
	LoginPresenter loginPresenter;
	MiniLoadingDialog mMiniLoadingDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pay_sign_state;
	}

	@Override
	protected void initViews() {
		// The status is read once here, so later changes to UserConstant.isPaySign do not reach
		// the cards until initViews runs again. A value outside the five constants, such as 0,
		// matches no branch and leaves every card as the layout declared it. For example, 3
		// (TO_BE_AUDIT) shows only cvSigning.
		int isPaySign = UserConstant.isPaySign;
		if (isPaySign == OPEN_FAIL) {
			tvFailMsg.setText(UserConstant.paySignFailMsg);
			cvFail.setVisibility(View.VISIBLE);
			cvSuccess.setVisibility(View.GONE);
			cvSub.setVisibility(View.GONE);
			cvSign.setVisibility(View.GONE);
			cvSigning.setVisibility(View.GONE);
		} else if (isPaySign == TO_BE_SUBMIT) {
			cvFail.setVisibility(View.GONE);
			cvSuccess.setVisibility(View.GONE);
			cvSub.setVisibility(View.VISIBLE);
			cvSign.setVisibility(View.GONE);
			cvSigning.setVisibility(View.GONE);
		} else if (isPaySign == TO_BE_SIGNED) {
			cvFail.setVisibility(View.GONE);
			cvSuccess.setVisibility(View.GONE);
			cvSub.setVisibility(View.GONE);
			cvSign.setVisibility(View.VISIBLE);
			cvSigning.setVisibility(View.GONE);
		} else if (isPaySign == TO_BE_AUDIT) {
			cvFail.setVisibility(View.GONE);
			cvSuccess.setVisibility(View.GONE);
			cvSub.setVisibility(View.GONE);
			cvSign.setVisibility(View.GONE);
			cvSigning.setVisibility(View.VISIBLE);
		} else if (isPaySign == OPEN_SUCCESS) {
			cvFail.setVisibility(View.GONE);
			cvSuccess.setVisibility(View.VISIBLE);
			cvSub.setVisibility(View.GONE);
			cvSign.setVisibility(View.GONE);
			cvSigning.setVisibility(View.GONE);
		}
		loginPresenter = new LoginPresenter(this);
		mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "获取签约链接中");
	}

	@Override
	protected TitleBar initTitle() {
		TitleBar titleBar = super.initTitle();
		titleBar.getCenterText().setText("自助签约");
		titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		titleBar.setLeftImageDrawable(getResources().getDrawable(R.drawable.back));
		titleBar.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// signBackToMain is reset before leaving, so it acts once. When it is set, back
				// opens MainActivity and finishes the host activity instead of popping this page.
				if (UserConstant.signBackToMain) {
					UserConstant.signBackToMain = false;
					ActivityUtils.startActivity(MainActivity.class);
					getActivity().finish();
				} else {
					popToBack();
				}
			}
		});
		return titleBar;
	}

	@OnClick({ R.id.goTrade, R.id.newSub, R.id.goSign })
	@SingleClick
	public void onViewClicked(View view) {
		switch (view.getId()) {
		// The loading dialog shown here is dismissed in success and in failed.
		case R.id.goSign:// 去签约
			// Shown before the request, so the dialog covers the wait for the presenter's reply.
			mMiniLoadingDialog.show();
			loginPresenter.getSignLink();
			break;
		case R.id.goTrade:
			// 去交易
			ActivityUtils.startActivity(TradeActivity.class);
			break;
		case R.id.newSub:
			// 重新提交
			ActivityUtils.startActivity(PaySignActivity.class);
			break;
		}
	}

	@Override
	public void success(int status) {
		mMiniLoadingDialog.dismiss();
		// The link is whatever UserConstant.paySignH5Link holds when success runs; the status
		// argument is not consulted.
		String url = UserConstant.paySignH5Link;
		openBrowser(url);
	}

	private void openBrowser(String url) {
		if (TextUtils.isEmpty(url) || url.startsWith("file://")) {
			XToastUtils.toast(url + " 该链接无法使用浏览器打开。");
		} else {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}

	@Override
	public void failed(String mgs) {
		mMiniLoadingDialog.dismiss();
		XToastUtils.error(mgs);
	}

}
