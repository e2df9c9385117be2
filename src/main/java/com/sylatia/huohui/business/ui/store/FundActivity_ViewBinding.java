/*
 * Binds FundActivity's back icon, title, XRecyclerView and selected-time label from the source
 * view, and attaches debouncing listeners. The back icon calls back(), and the ll_select_time view
 * calls time() to open the month picker. Both clickable views are stored so unbind can remove
 * their listeners after clearing the target's fields.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FundActivity_ViewBinding implements Unbinder {
  private FundActivity target;

  private View viewBack;

  /**
   * The time row has no field on the activity; this reference exists only for unbind.
   */
  private View viewSelectTime;

  @UiThread
  public FundActivity_ViewBinding(final FundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    // The tap target is ll_select_time, a different view from the tv_select_time label bound
    // above.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'time'");
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.time();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xRecyclerView = null;
    target.tvSelectTime = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
  }
}
