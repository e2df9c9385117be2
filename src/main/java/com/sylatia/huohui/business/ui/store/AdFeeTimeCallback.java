/*
 * Binds an AdFeeActivity once at creation and turns each ApiHelper result into a static handler
 * call. It is built only through create, since the constructor is private.
 */
package com.sylatia.huohui.business.ui.store;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Result listener that holds one AdFeeActivity and passes each response to
 * AdFeeActivity.handleFeeSummaryResult.
 */
final class AdFeeTimeCallback implements ApiHelper.ApiCallback {
    private final AdFeeActivity activity;

    private AdFeeTimeCallback(AdFeeActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(AdFeeActivity activity) {
        return new AdFeeTimeCallback(activity);
    }

    @Override
    public void onResult(ApiResponse response) {
        // The response is forwarded untouched, so handleFeeSummaryResult must tell success from
        // failure itself.
        AdFeeActivity.handleFeeSummaryResult(activity, response);
    }
}
