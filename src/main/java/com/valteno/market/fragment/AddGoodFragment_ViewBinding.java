/*
 * Connects an AddGoodFragment to its layout: the constructor looks up each required view in
 * source, assigns it to the matching fragment field and routes clicks on addGood to onViewClicked,
 * and unbind reverses this.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class AddGoodFragment_ViewBinding implements Unbinder {
  private AddGoodFragment target;

  private View addGoodView;

  /**
   * Each lookup fails with the quoted field or method description if the view is missing or of
   * another type, so these ids must exist in the layout.
   */
  public AddGoodFragment_ViewBinding(final AddGoodFragment target, View source) {
    this.target = target;

    View view;
    target.tvRequired1 = Utils.findRequiredViewAsType(source, R.id.required1, "field 'tvRequired1'", TextView.class);
    target.tvRequired2 = Utils.findRequiredViewAsType(source, R.id.required2, "field 'tvRequired2'", TextView.class);
    target.tvRequired3 = Utils.findRequiredViewAsType(source, R.id.required3, "field 'tvRequired3'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", EditText.class);
    target.tvSpc = Utils.findRequiredViewAsType(source, R.id.spc, "field 'tvSpc'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'tvUnit'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addGood, "method 'onViewClicked'");
    addGoodView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once after the constructor; a second call finds target null and throws
   * IllegalStateException. It nulls the fragment's view fields and detaches the click listener so
   * the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    AddGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRequired1 = null;
    target.tvRequired2 = null;
    target.tvRequired3 = null;
    target.tvName = null;
    target.tvSpc = null;
    target.tvUnit = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvTotalAmount = null;

    addGoodView.setOnClickListener(null);
    addGoodView = null;
  }
}
