package com.sylatia.huohui.business.ui.store;

import android.view.View;

import com.sylatia.common.ApiResponse;

/**
 * Ties one ApiResponse to a view click, so SubAccountActivity.handleEditClick gets that response
 * together with the tapped view.
 */
final class SubAccountEditClickListener implements View.OnClickListener {
    private final SubAccountActivity activity;
    private final ApiResponse result;

    private SubAccountEditClickListener(SubAccountActivity activity, ApiResponse result) {
        this.activity = activity;
        this.result = result;
    }

    public static View.OnClickListener create(SubAccountActivity activity, ApiResponse result) {
        return new SubAccountEditClickListener(activity, result);
    }

    @Override
    public void onClick(View v) {
        SubAccountActivity.handleEditClick(activity, result, v);
    }
}
