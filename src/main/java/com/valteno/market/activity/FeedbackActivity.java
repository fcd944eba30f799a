/*
 * Shows FeedbackFragment with the launching intent's extras, and passes activity results down to
 * it.
 */
package com.valteno.market.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.FeedbackFragment;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(FeedbackFragment.class, getIntent().getExtras());
    }

    /**
     * 初始化状态栏
     */
    @Override
    protected void initStatusBarStyle() {
    }

    /**
     * @return 是否支持滑动返回
     */
    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, hands each result to the fragment returned by getActiveFragment
        // so that fragment can react to it.
        getActiveFragment().onActivityResult(requestCode,resultCode,data);
    }
}
