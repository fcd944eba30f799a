/*
 * Hosts the registration screen by opening RegisterFragment with the launching intent's extras. It
 * reports false for slide-back, and its empty status-bar override means the base styling is not
 * run.
 */
package com.valteno.market.activity;

import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.RegisterFragment;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    protected void initStatusBarStyle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(RegisterFragment.class, getIntent().getExtras());
    }

}
