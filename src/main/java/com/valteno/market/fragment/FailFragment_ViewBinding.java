/*
 * Links FailFragment's status image, title and description to views in the inflated layout, and
 * clears them in unbind. No click listeners are attached, so unbinding only sets fields to null.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class FailFragment_ViewBinding implements Unbinder {
  private FailFragment target;

  public FailFragment_ViewBinding(FailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FailFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
