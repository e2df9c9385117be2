/*
 * Routes MaterialDialog button clicks to the static MainActivity.handleDialogCancel. It keeps no
 * per-dialog state, so one shared instance is created when the class loads, and getInstance
 * returns it for every dialog.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainDialogCancelListener implements MaterialDialog.SingleButtonCallback {
  private static final MainDialogCancelListener INSTANCE = new MainDialogCancelListener();

  private MainDialogCancelListener() {
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    MainActivity.handleDialogCancel(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback getInstance() {
    return INSTANCE;
  }
}
