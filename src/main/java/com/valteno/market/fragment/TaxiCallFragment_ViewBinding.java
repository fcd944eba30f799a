/*
 * Connects a TaxiCallFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it and stores it in the fragment's field. It then attaches a debouncing click
 * listener to the submit view that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener, and it may run only once per binding. The binding keeps the
 * fragment and the submit view so that unbind can still reach them.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds the banner, fee, input and carry type views of TaxiCallFragment and wires the submit
 * button to onViewClicked.
 */
public class TaxiCallFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private TaxiCallFragment target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View submitView;

  public TaxiCallFragment_ViewBinding(final TaxiCallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted text as the field name in its message, when
    // the id is missing from the layout or the view has another type, so a layout mismatch fails
    // at bind time rather than later.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ivBanner'", ImageView.class);
    target.tvFeeStandard = Utils.findRequiredViewAsType(source, R.id.feeStandard, "field 'tvFeeStandard'", TextView.class);
    target.etCustName = Utils.findRequiredViewAsType(source, R.id.custName, "field 'etCustName'", EditText.class);
    target.etCustPhone = Utils.findRequiredViewAsType(source, R.id.custPhone, "field 'etCustPhone'", EditText.class);
    target.etUseCarTime = Utils.findRequiredViewAsType(source, R.id.useCarTime, "field 'etUseCarTime'", EditText.class);
    target.cbNeedCarry = Utils.findRequiredViewAsType(source, R.id.needCarry, "field 'cbNeedCarry'", CheckBox.class);
    target.etCarryCount = Utils.findRequiredViewAsType(source, R.id.carryCount, "field 'etCarryCount'", EditText.class);
    target.carryTypeList = Utils.findRequiredViewAsType(source, R.id.carryTypeList, "field 'carryTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiCallFragment target = this.target;
    // target is read into a local before the field is cleared, so the remaining lines can still
    // null the fragment's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvFeeStandard = null;
    target.etCustName = null;
    target.etCustPhone = null;
    target.etUseCarTime = null;
    target.cbNeedCarry = null;
    target.etCarryCount = null;
    target.carryTypeList = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
