package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SubAccountDismissCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Stateless, so a single shared instance serves every dialog; it forwards dialog and action
     * straight to SubAccountActivity.access$1300.
     */
    private static final SubAccountDismissCallback INSTANCE = new SubAccountDismissCallback();

    private SubAccountDismissCallback() {}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SubAccountActivity.access$1300(dialog, which);
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }
}
