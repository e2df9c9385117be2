/*
 * Adapts a MaterialDialog single-button callback to SubAccountMainActivity. Each instance is bound
 * to one activity through create. It forwards every click, with its dialog and action, to
 * handleDialogButton on that activity.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SubAccountDialogButtonListener implements MaterialDialog.SingleButtonCallback {
  private final SubAccountMainActivity subAccountActivity;

  private SubAccountDialogButtonListener(SubAccountMainActivity subAccountActivity) {
    this.subAccountActivity = subAccountActivity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    subAccountActivity.handleDialogButton(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(SubAccountMainActivity subAccountActivity) {
    return new SubAccountDialogButtonListener(subAccountActivity);
  }
}
