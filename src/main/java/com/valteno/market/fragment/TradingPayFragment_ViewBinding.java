/*
 * Connects a TradingPayFragment to its inflated layout. It finds the two total text views by id
 * and stores them in the fragment. It then attaches a debouncing listener on the cash collection
 * button that calls onViewClicked. unbind nulls those fields and removes the listener, and it may
 * run only once.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds the totals of TradingPayFragment and wires the cash collection button to onViewClicked.
 */
public class TradingPayFragment_ViewBinding implements Unbinder {
  private TradingPayFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View cashCollectionView;

  public TradingPayFragment_ViewBinding(final TradingPayFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cashCollection, "method 'onViewClicked'");
    cashCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TradingPayFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNum = null;
    target.tvTotalAmount = null;

    cashCollectionView.setOnClickListener(null);
    cashCollectionView = null;
  }
}
