package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds no state, so one shared instance serves every dialog. Each click goes to
 * OrderActivity.handleDialogDismiss.
 */
final class OrderDialogDismissCallback implements MaterialDialog.SingleButtonCallback {
    private static final OrderDialogDismissCallback instance = new OrderDialogDismissCallback();

    private OrderDialogDismissCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        OrderActivity.handleDialogDismiss(dialog, which);
    }
}
