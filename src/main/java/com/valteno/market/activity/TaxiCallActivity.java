/*
 * Shows the taxi call page by opening TaxiCallFragment with the extras this activity was started
 * with. Slide-back returns false, and the status-bar style hook is left empty.
 */
package com.valteno.market.activity;

import android.os.Bundle;

import com.valteno.market.core.BaseActivity;
import com.valteno.market.fragment.TaxiCallFragment;

/**
 * 出租车呼叫
 */
public class TaxiCallActivity extends BaseActivity {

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
        openPage(TaxiCallFragment.class, getIntent().getExtras());
    }
}
