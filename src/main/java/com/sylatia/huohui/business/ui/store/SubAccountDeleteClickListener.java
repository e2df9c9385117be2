/*
 * Holds the activity and one ApiResponse fixed at creation, and passes both, with the tapped view,
 * to SubAccountActivity.handleDeleteClick on each click. The private constructor leaves create as
 * the only way to build one, and every call returns a new instance.
 */
package com.sylatia.huohui.business.ui.store;

import android.view.View;

import com.sylatia.common.ApiResponse;

/**
 * Like SubAccountEditClickListener it keeps the ApiResponse given at creation, but routes the
 * click to SubAccountActivity.handleDeleteClick instead.
 */
final class SubAccountDeleteClickListener implements View.OnClickListener {
    private final SubAccountActivity activity;
    private final ApiResponse result;

    private SubAccountDeleteClickListener(SubAccountActivity activity, ApiResponse result) {
        this.activity = activity;
        this.result = result;
    }

    public static View.OnClickListener create(SubAccountActivity activity, ApiResponse result) {
        return new SubAccountDeleteClickListener(activity, result);
    }

    @Override
    public void onClick(View v) {
        SubAccountActivity.handleDeleteClick(activity, result, v);
    }
}
