package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Same shape as SubAccountResultCallback but routes the result to SubAccountActivity.handleUpdateResult,
 * so the two must not be swapped when wiring requests.
 */
final class SubAccountRefreshCallback implements ApiHelper.ApiCallback {
    private final SubAccountActivity activity;
    private final MaterialDialog dialog;

    private SubAccountRefreshCallback(SubAccountActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ApiHelper.ApiCallback create(SubAccountActivity activity, MaterialDialog dialog) {
        return new SubAccountRefreshCallback(activity, dialog);
    }

    @Override
    public void onResult(ApiResponse result) {
        SubAccountActivity.handleUpdateResult(activity, dialog, result);
    }
}
