package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds no state, so one shared instance serves every dialog. Each click goes to
 * OrderActivity.handleDialogCancel.
 */
final class OrderDialogCloseCallback implements MaterialDialog.SingleButtonCallback {
    private static final OrderDialogCloseCallback instance = new OrderDialogCloseCallback();

    private OrderDialogCloseCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        OrderActivity.handleDialogCancel(dialog, which);
    }
}
