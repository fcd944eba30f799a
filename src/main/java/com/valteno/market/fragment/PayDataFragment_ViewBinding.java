/*
 * Links PayDataFragment's list and refresh-layout fields to views in the inflated layout, and
 * clears both when unbinding.
 */
package com.valteno.market.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayDataFragment_ViewBinding implements Unbinder {
  private PayDataFragment target;

  public PayDataFragment_ViewBinding(PayDataFragment target, View source) {
    this.target = target;

    // Bind fails at once if payDataList or refreshLayout is missing or has the wrong type.
    target.payDataList = Utils.findRequiredViewAsType(source, R.id.payDataList, "field 'payDataList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayDataFragment target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDataList = null;
    target.mRefreshLayout = null;
  }
}
