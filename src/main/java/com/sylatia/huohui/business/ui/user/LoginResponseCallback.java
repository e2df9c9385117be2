package com.sylatia.huohui.business.ui.user;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Holds the activity and progress dialog of one login request, so LoginActivity.handleLoginResult receives
 * them together with the server result.
 */
final class LoginResponseCallback implements ApiHelper.ApiCallback {
    private final LoginActivity activity;
    private final MaterialDialog dialog;

    private LoginResponseCallback(LoginActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Each request needs its own instance because each carries its own dialog.
     */
    public static ApiHelper.ApiCallback create(LoginActivity activity, MaterialDialog dialog) {
        return new LoginResponseCallback(activity, dialog);
    }

    @Override
    public void onResult(ApiResponse result) {
        LoginActivity.handleLoginResult(activity, dialog, result);
    }
}
