/*
 * Forwards MaterialDialog clicks to the static SubAccountMainActivity.handleDialogCancel. The
 * target is static and the class has no fields but its own instance, so the one shared INSTANCE
 * serves all dialogs.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SubAccountDialogCancelListener implements MaterialDialog.SingleButtonCallback {
  private static final SubAccountDialogCancelListener INSTANCE = new SubAccountDialogCancelListener();

  private SubAccountDialogCancelListener() {
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    SubAccountMainActivity.handleDialogCancel(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback getInstance() {
    return INSTANCE;
  }
}
