/*
 * Turns a MaterialDialog button press into a static OrderActivity call, with the activity fixed at
 * creation. The private constructor leaves create as the only way to build one.
 */
package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button listener that holds one OrderActivity and passes the dialog and button to
 * OrderActivity.handleSendConfirm.
 */
final class OrderConfirmCallback implements MaterialDialog.SingleButtonCallback {
    private final OrderActivity activity;

    private OrderConfirmCallback(OrderActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.SingleButtonCallback create(OrderActivity activity) {
        return new OrderConfirmCallback(activity);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // This listener neither dismisses the dialog nor inspects which button fired; both go to
        // the handler exactly as received.
        OrderActivity.handleSendConfirm(activity, dialog, which);
    }
}
