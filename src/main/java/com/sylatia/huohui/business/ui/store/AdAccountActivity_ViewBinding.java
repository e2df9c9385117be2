/*
 * Connects AdAccountActivity's annotated fields to views in the given source view and wires the
 * back icon to target.back(). The constructor looks up each id, failing if a required view is
 * missing or has the wrong type. It keeps the back view so unbind can remove its listener. unbind
 * clears the target and every bound field, and may run only once.
 */
package com.sylatia.huohui.business.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class AdAccountActivity_ViewBinding implements Unbinder {
  private AdAccountActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also assigned to
   * target.ivBack.
   */
  private View viewBack;

  @UiThread
  public AdAccountActivity_ViewBinding(final AdAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls back() just
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvGeneratedAddFee = Utils.findRequiredViewAsType(source, R.id.tv_generated_add_fee, "field 'tvGeneratedAddFee'", TextView.class);
    target.tvPaidAdFee = Utils.findRequiredViewAsType(source, R.id.tv_paid_ad_fee, "field 'tvPaidAdFee'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAccountActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBank = null;
    target.tvCardNo = null;
    target.tvGeneratedAddFee = null;
    target.tvPaidAdFee = null;
    target.tvAccountBalance = null;
    target.tvAccount = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
