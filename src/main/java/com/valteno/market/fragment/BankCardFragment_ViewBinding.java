/*
 * Binds BankCardFragment's card label and routes debounced clicks on unbindCard to onViewClicked;
 * unbind clears both.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class BankCardFragment_ViewBinding implements Unbinder {
  private BankCardFragment target;

  private View unbindCardView;

  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if userBankCard is missing or not a TextView.
    target.tvUserBankCard = Utils.findRequiredViewAsType(source, R.id.userBankCard, "field 'tvUserBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unbindCard, "method 'onViewClicked'");
    unbindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once; a second call throws IllegalStateException because target is already null, and the
   * click listener is detached so the fragment is no longer reachable from the view.
   */
  @Override
  public void unbind() {
    BankCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserBankCard = null;

    unbindCardView.setOnClickListener(null);
    unbindCardView = null;
  }
}
