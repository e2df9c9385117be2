package com.sylatia.huohui.business.ui.store;

import android.view.View;

import com.sylatia.common.ApiResponse;

/**
 * Like SubAccountDetailClickListener it keeps the ApiResponse given at creation, but routes the
 * click to SubAccountActivity.handleDeleteClick instead.
 */
final class SubAccountDismissClickListener implements View.OnClickListener {
    private final SubAccountActivity activity;
    private final ApiResponse result;

    private SubAccountDismissClickListener(SubAccountActivity activity, ApiResponse result) {
        this.activity = activity;
        this.result = result;
    }

    public static View.OnClickListener create(SubAccountActivity activity, ApiResponse result) {
        return new SubAccountDismissClickListener(activity, result);
    }

    @Override
    public void onClick(View v) {
        SubAccountActivity.handleDeleteClick(activity, result, v);
    }
}
