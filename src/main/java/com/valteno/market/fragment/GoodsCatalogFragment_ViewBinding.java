/*
 * Attaches GoodsCatalogFragment's catalogList RecyclerView from the inflated layout and clears it
 * in unbind. Calling unbind a second time throws.
 */
package com.valteno.market.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds GoodsCatalogFragment's catalog list.
 */
public class GoodsCatalogFragment_ViewBinding implements Unbinder {
  private GoodsCatalogFragment target;

  public GoodsCatalogFragment_ViewBinding(GoodsCatalogFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no catalogList view or that view is not a RecyclerView.
    target.catalogList = Utils.findRequiredViewAsType(source, R.id.catalogList, "field 'catalogList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogList = null;
  }
}
