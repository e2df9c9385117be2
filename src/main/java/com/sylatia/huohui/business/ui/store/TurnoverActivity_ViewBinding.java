/*
 * Binds TurnoverActivity's views into its fields and wires the back arrow to back() and the
 * ll_select_time view to time(). unbind clears the fields and listeners and may run only once.
 * ll_select_time has no field in the activity, so it is looked up only to attach a listener and
 * kept in selectTimeView for later removal.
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

public class TurnoverActivity_ViewBinding implements Unbinder {
  private TurnoverActivity target;

  private View ivBackView;
  private View selectTimeView;

  @UiThread
  public TurnoverActivity_ViewBinding(TurnoverActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent, so a layout missing any of
    // these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing turns rapid repeated taps into a single back() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvTotalTurnover = Utils.findRequiredViewAsType(source, R.id.tv_total_turnover, "field 'tvTotalTurnover'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    // The description names only the method because this view has no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'time'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xRecyclerView = null;
    target.tvTotalTurnover = null;
    target.tvSelectTime = null;

    // Taking the listeners off means the views no longer hold references back to this binding or
    // its former activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
