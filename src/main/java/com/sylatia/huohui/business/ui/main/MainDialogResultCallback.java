/*
 * Bridges an ApiHelper request back to MainActivity. It captures the activity and the dialog that
 * was open when the request started. When the result arrives, it hands both, with the response, to
 * handleAccountResult.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

final class MainDialogResultCallback implements ApiHelper.ApiCallback {
  private final MainActivity mainActivity;

  private final MaterialDialog dialog;

  private MainDialogResultCallback(MainActivity mainActivity, MaterialDialog dialog) {
    this.mainActivity = mainActivity;
    this.dialog = dialog;
  }

  @Override
  public void onResult(ApiResponse response) {
    mainActivity.handleAccountResult(dialog, response);
  }

  public static ApiHelper.ApiCallback create(MainActivity mainActivity, MaterialDialog dialog) {
    return new MainDialogResultCallback(mainActivity, dialog);
  }
}
