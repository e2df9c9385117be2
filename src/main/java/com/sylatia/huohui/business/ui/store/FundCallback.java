package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Result listener that keeps the activity and the dialog given at creation. It hands both to
 * FundActivity.handleFundListResult along with each response.
 */
final class FundCallback implements ApiHelper.ApiCallback {
    private final FundActivity activity;
    private final MaterialDialog dialog;

    private FundCallback(FundActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ApiHelper.ApiCallback create(FundActivity activity, MaterialDialog dialog) {
        return new FundCallback(activity, dialog);
    }

    @Override
    public void onResult(ApiResponse response) {
        FundActivity.handleFundListResult(activity, dialog, response);
    }
}
