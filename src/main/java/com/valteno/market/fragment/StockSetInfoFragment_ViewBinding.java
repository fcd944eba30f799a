/*
 * Binds StockSetInfoFragment's goodsList and confirm fields to the layout and routes confirm
 * clicks through a debouncing listener to onViewClicked. unbind clears the fields and detaches
 * that listener, and a second unbind throws.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class StockSetInfoFragment_ViewBinding implements Unbinder {
  private StockSetInfoFragment target;

  /**
   * Kept only so unbind can detach the confirm listener.
   */
  private View view2131230916;

  public StockSetInfoFragment_ViewBinding(final StockSetInfoFragment target, View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    // confirm is found once and then cast, because it is both a bound field and a click target.
    // The lookup throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockSetInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.confirm = null;

    view2131230916.setOnClickListener(null);
    view2131230916 = null;
  }
}
