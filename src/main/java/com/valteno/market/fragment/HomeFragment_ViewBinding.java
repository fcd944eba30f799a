/*
 * Connects the seven home tiles in an inflated layout to HomeFragment.onViewClicked. The
 * constructor finds each tile by id, keeps a reference to it and sets a debouncing click listener
 * that forwards the clicked view to the fragment. unbind later removes those listeners and drops
 * every reference. The constructor has to run before any tile reacts, and unbind may run only
 * once.
 */
package com.valteno.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * Each tile view is kept only so that unbind can detach its listener.
   */
  private View twzlxxView;

  private View jfxxView;

  private View smrzView;

  private View cnjyView;

  private View cnjcfwView;

  private View pthzView;

  private View jxcglView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the method if the layout lacks this id, so every
    // tile must exist in the layout.
    view = Utils.findRequiredView(source, R.id.home_twzlxx, "method 'onViewClicked'");
    twzlxxView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then passes the view to onViewClicked, which tells the tiles apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jfxx, "method 'onViewClicked'");
    jfxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_smrz, "method 'onViewClicked'");
    smrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cnjy, "method 'onViewClicked'");
    cnjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cnjcfw, "method 'onViewClicked'");
    cnjcfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pthz, "method 'onViewClicked'");
    pthzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jxcgl, "method 'onViewClicked'");
    jxcglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, because the field is the only way left
    // to reach that view.
    twzlxxView.setOnClickListener(null);
    twzlxxView = null;
    jfxxView.setOnClickListener(null);
    jfxxView = null;
    smrzView.setOnClickListener(null);
    smrzView = null;
    cnjyView.setOnClickListener(null);
    cnjyView = null;
    cnjcfwView.setOnClickListener(null);
    cnjcfwView = null;
    pthzView.setOnClickListener(null);
    pthzView = null;
    jxcglView.setOnClickListener(null);
    jxcglView = null;
  }
}
