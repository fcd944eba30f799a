/*
 * Connects SetNewPwdFragment's two password fields and its setNewPwd view to the fragment. The
 * constructor fills the fields and installs a debounced listener that calls onViewClicked. unbind
 * removes the listener and nulls every reference, and it works only once.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

/**
 * Binds SetNewPwdFragment's two password fields and forwards the setNewPwd click to
 * onViewClicked.
 */
public class SetNewPwdFragment_ViewBinding implements Unbinder {
  private SetNewPwdFragment target;

  private View setNewPwdView;

  public SetNewPwdFragment_ViewBinding(final SetNewPwdFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setNewPwd, "method 'onViewClicked'");
    setNewPwdView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword1 = null;
    target.etPassword2 = null;

    setNewPwdView.setOnClickListener(null);
    setNewPwdView = null;
  }
}
