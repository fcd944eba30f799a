/*
 * Binds the PaySignStateFragment layout with ButterKnife: the six status views go into the
 * fragment's fields, and goTrade, newSub and goSign get debounced listeners that forward to
 * onViewClicked. unbind reverses this once, nulling the fields and removing the three listeners.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * 自助签约状态_Fragment_ViewBinding
 * 
**/
public class PaySignStateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is what makes a second unbind throw IllegalStateException.
   */
  private PaySignStateFragment target;

  private View goTradeView;

  private View newSubView;

  private View goSignView;

  /**
   * A missing id, or a view of another type, makes ButterKnife's Utils throw at that lookup before
   * the later bindings run. The three button views are bound for clicks only, so the fields above
   * are the binding's only references to them.
   */
  public PaySignStateFragment_ViewBinding(final PaySignStateFragment target, View source) {
    this.target = target;

    View view;
    target.tvFailMsg = Utils.findRequiredViewAsType(source, R.id.failMsg, "field 'tvFailMsg'", TextView.class);
    target.cvFail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'cvFail'", CardView.class);
    target.cvSuccess = Utils.findRequiredViewAsType(source, R.id.success, "field 'cvSuccess'", CardView.class);
    target.cvSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'cvSign'", CardView.class);
    target.cvSub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'cvSub'", CardView.class);
    target.cvSigning = Utils.findRequiredViewAsType(source, R.id.signing, "field 'cvSigning'", CardView.class);
    view = Utils.findRequiredView(source, R.id.goTrade, "method 'onViewClicked'");
    goTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newSub, "method 'onViewClicked'");
    newSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goSign, "method 'onViewClicked'");
    goSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySignStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailMsg = null;
    target.cvFail = null;
    target.cvSuccess = null;
    target.cvSign = null;
    target.cvSub = null;
    target.cvSigning = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the captured fragment.
    goTradeView.setOnClickListener(null);
    goTradeView = null;
    newSubView.setOnClickListener(null);
    newSubView = null;
    goSignView.setOnClickListener(null);
    goSignView = null;
  }
}
