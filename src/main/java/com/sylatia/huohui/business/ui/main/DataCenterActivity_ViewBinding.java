/*
 * Links DataCenterActivity's annotated fields and click methods to views under a given layout
 * root. The constructor finds each required view, casts it into the target's field, and attaches a
 * debouncing click listener that forwards to the matching handler. Each clicked view is kept in a
 * field of this class so that unbind can later detach its listener. unbind clears the target
 * reference and throws if it is called again, so it may run at most once per binding.
 */
package com.sylatia.huohui.business.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class DataCenterActivity_ViewBinding implements Unbinder {
    private DataCenterActivity target;

    /**
     * One field per view that has a click handler. unbind uses these to remove listeners without
     * looking the views up again. ivStore and ivFaq are also assigned into the activity's fields.
     */
    private View storeView;
    private View faqView;
    private View turnOverView;
    private View adFeeView;
    private View accountView;
    private View sendPacketView;

    @UiThread
    public DataCenterActivity_ViewBinding(final DataCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The description string names
        // the field and method so that the error message points at the binding that failed.
        view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'store'");
        target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
        storeView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread. A fast double tap therefore opens
        // StoreInfoActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.store();
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // step. It fails if the view is missing or has another class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSendPacket = Utils.findRequiredViewAsType(source, R.id.tv_send_packet, "field 'tvSendPacket'", TextView.class);
        target.ivSendPacket = Utils.findRequiredViewAsType(source, R.id.iv_send_packet, "field 'ivSendPacket'", ImageView.class);
        target.tvDataCenter = Utils.findRequiredViewAsType(source, R.id.tv_data_center, "field 'tvDataCenter'", TextView.class);
        target.ivDataCenter = Utils.findRequiredViewAsType(source, R.id.iv_data_center, "field 'ivDataCenter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_faq, "field 'ivFaq' and method 'faq'");
        target.ivFaq = Utils.castView(view, R.id.iv_faq, "field 'ivFaq'", ImageView.class);
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq();
            }
        });
        // btn_turnover, btn_ad_fee, btn_ad_account and ll_send_packet have no field in the
        // activity. They are looked up only to attach listeners, and only the local reference kept
        // here holds them.
        view = Utils.findRequiredView(source, R.id.btn_turnover, "method 'turnOver'");
        turnOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.turnOver();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ad_fee, "method 'adFee'");
        adFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.adFee();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ad_account, "method 'account'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.account();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_packet, "method 'sendPacket'");
        sendPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendPacket();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataCenterActivity target = this.target;
        // The target is read into a local and this.target is nulled before anything else. A second
        // unbind then fails here instead of throwing a NullPointerException on the already-cleared
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStore = null;
        target.tvTitle = null;
        target.tvSendPacket = null;
        target.ivSendPacket = null;
        target.tvDataCenter = null;
        target.ivDataCenter = null;
        target.ivFaq = null;

        // Each anonymous listener captures the final target parameter. Removing the listeners
        // means the views no longer keep the activity reachable once the bindings are cleared.
        storeView.setOnClickListener(null);
        storeView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        turnOverView.setOnClickListener(null);
        turnOverView = null;
        adFeeView.setOnClickListener(null);
        adFeeView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        sendPacketView.setOnClickListener(null);
        sendPacketView = null;
    }
}
