/*
 * Attaches SettingFragment's three TextViews and sends clicks on changePwd and bankCard, through
 * debounced listeners, to the one onViewClicked, which tells them apart by view id. Both clickable
 * views are kept so unbind can detach their listeners. unbind throws when the bindings were
 * already cleared.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds SettingFragment's three profile texts and forwards the changePwd and bankCard clicks to
 * onViewClicked.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View changePwdView;

  private View bankCardView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'tvMobile'", TextView.class);
    target.tvTenantName = Utils.findRequiredViewAsType(source, R.id.tenantName, "field 'tvTenantName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePwd, "method 'onViewClicked'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second lookup; the first view is already saved in
    // changePwdView.
    view = Utils.findRequiredView(source, R.id.bankCard, "method 'onViewClicked'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvTenantName = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment after unbind.
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
