/*
 * Connects SaveCatalogFragment to its layout. The constructor stores the name EditText in the
 * fragment and routes clicks on the cancel and save views to onViewClicked through debouncing
 * listeners, keeping both views so unbind can detach them. unbind clears the fragment field and
 * both listeners, and can succeed only once.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class SaveCatalogFragment_ViewBinding implements Unbinder {
  private SaveCatalogFragment target;

  private View view7f0800a9;

  private View view7f080212;

  public SaveCatalogFragment_ViewBinding(final SaveCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.etCatalogName = Utils.findRequiredViewAsType(source, R.id.catalogName, "field 'etCatalogName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveCatalogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCatalogName = null;

    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
  }
}
