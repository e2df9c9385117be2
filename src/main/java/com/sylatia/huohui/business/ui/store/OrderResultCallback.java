/*
 * Adapts OrderActivity to ApiHelper.ApiCallback: each API result goes to
 * OrderActivity.handleSendResult together with the activity and the MaterialDialog captured by
 * create, so the handler works on that same dialog.
 */
package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

final class OrderResultCallback implements ApiHelper.ApiCallback {
    private final OrderActivity activity;
    private final MaterialDialog dialog;

    private OrderResultCallback(OrderActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ApiHelper.ApiCallback create(OrderActivity activity, MaterialDialog dialog) {
        return new OrderResultCallback(activity, dialog);
    }

    @Override
    public void onResult(ApiResponse result) {
        OrderActivity.handleSendResult(activity, dialog, result);
    }
}
