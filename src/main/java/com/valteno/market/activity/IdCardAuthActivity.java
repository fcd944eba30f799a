/*
 * Shows IdCardAuthFragment, handing it the launching intent's extras through openPage. The status
 * bar hook does nothing.
 */
package com.valteno.market.activity;

import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.IdCardAuthFragment;

public class IdCardAuthActivity extends BaseActivity {

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(IdCardAuthFragment.class, getIntent().getExtras());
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
        // False turns slide-back off for this screen.
        return false;
    }

}
