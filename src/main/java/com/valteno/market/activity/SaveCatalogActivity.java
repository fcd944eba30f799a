/*
 * Opens SaveCatalogFragment as its only page, handing it the launching intent's extras. It returns
 * false for slide-back, and its empty status-bar override keeps the base styling from running.
 */
package com.valteno.market.activity;

import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.SaveCatalogFragment;

/**
 * 存货目录
 */
public class SaveCatalogActivity extends BaseActivity {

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
        openPage(SaveCatalogFragment.class, getIntent().getExtras());
    }
}
