/*
 * Wires RegisterFragment's views from the inflated source: four EditText fields found by type,
 * three views that are both fields and click targets, and two views that only take clicks. Each
 * click target gets its own DebouncingOnClickListener that calls onViewClicked, so a single method
 * switches on the view id. unbind clears the fields and listeners exactly once, and a second call
 * throws IllegalStateException.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class RegisterFragment_ViewBinding implements Unbinder {

    /**
     * The fragment that receives the bindings. unbind sets it to null, which is how a repeat
     * unbind is detected.
     */
    private RegisterFragment target;

    @UiThread
    public RegisterFragment_ViewBinding(
            RegisterFragment target, View source
    ) {
        this.target = target;

        // findRequiredViewAsType reports an error instead of returning null when the id is missing
        // or the view has another type. The quoted text names the field in that error.
        target.etMobile = Utils.findRequiredViewAsType(
                source,
                R.id.mobile,
                "field 'etMobile'",
                EditText.class
        );

        target.etVerCode = Utils.findRequiredViewAsType(
                source,
                R.id.verCode,
                "field 'etVerCode'",
                EditText.class
        );

        target.etPassword1 = Utils.findRequiredViewAsType(
                source,
                R.id.password1,
                "field 'etPassword1'",
                EditText.class
        );

        target.etPassword2 = Utils.findRequiredViewAsType(
                source,
                R.id.password2,
                "field 'etPassword2'",
                EditText.class
        );

        // When a view is both a field and a click target, it is looked up once and then cast to
        // the field's type, so one lookup serves both uses.
        View view = Utils.findRequiredView(
                source,
                R.id.checkUserAgreement,
                "field 'ivCheckUserAgreement' and method 'onViewClicked'"
        );
        target.ivCheckUserAgreement = Utils.castView(
                view,
                R.id.checkUserAgreement,
                "field 'ivCheckUserAgreement'",
                ImageView.class
        );

        // The *View fields keep each clicked view so unbind can remove exactly the listeners set
        // here.
        checkUserAgreementView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });

        // The local view is reused for every lookup. Each result is saved in its own *View field
        // before reassignment, so unbind can still reach it.
        view = Utils.findRequiredView(
                source,
                R.id.sendVerCode,
                "field 'getCode' and method 'onViewClicked'"
        );
        target.getCode = Utils.castView(
                view,
                R.id.sendVerCode,
                "field 'getCode'",
                Button.class
        );

        sendVerCodeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });

        // The fragment's afterTextChanged also enables and disables this button. A disabled view
        // does not deliver clicks, so onViewClicked sees register clicks only while it is enabled.
        view = Utils.findRequiredView(
                source,
                R.id.register,
                "field 'btnRegister' and method 'onViewClicked'"
        );
        target.btnRegister = Utils.castView(
                view,
                R.id.register,
                "field 'btnRegister'",
                Button.class
        );

        registerView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });

        // goLogin and user_agreement have no fragment field, so only the saved view and the click
        // listener are set.
        view = Utils.findRequiredView(
                source,
                R.id.goLogin,
                "method 'onViewClicked'"
        );

        goLoginView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });

        view = Utils.findRequiredView(
                source,
                R.id.user_agreement,
                "method 'onViewClicked'"
        );

        userAgreementView = view;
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
        RegisterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etMobile = null;
        target.etVerCode = null;
        target.etPassword1 = null;
        target.etPassword2 = null;
        target.ivCheckUserAgreement = null;
        // Setting getCode to null lets the fragment's countdown handler see null and stop touching
        // the button.
        target.getCode = null;
        target.btnRegister = null;
        // Each listener is removed through the view saved at bind time. The reference is then
        // dropped, so the binding keeps no views.
        checkUserAgreementView.setOnClickListener(null);
        checkUserAgreementView = null;
        sendVerCodeView.setOnClickListener(null);
        sendVerCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        goLoginView.setOnClickListener(null);
        goLoginView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
    }

    /**
     * These hold the click-target views that unbind needs in order to remove their listeners.
     */
    private View checkUserAgreementView;
    private View sendVerCodeView;
    private View registerView;
    private View goLoginView;
    private View userAgreementView;
}
