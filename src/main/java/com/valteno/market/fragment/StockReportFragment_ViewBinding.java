/*
 * Connects StockReportFragment's annotated fields and click handler to views found in the inflated
 * layout, and undoes the connection in unbind. The constructor looks up each view by id and
 * assigns it to the fragment's field. It attaches a debouncing listener to searchGood, setTime1
 * and setTime2, and each listener forwards to onViewClicked. Those three clickable views are kept
 * in fields so unbind can detach their listeners after clearing the fragment's references.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockReportFragment_ViewBinding implements Unbinder {
  private StockReportFragment target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View view2131231279;

  private View view2131231280;

  private View view2131231257;

  /**
   * The lookups throw if an id is absent from source or names a view of the wrong type, so the
   * layout must contain every bound id.
   */
  public StockReportFragment_ViewBinding(final StockReportFragment target, View source) {
    this.target = target;

    View view;
    target.stockReportList = Utils.findRequiredViewAsType(source, R.id.stockReportList, "field 'stockReportList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // searchGood is both a field and a click target, so it is found once and then cast, sharing
    // one lookup.
    view = Utils.findRequiredView(source, R.id.searchGood, "field 'etSearchGood' and method 'onViewClicked'");
    target.etSearchGood = Utils.castView(view, R.id.searchGood, "field 'etSearchGood'", EditText.class);
    view2131231257 = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setTime1, "method 'onViewClicked'");
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setTime2, "method 'onViewClicked'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockReportFragment target = this.target;
    // A second unbind fails immediately because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockReportList = null;
    target.mRefreshLayout = null;
    target.etSearchGood = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
  }
}
