package com.sylatia.huohui.business.ui.user;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * A per-request callback holding the activity. Every result goes to
 * LoginActivity.handleVerifyCodeResult.
 */
final class LoginErrorCallback implements ApiHelper.ApiCallback {
    private final LoginActivity activity;

    private LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(LoginActivity activity) {
        return new LoginErrorCallback(activity);
    }

    @Override
    public void onResult(ApiResponse result) {
        LoginActivity.handleVerifyCodeResult(activity, result);
    }
}
