package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Forwards the dialog and the pressed action to handleLogoutConfirm on the given activity. There is
 * one instance per activity, unlike the shared dismiss listener.
 */
final class SubAccountLogoutListener implements MaterialDialog.SingleButtonCallback {
  private final SubAccountMainActivity subAccountActivity;

  private SubAccountLogoutListener(SubAccountMainActivity subAccountActivity) {
    this.subAccountActivity = subAccountActivity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    subAccountActivity.handleLogoutConfirm(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(SubAccountMainActivity subAccountActivity) {
    return new SubAccountLogoutListener(subAccountActivity);
  }
}
