package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Forwards the dialog and the pressed action to handleDialogShow on the given activity. There is
 * one instance per activity, unlike the shared dismiss listener.
 */
final class SubAccountDialogListener implements MaterialDialog.SingleButtonCallback {
  private final SubAccountMainActivity subAccountActivity;

  private SubAccountDialogListener(SubAccountMainActivity subAccountActivity) {
    this.subAccountActivity = subAccountActivity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    subAccountActivity.handleDialogShow(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(SubAccountMainActivity subAccountActivity) {
    return new SubAccountDialogListener(subAccountActivity);
  }
}
