/*
 * Forwards MaterialDialog clicks to the static SubAccountMainActivity.handleDialogDismiss. It has
 * no per-activity state, so the private constructor runs once for INSTANCE and getInstance always
 * returns that object.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SubAccountDialogDismissListener implements MaterialDialog.SingleButtonCallback {
  private static final SubAccountDialogDismissListener INSTANCE = new SubAccountDialogDismissListener();

  private SubAccountDialogDismissListener() {
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    SubAccountMainActivity.handleDialogDismiss(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback getInstance() {
    return INSTANCE;
  }
}
