package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SubAccountDismissCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Stateless, so a single shared instance serves every dialog; it forwards dialog and action
     * straight to SubAccountActivity.handleDialogCancel.
     */
    private static final SubAccountDismissCallback INSTANCE = new SubAccountDismissCallback();

    private SubAccountDismissCallback() {}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SubAccountActivity.handleDialogCancel(dialog, which);
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }
}
