package com.sylatia.huohui.business.ui.store;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Hands each API result to TurnoverActivity.handleOrderListResult for the activity captured at creation; it
 * keeps no other state.
 */
final class TurnoverResultCallback implements ApiHelper.ApiCallback {
    private final TurnoverActivity activity;

    private TurnoverResultCallback(TurnoverActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(TurnoverActivity activity) {
        return new TurnoverResultCallback(activity);
    }

    @Override
    public void onResult(ApiResponse result) {
        TurnoverActivity.handleOrderListResult(activity, result);
    }
}
