/*
 * Shows LoginFragment with the launching intent's extras, and filters key presses through
 * KeyboardUtils before the base handling.
 */
package com.valteno.market.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.LoginFragment;
import com.xuexiang.xui.utils.KeyboardUtils;

public class LoginActivity extends BaseActivity {

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(LoginFragment.class, getIntent().getExtras());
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit order matters: super.onKeyDown runs only when
        // KeyboardUtils.onDisableBackKeyDown returns true for this key. Otherwise false is
        // returned, so the key is reported as not handled.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

}
