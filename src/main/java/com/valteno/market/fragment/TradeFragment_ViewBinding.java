/*
 * Connects a TradeFragment to its inflated layout. It finds the list and the two total views by id
 * and stores them in the fragment. It then finds three buttons and gives each a debouncing
 * listener that calls the same onViewClicked. That method tells them apart by view id. unbind
 * nulls the fragment's fields and detaches all three listeners, and a second call throws.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds the trade list and totals of TradeFragment and wires its three buttons to onViewClicked.
 */
public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  /**
   * addGoodView, addStockGoodView and saveTradingView are held only so unbind can detach the
   * listeners set on them.
   */
  private View addGoodView;

  private View addStockGoodView;

  private View saveTradingView;

  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    target.tradingList = Utils.findRequiredViewAsType(source, R.id.tradingList, "field 'tradingList'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addGood, "method 'onViewClicked'");
    addGoodView = view;
    // The debounce state is shared, so a tap on one button is ignored while a click on any of the
    // three is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each button; the per-button field keeps the reference that
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.addStockGood, "method 'onViewClicked'");
    addStockGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTrading, "method 'onViewClicked'");
    saveTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeFragment target = this.target;
    // The null check makes a repeated unbind fail loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradingList = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    addGoodView.setOnClickListener(null);
    addGoodView = null;
    addStockGoodView.setOnClickListener(null);
    addStockGoodView = null;
    saveTradingView.setOnClickListener(null);
    saveTradingView = null;
  }
}
