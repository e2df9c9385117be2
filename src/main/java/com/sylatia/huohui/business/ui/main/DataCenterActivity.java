/*
 * Shows the data-center tab screen. onCreate inflates the layout, binds the annotated views, shows
 * the title bar, then colours the two bottom tabs so the data-center tab reads as active. Click
 * handlers, wired in by DataCenterActivity_ViewBinding, open the store, FAQ, turnover, ad fee and
 * ad account screens. The red-packet tab instead starts MainActivity and finishes this activity.
 */
package com.sylatia.huohui.business.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.ui.store.AdAccountActivity;
import com.sylatia.huohui.business.ui.store.AdFeeActivity;
import com.sylatia.huohui.business.ui.store.StoreInfoActivity;
import com.sylatia.huohui.business.ui.store.TurnoverActivity;
import com.sylatia.huohui.business.ui.user.FaqActivity;

public class DataCenterActivity extends BaseActivity {

    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_send_packet)
    TextView tvSendPacket;
    @BindView(R.id.iv_send_packet)
    ImageView ivSendPacket;
    @BindView(R.id.tv_data_center)
    TextView tvDataCenter;
    @BindView(R.id.iv_data_center)
    ImageView ivDataCenter;
    @BindView(R.id.iv_faq)
    ImageView ivFaq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_center);
        // ButterKnife.bind has to run after setContentView because it looks the views up in the
        // inflated layout. Until it returns, every @BindView field is null, so initViews must come
        // after it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        showTitleBar();
        highlightDataCenterTab();
    }

    private void showTitleBar() {
        ivStore.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.app_name);
    }

    /**
     * The inverse of MainActivity's home look. The red-packet tab gets color_3 and its inactive
     * icon, and the data-center tab gets commonRed and its active icon. Changing one tab's style
     * here without the other would leave both tabs looking selected or both unselected.
     */
    private void highlightDataCenterTab() {
        tvSendPacket.setTextColor(getResources().getColor(R.color.color_3));
        ivSendPacket.setImageResource(R.mipmap.ic_hongbao_inactive);
        tvDataCenter.setTextColor(getResources().getColor(R.color.commonRed));
        ivDataCenter.setImageResource(R.mipmap.ic_shuju_active);
    }

    @OnClick(R.id.ll_send_packet)
    public void sendPacket() {
        // Finishing after the start takes this screen off the back stack, so pressing back from
        // the home screen does not return to the data-center tab.
        ActivityUtils.startActivity(activity, MainActivity.class, null);
        finish();
    }

    @OnClick(R.id.iv_store)
    public void store() {
        ActivityUtils.startActivity(activity, StoreInfoActivity.class, null);
    }

    @OnClick(R.id.iv_faq)
    public void faq() {
        ActivityUtils.startActivity(activity, FaqActivity.class, null);
    }

    @OnClick(R.id.btn_turnover)
    public void turnOver() {
        ActivityUtils.startActivity(activity, TurnoverActivity.class, null);
    }

    @OnClick(R.id.btn_ad_fee)
    public void adFee() {
        ActivityUtils.startActivity(activity, AdFeeActivity.class, null);
    }

    @OnClick(R.id.btn_ad_account)
    public void account() {
        ActivityUtils.startActivity(activity, AdAccountActivity.class, null);
    }
}
