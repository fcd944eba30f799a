/*
 * Binds the fragment's two EditText fields and the R.id.setNewPwd button from the inflated view.
 * Clicks on the button pass through a DebouncingOnClickListener to onViewClicked. unbind reverses
 * this once, nulling the fields and removing the listener; a second call throws
 * IllegalStateException.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class RealNameAuthFragment_ViewBinding implements Unbinder {

    private RealNameAuthFragment target;

    @UiThread
    public RealNameAuthFragment_ViewBinding(
            RealNameAuthFragment target,
            View source
    ) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(
                source,
                R.id.name,
                "field 'etName'",
                EditText.class
        );

        target.etIdcard = Utils.findRequiredViewAsType(
                source,
                R.id.idcard,
                "field 'etIdcard'",
                EditText.class
        );

        // The button has no field in the fragment, so the view is kept in setNewPwdView for unbind
        // to remove its listener later.
        View view = Utils.findRequiredView(
                source,
                R.id.setNewPwd,
                "method 'onViewClicked'"
        );
        setNewPwdView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
    }

    @Override
    public void unbind() {
        RealNameAuthFragment target = this.target;
        // The first unbind sets target to null, so this check rejects any repeat call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etName = null;
        target.etIdcard = null;
        setNewPwdView.setOnClickListener(null);
        setNewPwdView = null;
    }

    private View setNewPwdView;
}
