/*
 * Connects a ForgetPwdFragment to its inflated layout. The constructor fills the mobile and
 * verification-code fields and puts debounced click listeners on the send-code and next views,
 * both of which call the fragment's onViewClicked. unbind undoes all of this and may run only once
 * per binding.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds ForgetPwdFragment's two fields and forwards the send-code and next clicks to
 * onViewClicked.
 */
public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  private View sendVerCodeView;

  private View nextView;

  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'etVerCode'", EditText.class);
    // The view is kept in a field so unbind can remove its listener. findRequiredView fails at
    // bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.sendVerCode, "method 'onViewClicked'");
    sendVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etVerCode = null;

    sendVerCodeView.setOnClickListener(null);
    sendVerCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
