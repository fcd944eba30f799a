/*
 * Connects the verification card layout to VerificationCardFragment. The constructor looks up
 * three required views by id into the fragment's fields. It also attaches debounced click
 * listeners to the card-verification and user-agreement views, and both forward to the fragment's
 * single onViewClicked, which has to tell them apart by view id. unbind undoes all of this and may
 * run only once, because a second call finds target already null and throws.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class VerificationCardFragment_ViewBinding implements Unbinder {
  private VerificationCardFragment target;

  /**
   * Kept only so unbind can take this view's click listener off again.
   */
  private View view2131230860;

  private View view2131230983;

  public VerificationCardFragment_ViewBinding(final VerificationCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView fail when an id is absent from source, so the
    // layout must hold all five ids.
    target.etBankMobile = Utils.findRequiredViewAsType(source, R.id.bankMobile, "field 'etBankMobile'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'etBank'", TextView.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.bankCardNo, "field 'etBankCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verification_card, "method 'onViewClicked'");
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankMobile = null;
    target.etBank = null;
    target.etBankCardNo = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
