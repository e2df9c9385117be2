/*
 * Receives the result of an ApiHelper request for SplashActivity and passes the response to
 * saveCompanyInfo whatever its code. This class does no checking of its own.
 */
package com.sylatia.huohui.business.ui.main;

import com.sylatia.common.ApiResponse;
import com.sylatia.huohui.business.util.ApiHelper;

final class SplashResultCallback implements ApiHelper.ApiCallback {
  private final SplashActivity splashActivity;

  private SplashResultCallback(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  @Override
  public void onResult(ApiResponse response) {
    splashActivity.saveCompanyInfo(response);
  }

  public static ApiHelper.ApiCallback create(SplashActivity splashActivity) {
    return new SplashResultCallback(splashActivity);
  }
}
