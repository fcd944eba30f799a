/*
 * Links CollectionFragment's two labels and its cashPay button to views in the inflated layout,
 * and sends button clicks to onViewClicked. unbind clears those references and the listener, and
 * it may run only once.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  private View cashPayView;

  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must hold totalNum, totalAmount and cashPay.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cashPay, "method 'onViewClicked'");
    // The button is kept so that unbind can take its listener off again.
    cashPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // Clearing target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNum = null;
    target.tvTotalAmount = null;

    cashPayView.setOnClickListener(null);
    cashPayView = null;

  }
}
