/*
 * Wires LoginFragment to an inflated login layout. The constructor assigns the two input fields,
 * the password toggle icon and the login button by id and type. It also puts a debouncing listener
 * that forwards to onViewClicked on six views: the toggle, the login button, register, forgot
 * password, user agreement and privacy. unbind clears the four fragment fields, detaches and drops
 * the six listener views, and may be called only once.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These six views are kept only so that unbind can remove their listeners.
   */
  private View pwdStatusClickView;

  private View userLoginClickView;

  private View registerView;

  private View fogetPwdView;

  private View userAgreementView;

  private View privacyView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", EditText.class);
    // The toggle and the login button are both a fragment field and a click target, so one lookup
    // serves both: findRequiredView gets the view, and castView checks its type before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.pwdStatus, "field 'ivPwdStatus' and method 'onViewClicked'");
    target.ivPwdStatus = Utils.castView(view, R.id.pwdStatus, "field 'ivPwdStatus'", ImageView.class);
    pwdStatusClickView = view;
    // Each debouncing listener ignores a click that arrives before the previous one is handled,
    // and passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userLogin, "field 'btnUserLogin' and method 'onViewClicked'");
    target.btnUserLogin = Utils.castView(view, R.id.userLogin, "field 'btnUserLogin'", Button.class);
    userLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foget_pwd, "method 'onViewClicked'");
    fogetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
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
    LoginFragment target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first; then each click view loses its listener and its
    // reference.
    target.etMobile = null;
    target.etPassword = null;
    target.ivPwdStatus = null;
    target.btnUserLogin = null;

    pwdStatusClickView.setOnClickListener(null);
    pwdStatusClickView = null;
    userLoginClickView.setOnClickListener(null);
    userLoginClickView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    fogetPwdView.setOnClickListener(null);
    fogetPwdView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
