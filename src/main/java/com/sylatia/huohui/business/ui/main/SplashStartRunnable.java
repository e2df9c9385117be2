/*
 * Wraps SplashActivity.navigateToHome as a Runnable, so the navigation can be handed to any API
 * that takes one. Each run calls that method once.
 */
package com.sylatia.huohui.business.ui.main;

final class SplashStartRunnable implements Runnable {
  private final SplashActivity splashActivity;

  private SplashStartRunnable(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  @Override
  public void run() {
    splashActivity.navigateToHome();
  }

  public static Runnable create(SplashActivity splashActivity) {
    return new SplashStartRunnable(splashActivity);
  }
}
