/*
 * Connects StoreInfoActivity to its layout. The constructor fills ivBack, tvTitle and the three
 * store text fields from their ids, and sets debounced click listeners that call back() for
 * iv_back and logout() for btn_logout. unbind clears those fields and listeners once, so the views
 * stop referring to the activity after it is torn down.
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

public class StoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect being called twice.
     */
    private StoreInfoActivity target;

    /**
     * Held only so that unbind can detach their listeners; the text views need no such field,
     * since they have no listener.
     */
    private View backView;
    private View logoutView;

    @UiThread
    public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
        this.target = target;

        View view;
        // The view for iv_back is used twice, as the ivBack field and as the back() click target,
        // so it is looked up once and cast. Both the lookup and the cast throw
        // IllegalStateException with this description if the id is missing or has the wrong type.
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
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreTelephone = Utils.findRequiredViewAsType(source, R.id.tv_store_telephone, "field 'tvStoreTelephone'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        logoutView = view;
        // The debounced listener drops a tap that comes before the previous debounced tap has been
        // handled, so repeated fast taps open one confirm dialog rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.logout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreInfoActivity target = this.target;
        // unbind may run only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvStoreName = null;
        target.tvStoreTelephone = null;
        target.tvStoreAddress = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        backView.setOnClickListener(null);
        backView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
