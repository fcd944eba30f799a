/*
 * Fills the search field, refresh layout and goods list of any GoodsPageFragment from the inflated
 * layout, and nulls them in unbind. StockOperFragment_ViewBinding extends this class: it runs this
 * constructor first and this unbind last.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the search field, the refresh layout and the goods list of every GoodsPageFragment.
 */
public class GoodsPageFragment_ViewBinding implements Unbinder {
  private GoodsPageFragment target;

  public GoodsPageFragment_ViewBinding(GoodsPageFragment target, View source) {
    this.target = target;

    target.etSearchGood = Utils.findRequiredViewAsType(source, R.id.searchGood, "field 'etSearchGood'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws before touching anything.
    this.target = null;

    target.etSearchGood = null;
    target.mRefreshLayout = null;
    target.goodsList = null;
  }
}
