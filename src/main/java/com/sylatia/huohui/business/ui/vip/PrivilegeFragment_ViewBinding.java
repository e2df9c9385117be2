/*
 * Wires the recharge button of a PrivilegeFragment's view to its recharge method through a
 * debouncing click listener. unbind removes that listener once and throws on a repeated call.
 */
package com.sylatia.huohui.business.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class PrivilegeFragment_ViewBinding implements Unbinder {
    private PrivilegeFragment target;

    private View rechargeButtonView;

    @UiThread
    public PrivilegeFragment_ViewBinding(final PrivilegeFragment target, View source) {
        this.target = target;

        rechargeButtonView = Utils.findRequiredView(source, R.id.btn_recharge, "method 'recharge'");
        rechargeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recharge();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the button was bound, so there are no target fields to null; clearing target is
        // what marks the binding as used.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        rechargeButtonView.setOnClickListener(null);
        rechargeButtonView = null;
    }
}
