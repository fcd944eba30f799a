/*
 * Fills IdCardAuthFragment's three text fields from an inflated layout by id and type, and unbind
 * sets them back to null, so the fragment must not use them after unbinding.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class IdCardAuthFragment_ViewBinding implements Unbinder {
  private IdCardAuthFragment target;

  @UiThread
  public IdCardAuthFragment_ViewBinding(IdCardAuthFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardAuthFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCardNumber = null;
    target.tvMobile = null;
  }
}
