package com.valteno.market.core;

import android.os.Bundle;

import com.valteno.market.R;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Base of the one-page host activities. Each host opens its page in onCreate through the inherited
 * openPage.
 */
public class BaseActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before the window content is set up.
        initStatusBarStyle();
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化状态栏的样式
     */
    protected void initStatusBarStyle() {
        BaseFragment.setStatusBarColor(this, R.color.colorPrimary);
    }

    /**
     * 是否支持侧滑返回
     * <p>
     * No slide-back is installed in this build, so the answer is not acted on; every host returns
     * false.
     */
    protected boolean isSupportSlideBack() {
        return false;
    }
}
