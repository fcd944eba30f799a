/*
 * Binds the bind card layout to bindCardFragment. The constructor fills etBankCardNo and sends
 * debounced clicks on bind_card to onViewClicked. unbind clears both and throws if it has already
 * run.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class bindCardFragment_ViewBinding implements Unbinder {
  private bindCardFragment target;

  private View view2131230764;

  public bindCardFragment_ViewBinding(final bindCardFragment target, View source) {
    this.target = target;

    View view;
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.bankCardNo, "field 'etBankCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_card, "method 'onViewClicked'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    bindCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCardNo = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
