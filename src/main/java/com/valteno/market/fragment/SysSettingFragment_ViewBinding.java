/*
 * Attaches debouncing click listeners to the user and privacy views that forward to
 * SysSettingFragment.onViewClicked, and removes them in unbind. The fragment has no bound fields,
 * so unbind only detaches the listeners, after guarding against a second call.
 */
package com.valteno.market.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class SysSettingFragment_ViewBinding implements Unbinder {
  private SysSettingFragment target;

  /**
   * Kept so unbind can detach this view's listener and drop the reference.
   */
  private View view2131231425;

  private View view2131231207;

  public SysSettingFragment_ViewBinding(final SysSettingFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id, so fragment_sys_setting must contain both
    // user and privacy.
    view = Utils.findRequiredView(source, R.id.user, "method 'onViewClicked'");
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SysSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
  }
}
