/*
 * Connects VipActivity to its layout. The constructor fills ivBack, tvTitle and the FrameLayout
 * field content, and sets debounced click listeners: iv_back calls back(), tv_edit_doc calls
 * editDoc() and tv_privileges calls privileges(). unbind, allowed once, nulls those fields and
 * removes all three listeners, so that the views no longer hold the activity.
 */
package com.sylatia.huohui.business.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the binding as already
     * cleared.
     */
    private VipActivity target;

    /**
     * These three views carry click listeners and are kept only so that unbind can remove them;
     * tvTitle and content have none and are not kept.
     */
    private View backView;
    private View editDocView;
    private View privilegesView;

    @UiThread
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and used both as the ivBack field and as the back() click target.
        // A missing id or wrong type throws IllegalStateException quoting this description.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // content must be a FrameLayout in the layout, or the cast fails with an exception when
        // binding.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_doc, "method 'editDoc'");
        editDocView = view;
        // Debounced: a tap that arrives before the previous debounced tap has been handled is
        // dropped, including taps on the other two bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.editDoc();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privileges, "method 'privileges'");
        privilegesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.privileges();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipActivity target = this.target;
        // A second unbind throws here instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.content = null;

        // Each listener is removed before its field is nulled, so that no view keeps a reference
        // to the activity.
        backView.setOnClickListener(null);
        backView = null;
        editDocView.setOnClickListener(null);
        editDocView = null;
        privilegesView.setOnClickListener(null);
        privilegesView = null;
    }
}
