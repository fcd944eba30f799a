/*
 * Links FloorTradingFragment's record list and refresh layout to views in the inflated layout, and
 * sets them to null in unbind; a second unbind throws. No click listeners are attached.
 */
package com.valteno.market.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FloorTradingFragment_ViewBinding implements Unbinder {
  private FloorTradingFragment target;

  public FloorTradingFragment_ViewBinding(FloorTradingFragment target, View source) {
    this.target = target;

    // Both ids must exist in source with these types, or the lookup throws and names the field.
    target.floorTradingList = Utils.findRequiredViewAsType(source, R.id.floorTradingList, "field 'floorTradingList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FloorTradingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.floorTradingList = null;
    target.mRefreshLayout = null;
  }
}
