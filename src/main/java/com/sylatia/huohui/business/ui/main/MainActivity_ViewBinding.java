/*
 * Links MainActivity's annotated fields and click methods to views under a given layout root. The
 * constructor finds each required view, stores it in the target's field where one exists, and
 * attaches a debouncing click listener that calls the matching handler. The nine clickable views
 * are kept here so that unbind can remove their listeners. unbind may run once: it nulls the
 * target first and throws on any later call.
 */
package com.sylatia.huohui.business.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.business.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These fields are used only by unbind. tv_info and tv_action are also assigned into the
     * activity's fields; the other seven clickable views have no field there.
     */
    private View infoView;
    private View detailsView;
    private View turnoverView;
    private View rechargeView;
    private View vipView;
    private View subAccountView;
    private View scanCodeView;
    private View faqView;
    private View dataCenterView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // View-only fields use findRequiredViewAsType, which looks up and casts in one call. It
        // throws if the layout lacks the id or holds another view class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvVipExpire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tvVipExpire'", TextView.class);
        // tv_info is both a field and a click target. It is found once, cast into tvInfo, and the
        // same view receives the listener, so the field and the clickable view are never two
        // different objects.
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'info'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        infoView = view;
        // Each listener forwards through the final target parameter, so it holds the activity
        // until unbind clears it. Debouncing stops a double tap from starting two
        // StoreInfoActivity screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.info();
            }
        });
        target.rlTopActionBar = Utils.findRequiredViewAsType(source, R.id.rl_top_action_bar, "field 'rlTopActionBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'details'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        detailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.details();
            }
        });
        target.llVipExpire = Utils.findRequiredViewAsType(source, R.id.ll_vip_expire, "field 'llVipExpire'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_turnover, "method 'turnover'");
        turnoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.turnover();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'recharge'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "method 'vip'");
        vipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.vip();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sub_account, "method 'subAccount'");
        subAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.subAccount();
            }
        });
        // The scan button's click goes to scanCode, which runs the permission check before any
        // camera screen opens.
        view = Utils.findRequiredView(source, R.id.btn_scan_code_send_packet, "method 'scanCode'");
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.scanCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_faq, "method 'faq'");
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq();
            }
        });
        // The data-center click goes to a handler that also finishes MainActivity.
        view = Utils.findRequiredView(source, R.id.ll_data_center, "method 'dataCenter'");
        dataCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.dataCenter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Nulling this.target before clearing fields makes a repeated unbind fail here with a
        // clear message. Otherwise it would fail with a NullPointerException on the already-nulled
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops later code from touching views of a layout that has
        // been unbound.
        target.tvTitle = null;
        target.tvAccountBalance = null;
        target.tvVipExpire = null;
        target.tvInfo = null;
        target.rlTopActionBar = null;
        target.tvAction = null;
        target.llVipExpire = null;

        // Removing each listener drops its reference to the activity; the view field is then
        // nulled too.
        infoView.setOnClickListener(null);
        infoView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
        turnoverView.setOnClickListener(null);
        turnoverView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        vipView.setOnClickListener(null);
        vipView = null;
        subAccountView.setOnClickListener(null);
        subAccountView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        dataCenterView.setOnClickListener(null);
        dataCenterView = null;
    }
}
