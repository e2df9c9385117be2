package com.sylatia.huohui.business.ui.user;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the activity and forwards every call of onSelection to LoginActivity.handleItemSelect. That method's
 * boolean is returned unchanged.
 */
final class LoginItemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    private final LoginActivity activity;

    private LoginItemSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.ListCallbackSingleChoice create(LoginActivity activity) {
        return new LoginItemSelectListener(activity);
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        return LoginActivity.handleEnvSelected(activity, dialog, view, which, text);
    }
}
