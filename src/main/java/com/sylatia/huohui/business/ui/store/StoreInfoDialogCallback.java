package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callback that forwards the dialog and the pressed action to StoreInfoActivity.handleLogoutConfirm
 * for the activity captured at creation.
 */
final class StoreInfoDialogCallback implements MaterialDialog.SingleButtonCallback {
    private final StoreInfoActivity activity;

    private StoreInfoDialogCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.SingleButtonCallback create(StoreInfoActivity activity) {
        return new StoreInfoDialogCallback(activity);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        StoreInfoActivity.handleLogoutConfirm(activity, dialog, which);
    }
}
