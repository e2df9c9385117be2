/*
 * Wires SubAccountMainActivity's views for ButterKnife. The constructor looks up the title view
 * and two clickable views in the given source, and attaches debounced listeners that call
 * scanQrCode and logout. unbind undoes all of that. Binding must happen before the activity reads
 * tvTitle, and unbind may run only once.
 */
package com.sylatia.huohui.business.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class SubAccountMainActivity_ViewBinding implements Unbinder {
  private SubAccountMainActivity target;

  /**
   * Kept so that unbind can detach the click listener. The activity has no field for this view,
   * and the same holds for logoutView.
   */
  private View scanQrCodeView;

  private View logoutView;

  @UiThread
  public SubAccountMainActivity_ViewBinding(final SubAccountMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan_qr_code, "method 'scanQrCode'");
    scanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAccountMainActivity target = this.target;
    // A second unbind finds target already null and fails here, instead of touching views that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    scanQrCodeView.setOnClickListener(null);
    scanQrCodeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
