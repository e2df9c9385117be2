/*
 * Connects a LoginActivity to its inflated login layout. The constructor looks up each required
 * view by id and stores the two input fields and the verify-code button in the activity's fields.
 * It also attaches debouncing click listeners that call getVerifyCode, startLogin, left, right and
 * agreement on the activity. unbind reverses this by nulling the activity's fields and detaching
 * every listener, and it works once per binding because a second call finds the target already
 * cleared and throws.
 */
package com.sylatia.huohui.business.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners and drop the
     * references.
     */
    private View verifyCodeButtonView;
    private View loginButtonView;
    private View leftButtonView;
    private View rightButtonView;
    private View agreementView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        // The verify-code button is both a field and a click target, so it is looked up once as a
        // plain View and then cast to Button for the field, while the same View receives the
        // listener.
        View verifyCodeView = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
        target.btnGetVerifyCode = Utils.castView(verifyCodeView, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
        verifyCodeButtonView = verifyCodeView;
        verifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getVerifyCode();
            }
        });

        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        loginButtonView = Utils.findRequiredView(source, R.id.btn_login, "method 'startLogin'");
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startLogin();
            }
        });

        leftButtonView = Utils.findRequiredView(source, R.id.btn_left, "method 'left'");
        leftButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.left();
            }
        });

        rightButtonView = Utils.findRequiredView(source, R.id.btn_right, "method 'right'");
        rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.right();
            }
        });

        agreementView = Utils.findRequiredView(source, R.id.tv_accept_registration_agreement, "method 'agreement'");
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.agreement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local and nulling the field first makes unbind one-shot: a
        // repeated call sees null and throws IllegalStateException instead of touching the views
        // again.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etTelephone = null;
        target.btnGetVerifyCode = null;
        target.etVerifyCode = null;

        // Clearing each listener stops later clicks on these views from reaching the activity
        // after unbind.
        verifyCodeButtonView.setOnClickListener(null);
        verifyCodeButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
