package com.sylatia.huohui.business.ui.store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;

/**
 * Holds the request map built before the dialog was shown, so SubAccountActivity.handleDeleteConfirm
 * receives that same map object when a button is pressed.
 */
final class SubAccountDialogCallback implements MaterialDialog.SingleButtonCallback {
    private final SubAccountActivity activity;
    private final HashMap map;

    private SubAccountDialogCallback(SubAccountActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    public static MaterialDialog.SingleButtonCallback create(SubAccountActivity activity, HashMap map) {
        return new SubAccountDialogCallback(activity, map);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SubAccountActivity.handleDeleteConfirm(activity, map, dialog, which);
    }
}
