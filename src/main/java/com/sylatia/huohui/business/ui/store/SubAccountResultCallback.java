package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Sends the API result to SubAccountActivity.handleAccountListResult with the dialog captured at creation; it
 * differs from SubAccountRefreshCallback only in the handler called.
 */
final class SubAccountResultCallback implements ApiHelper.ApiCallback {
    private final SubAccountActivity activity;
    private final MaterialDialog dialog;

    private SubAccountResultCallback(SubAccountActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ApiHelper.ApiCallback create(SubAccountActivity activity, MaterialDialog dialog) {
        return new SubAccountResultCallback(activity, dialog);
    }

    @Override
    public void onResult(ApiResponse result) {
        SubAccountActivity.handleAccountListResult(activity, dialog, result);
    }
}
