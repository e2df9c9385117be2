/*
 * Binds RechargeActivity's layout for ButterKnife. The constructor finds each required view in
 * source, assigns the activity's seven view fields, and attaches debounced click listeners that
 * call back, alipay and wechatPay. unbind reverses this by nulling those fields and removing the
 * listeners, and it fails if called a second time.
 */
package com.sylatia.huohui.business.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * References to the three clickable views are kept here because unbind must clear their
   * listeners. alipayView and wechatPayView have no matching field on the activity.
   */
  private View backView;

  private View alipayView;

  private View wechatPayView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a bound field and a click target. It is found once, cast to ImageView for
    // ivBack, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid repeat taps do not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tvAccountNo'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.rgPlusAmount = Utils.findRequiredViewAsType(source, R.id.rg_plus_amount, "field 'rgPlusAmount'", RadioGroupPlus.class);
    target.tvRechargeTipsLevel4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips_level_4, "field 'tvRechargeTipsLevel4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_by_alipay, "method 'alipay'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.alipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_by_wechat, "method 'wechatPay'");
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wechatPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccountNo = null;
    target.tvBank = null;
    target.tvAccount = null;
    target.rgPlusAmount = null;
    target.tvRechargeTipsLevel4 = null;

    backView.setOnClickListener(null);
    backView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
  }
}
