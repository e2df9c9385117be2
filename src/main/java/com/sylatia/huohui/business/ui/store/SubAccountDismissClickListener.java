package com.sylatia.huohui.business.ui.store;

import android.view.View;

import com.sylatia.common.ApiResponse;

/**
 * Like SubAccountDetailClickListener it keeps the ApiResponse given at creation, but routes the
 * click to SubAccountActivity$1.access$1300 instead.
 */
final class SubAccountDismissClickListener implements View.OnClickListener {
    private final SubAccountActivity$1 activity;
    private final ApiResponse result;

    private SubAccountDismissClickListener(SubAccountActivity$1 activity, ApiResponse result) {
        this.activity = activity;
        this.result = result;
    }

    public static View.OnClickListener create(SubAccountActivity$1 activity, ApiResponse result) {
        return new SubAccountDismissClickListener(activity, result);
    }

    @Override
    public void onClick(View v) {
        SubAccountActivity$1.access$1300(activity, result, v);
    }
}
