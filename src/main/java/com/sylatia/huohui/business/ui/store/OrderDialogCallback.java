package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

/**
 * Result listener that keeps the activity and the dialog given at creation. It hands both to
 * OrderActivity.handleOrderDetailResult with each response.
 */
final class OrderDialogCallback implements ApiHelper.ApiCallback {
    private final OrderActivity activity;
    private final MaterialDialog dialog;

    private OrderDialogCallback(OrderActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ApiHelper.ApiCallback create(OrderActivity activity, MaterialDialog dialog) {
        return new OrderDialogCallback(activity, dialog);
    }

    @Override
    public void onResult(ApiResponse response) {
        OrderActivity.handleOrderDetailResult(activity, dialog, response);
    }
}
