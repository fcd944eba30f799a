/*
 * Builds the home page: a title bar and a set of entry tiles whose clicks all go through one
 * switch that opens the matching activity. The real-name tile chooses its target from the shared
 * UserConstant.isCertification flag. The trade tile first resets the shared DataLink trade state
 * and only then starts its activity.
 */
package com.valteno.market.fragment;

import android.view.View;

import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.IdCardAuthActivity;
import com.valteno.market.activity.LeaseActivity;
import com.valteno.market.activity.PayDataActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.SaleInventoryActivity;
import com.valteno.market.activity.TaxiCallActivity;
import com.valteno.market.activity.TradeActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.core.UserConstant;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;

/**
 * @Description: 首页
 */
@Page(anim = CoreAnim.none)
public class HomeFragment extends BaseFragment{
    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar =super.initTitle();
        titleBar.getCenterText().setText("首页");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Clearing the left image leaves this top-level page without a back icon, unlike the
        // sub-pages that set R.drawable.back.
        titleBar.setLeftImageDrawable(null);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Each of the seven ids listed here has a case in the switch below, so a new tile needs both
     * its id here and a case there.
     */
    @OnClick({R.id.home_twzlxx, R.id.home_jfxx, R.id.home_smrz, R.id.home_cnjy, R.id.home_cnjcfw, R.id.home_pthz, R.id.home_jxcgl})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_twzlxx://租赁信息
                        ActivityUtils.startActivity(LeaseActivity.class);
                break;
            case R.id.home_jfxx://缴费信息
                ActivityUtils.startActivity(PayDataActivity.class);
                break;
            case R.id.home_smrz://实名认证
                // A flag of 0 opens the first-time verification form, and any other value opens
                // IdCardAuthActivity instead.
                if(com.valteno.market.core.UserConstant.isCertification==0){
                    ActivityUtils.startActivity(RealNameAuthActivity.class);
                }else {
                    ActivityUtils.startActivity(IdCardAuthActivity.class);
                }
                break;
            case R.id.home_cnjy://承牛交易
                // Both fields are reset before the activity starts, so whatever reads DataLink
                // afterwards begins with an empty list and no record id.
                DataLink.tradingList = new ArrayList<>();
                DataLink.tradeRecordId = null;
                ActivityUtils.startActivity(TradeActivity.class);
                break;
            case R.id.home_cnjcfw://承牛接车服务
                ActivityUtils.startActivity(TaxiCallActivity.class);
                break;
            case R.id.home_pthz://拼团合作
                XToastUtils.success("拼团合作暂未上线，敬请期待");
                break;
            case R.id.home_jxcgl://进销存管理
                ActivityUtils.startActivity(SaleInventoryActivity.class);
                break;
        }
    }
}
