/*
 * Binds nine SaveGoodsFragment view fields from the layout. Clicks on the catalog text, the submit
 * button and the ccatalog view go to onViewClicked through debouncing listeners. The catalog text
 * and the submit button are each looked up once and used both as a field and as a click source.
 * The three clickable views are kept in the view fields so unbind can remove their listeners.
 * unbind nulls every field and throws IllegalStateException if called again.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class SaveGoodsFragment_ViewBinding implements Unbinder {
  private SaveGoodsFragment target;

  private View view7f0800ad;

  private View view7f08026d;

  private View view7f0800af;

  public SaveGoodsFragment_ViewBinding(final SaveGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvSpc = Utils.findRequiredViewAsType(source, R.id.spc, "field 'tvSpc'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'tvUnit'", TextView.class);
    // findRequiredView fails when the id is missing, and castView then checks the type. Both use
    // the description string in their error message.
    view = Utils.findRequiredView(source, R.id.catalog, "field 'tvCatalog' and method 'onViewClicked'");
    target.tvCatalog = Utils.castView(view, R.id.catalog, "field 'tvCatalog'", TextView.class);
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subGoods, "field 'btnSubGoods' and method 'onViewClicked'");
    target.btnSubGoods = Utils.castView(view, R.id.subGoods, "field 'btnSubGoods'", Button.class);
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stockLayout = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stockLayout'", LinearLayout.class);
    target.stockInitList = Utils.findRequiredViewAsType(source, R.id.stockInitList, "field 'stockInitList'", RecyclerView.class);
    target.goodsImgs = Utils.findRequiredViewAsType(source, R.id.goodsImgs, "field 'goodsImgs'", RecyclerView.class);
    // ccatalog has no field in the fragment; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ccatalog, "method 'onViewClicked'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveGoodsFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSpc = null;
    target.tvUnit = null;
    target.tvCatalog = null;
    target.tvCode = null;
    target.btnSubGoods = null;
    target.stockLayout = null;
    target.stockInitList = null;
    target.goodsImgs = null;

    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
