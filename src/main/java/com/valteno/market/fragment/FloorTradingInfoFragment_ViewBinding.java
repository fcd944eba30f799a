/*
 * Links FloorTradingInfoFragment's five detail labels and its goods list to views in the inflated
 * layout, and sets them to null again in unbind. No listeners are attached. unbind throws if it
 * has already run.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class FloorTradingInfoFragment_ViewBinding implements Unbinder {
  private FloorTradingInfoFragment target;

  public FloorTradingInfoFragment_ViewBinding(FloorTradingInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws and names the field if the id is missing or the view has another type, so
    // the layout must supply all six ids.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'tvPayType'", TextView.class);
    target.tvPayPop = Utils.findRequiredViewAsType(source, R.id.payPop, "field 'tvPayPop'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'tvPayTime'", TextView.class);
    // The goods list is bound as a RecyclerView so that the fragment can set a fresh adapter on it
    // for each result.
    target.floorTradingInfoList = Utils.findRequiredViewAsType(source, R.id.floorTradingInfoList, "field 'floorTradingInfoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FloorTradingInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.tvOrderNo = null;
    target.tvPrice = null;
    target.tvPayType = null;
    target.tvPayPop = null;
    target.tvPayTime = null;
    target.floorTradingInfoList = null;
  }
}
