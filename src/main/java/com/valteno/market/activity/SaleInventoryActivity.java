/*
 * Shows the sales inventory page by opening SaleInventoryFragment with the extras the activity was
 * started with. Slide-back support returns false, and the status-bar style hook is overridden with
 * nothing.
 */
package com.valteno.market.activity;

import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.SaleInventoryFragment;

/**
 * 销售库存
 */
public class SaleInventoryActivity extends BaseActivity {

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
        openPage(SaleInventoryFragment.class, getIntent().getExtras());
    }
}
