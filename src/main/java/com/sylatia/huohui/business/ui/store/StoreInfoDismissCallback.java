package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class StoreInfoDismissCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * One shared instance is enough because the callback keeps no state; it only forwards dialog
     * and action to StoreInfoActivity.handleDialogCancel.
     */
    private static final StoreInfoDismissCallback INSTANCE = new StoreInfoDismissCallback();

    private StoreInfoDismissCallback() {}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        StoreInfoActivity.handleDialogCancel(dialog, which);
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }
}
