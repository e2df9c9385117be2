/*
 * Connects SubAccountActivity's view fields to the views in its layout and sends iv_back clicks to
 * back() and tv_action clicks to action(). unbind reverses all of it and may run only once. The
 * two clickable views are kept in fields only so unbind can take their listeners off again.
 */
package com.sylatia.huohui.business.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SubAccountActivity_ViewBinding implements Unbinder {
  private SubAccountActivity target;

  private View ivBackView;
  private View tvActionView;

  @UiThread
  public SubAccountActivity_ViewBinding(SubAccountActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when the id is missing or the view has another
    // type. A layout change therefore fails at bind time instead of leaving a null field.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap on
    // back calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'action'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    target.rlSubAccountEmpty = Utils.findRequiredViewAsType(source, R.id.rl_sub_account_empty, "field 'rlSubAccountEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAccountActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.rlSubAccountEmpty = null;

    // Removing the listeners stops the views from holding on to this binding and, through it, the
    // former target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
