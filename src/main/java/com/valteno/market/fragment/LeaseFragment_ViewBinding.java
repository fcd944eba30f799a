/*
 * Fills LeaseFragment's list and refresh layout from an inflated layout by id and type. unbind
 * clears both fields, and after that the fragment's null checks on swipeRefreshLayout take effect.
 */
package com.valteno.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class LeaseFragment_ViewBinding implements Unbinder {
  private LeaseFragment target;

  @UiThread
  public LeaseFragment_ViewBinding(LeaseFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.leaseList = Utils.findRequiredViewAsType(source, R.id.leaseList, "field 'leaseList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseFragment target = this.target;
    // unbind may run once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaseList = null;
    target.swipeRefreshLayout = null;
  }
}
