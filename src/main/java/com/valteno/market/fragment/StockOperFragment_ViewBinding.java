/*
 * Extends the goods-page binding for StockOperFragment. super binds the search field, refresh
 * layout and list. This class then binds the select-all text and icon and the confirm button, and
 * routes checkAll and btConfirmAdd clicks to onViewClicked. unbind clears its own fields and
 * listeners first and calls super.unbind last.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds the select-all row and the confirm button on top of the goods list's bindings; clicks on
 * checkAll and btConfirmAdd go to onViewClicked.
 */
public class StockOperFragment_ViewBinding extends GoodsPageFragment_ViewBinding {
  private StockOperFragment target;

  private View viewCheckAll;

  private View viewBtConfirmAdd;

  public StockOperFragment_ViewBinding(final StockOperFragment target, View source) {
    super(target, source);

    // The subclass keeps its own typed target besides the one in super. Each unbind checks and
    // clears its own copy.
    this.target = target;

    View view;
    target.checkState = Utils.findRequiredViewAsType(source, R.id.checkState, "field 'checkState'", TextView.class);
    target.stockOperCheck = Utils.findRequiredViewAsType(source, R.id.stockOperCheck, "field 'stockOperCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkAll, "method 'onViewClicked'");
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btConfirmAdd is both a field and a click target, so it is looked up once. castView then
    // fails if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btConfirmAdd, "field 'btConfirmAdd' and method 'onViewClicked'");
    target.btConfirmAdd = Utils.castView(view, R.id.btConfirmAdd, "field 'btConfirmAdd'", Button.class);
    viewBtConfirmAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockOperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkState = null;
    target.stockOperCheck = null;
    target.btConfirmAdd = null;

    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewBtConfirmAdd.setOnClickListener(null);
    viewBtConfirmAdd = null;

    super.unbind();
  }
}
