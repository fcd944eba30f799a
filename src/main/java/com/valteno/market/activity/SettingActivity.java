/*
 * Opens SettingFragment as the settings page and forwards the starting intent's extras to it.
 * Slide-back support is turned off, and the status-bar style hook is left empty.
 */
package com.valteno.market.activity;

import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.SettingFragment;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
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
        openPage(SettingFragment.class, getIntent().getExtras());
    }
}
