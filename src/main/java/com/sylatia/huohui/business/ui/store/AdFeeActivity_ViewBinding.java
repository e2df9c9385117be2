/*
 * Binds AdFeeActivity's title, header text views and XRecyclerView from the source view, and
 * routes back-icon taps through a debouncing listener to target.back(). The back view is held so
 * unbind can clear its listener. unbind also nulls each bound field and throws if called a second
 * time.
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

public class AdFeeActivity_ViewBinding implements Unbinder {
  private AdFeeActivity target;

  /**
   * Held only for unbind, which removes its click listener.
   */
  private View viewBack;

  @UiThread
  public AdFeeActivity_ViewBinding(final AdFeeActivity target, View source) {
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
    target.tvYetAdFee = Utils.findRequiredViewAsType(source, R.id.tv_yet_ad_fee, "field 'tvYetAdFee'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up as XRecyclerView, so if x_recycler_view in the layout is a plain RecyclerView,
    // binding fails at this point.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdFeeActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvYetAdFee = null;
    target.tvTime = null;
    target.xRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
