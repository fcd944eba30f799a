/*
 * Hosts the system settings page by opening SysSettingFragment with the launching intent's extras.
 * It also relays activity results to that page, so results from screens it starts reach the
 * fragment.
 */
package com.valteno.market.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.SysSettingFragment;

/**
 * 系统设置
 */
public class SysSettingActivity extends BaseActivity {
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
        openPage(SysSettingFragment.class, getIntent().getExtras());
    }

    /**
     * Passes each result to the fragment currently shown, after the base handling, so any screen
     * started from the settings page gets its answer back in the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActiveFragment().onActivityResult(requestCode, resultCode, data);
    }
}
