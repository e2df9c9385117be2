/*
 * Links an ApiHelper request back to OrderActivity by holding the activity and calling a static
 * handler with it. Instances come only from create.
 */
package com.sylatia.huohui.business.ui.store;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Result listener that holds one OrderActivity and passes each response to
 * OrderActivity.handleCustomerResult.
 */
final class OrderCallback implements ApiHelper.ApiCallback {
    private final OrderActivity activity;

    private OrderCallback(OrderActivity activity) {
        this.activity = activity;
    }

    public static ApiHelper.ApiCallback create(OrderActivity activity) {
        return new OrderCallback(activity);
    }

    @Override
    public void onResult(ApiResponse response) {
        // The response is handed over unchanged, so handleCustomerResult decides what counts as
        // failure.
        OrderActivity.handleCustomerResult(activity, response);
    }
}
