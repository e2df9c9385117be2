package com.sylatia.huohui.business.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A stateless callback shared as one instance. Every button press passes its dialog and action
 * unchanged to LoginActivity.handleDialogDismiss.
 */
final class LoginDialogDismissListener implements MaterialDialog.SingleButtonCallback {
    private static final LoginDialogDismissListener INSTANCE = new LoginDialogDismissListener();

    private LoginDialogDismissListener() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        LoginActivity.handleDialogDismiss(dialog, which);
    }
}
