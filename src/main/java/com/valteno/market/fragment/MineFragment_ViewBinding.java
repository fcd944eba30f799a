/*
 * Connects MineFragment to its inflated layout. It looks up the three profile TextViews and the
 * eight menu rows, and every row's click listener forwards to onViewClicked, which switches on the
 * clicked view's id. unbind reverses this once, clearing the fields and detaching the listeners.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each row view is kept here only so that unbind can later remove its listener.
   */
  private View userZlxxView;

  private View userJfxxView;

  private View userSmrzView;

  private View userXszfzzqyView;

  private View userCnjyjlView;

  private View userInfoView;

  private View logoutView;

  private View freebackView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from source or is not a
    // TextView, so the layout must contain all three ids.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'tvUserMobile'", TextView.class);
    target.tvCertificationState = Utils.findRequiredViewAsType(source, R.id.certificationState, "field 'tvCertificationState'", TextView.class);
    // The error text names the method, so a missing row id points to onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_zlxx, "method 'onViewClicked'");
    userZlxxView = view;
    // The debouncing listener ignores a click that follows right after one it has just delivered.
    // Together with @SingleClick on the target method, this filters double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_jfxx, "method 'onViewClicked'");
    userJfxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_smrz, "method 'onViewClicked'");
    userSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xszfzzqy, "method 'onViewClicked'");
    userXszfzzqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_cnjyjl, "method 'onViewClicked'");
    userCnjyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onViewClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freeback, "method 'onViewClicked'");
    freebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so they no longer point into the discarded layout.
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvCertificationState = null;

    // Removing the listener drops the view's reference to the fragment before the view field is
    // cleared.
    userZlxxView.setOnClickListener(null);
    userZlxxView = null;
    userJfxxView.setOnClickListener(null);
    userJfxxView = null;
    userSmrzView.setOnClickListener(null);
    userSmrzView = null;
    userXszfzzqyView.setOnClickListener(null);
    userXszfzzqyView = null;
    userCnjyjlView.setOnClickListener(null);
    userCnjyjlView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    freebackView.setOnClickListener(null);
    freebackView = null;
  }
}
