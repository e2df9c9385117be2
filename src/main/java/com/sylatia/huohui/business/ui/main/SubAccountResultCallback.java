/*
 * Returns an ApiHelper response to SubAccountMainActivity by calling handleOperatorResult,
 * together with the dialog captured at creation. Keeping the dialog in the callback lets the
 * handler act on the same dialog that was showing when the request began.
 */
package com.sylatia.huohui.business.ui.main;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

final class SubAccountResultCallback implements ApiHelper.ApiCallback {
  private final SubAccountMainActivity subAccountActivity;

  private final MaterialDialog dialog;

  private SubAccountResultCallback(SubAccountMainActivity subAccountActivity, MaterialDialog dialog) {
    this.subAccountActivity = subAccountActivity;
    this.dialog = dialog;
  }

  @Override
  public void onResult(ApiResponse response) {
    subAccountActivity.handleOperatorResult(dialog, response);
  }

  public static ApiHelper.ApiCallback create(SubAccountMainActivity subAccountActivity, MaterialDialog dialog) {
    return new SubAccountResultCallback(subAccountActivity, dialog);
  }
}
