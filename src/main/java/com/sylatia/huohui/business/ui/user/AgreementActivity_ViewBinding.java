/*
 * Connects AgreementActivity's ivBack, tvTitle and wvContent fields to views found in the source
 * view, and sends debounced clicks on the back image to back(). unbind reverses this by clearing
 * the fields and the click listener.
 */
package com.sylatia.huohui.business.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View viewIvBack;

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names both the field and the
    // method. The same view object is kept in viewIvBack so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wvContent = null;

    // The listener is detached from the kept view so the view no longer holds the anonymous
    // listener, which refers to the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
