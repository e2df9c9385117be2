/*
 * Passes every result, success or failure alike, with the stored activity to
 * LoginActivity.handleVerifyCodeResult, which must check the code itself. This implements
 * ApiHelper's one-method ApiCallback, not the two-method ApiCallback in com.sylatia.common. create
 * returns a new instance on each call.
 */
package com.sylatia.huohui.business.ui.user;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * A per-request callback holding the activity. Every result goes to
 * LoginActivity.handleVerifyCodeResult.
 */
final class LoginVerifyCodeCallback implements ApiHelper.ApiCallback {
    private final LoginActivity activity;

    private LoginVerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(LoginActivity activity) {
        return new LoginVerifyCodeCallback(activity);
    }

    @Override
    public void onResult(ApiResponse result) {
        LoginActivity.handleVerifyCodeResult(activity, result);
    }
}
