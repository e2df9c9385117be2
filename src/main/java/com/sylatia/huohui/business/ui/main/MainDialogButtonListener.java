/*
 * Adapts a MaterialDialog single-button callback to MainActivity. Each instance holds one activity
 * and forwards every click, with its dialog and pressed action, to that activity's
 * handleDialogButton.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainDialogButtonListener implements MaterialDialog.SingleButtonCallback {
  private final MainActivity mainActivity;

  private MainDialogButtonListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    mainActivity.handleDialogButton(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity mainActivity) {
    return new MainDialogButtonListener(mainActivity);
  }
}
