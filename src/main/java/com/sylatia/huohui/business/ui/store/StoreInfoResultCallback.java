package com.sylatia.huohui.business.ui.store;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Passes every API result to StoreInfoActivity.handleStoreResult; it keeps no state besides the activity
 * given at creation.
 */
final class StoreInfoResultCallback implements ApiHelper.ApiCallback {
    private final StoreInfoActivity activity;

    private StoreInfoResultCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(StoreInfoActivity activity) {
        return new StoreInfoResultCallback(activity);
    }

    @Override
    public void onResult(ApiResponse result) {
        StoreInfoActivity.handleStoreResult(activity, result);
    }
}
