/*
 * Runs the home screen for a logged-in store. onCreate sends a user with no session to login and
 * finishes; otherwise it paints the top bar red and sets its texts. Every onResume fetches
 * company/detail for the saved store id behind a progress dialog. handleAccountResult dismisses
 * that dialog and fills in the balance and membership expiry, which also sets the isVip flag
 * passed on to VipActivity. The scan button first checks camera permission and offers the settings
 * screen if it is missing. Otherwise it starts QRCodeScanActivity with request code 2, and
 * onActivityResult pulls a user id out of the scan to open OrderActivity.
 */
package com.sylatia.huohui.business.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.PermissionBaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.sylatia.huohui.business.ui.recharge.RechargeActivity;
import com.sylatia.huohui.business.ui.store.FundActivity;
import com.sylatia.huohui.business.ui.store.OrderActivity;
import com.sylatia.huohui.business.ui.store.StoreInfoActivity;
import com.sylatia.huohui.business.ui.store.SubAccountActivity;
import com.sylatia.huohui.business.ui.store.TurnoverActivity;
import com.sylatia.huohui.business.ui.user.FaqActivity;
import com.sylatia.huohui.business.ui.vip.VipActivity;
import com.sylatia.huohui.business.widget.qrcode.QRCodeScanActivity;

import java.util.HashMap;

public class MainActivity extends PermissionBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.rl_top_action_bar)
    RelativeLayout rlTopActionBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_vip_expire)
    TextView tvVipExpire;
    @BindView(R.id.ll_vip_expire)
    LinearLayout llVipExpire;

    /**
     * Starts false and is set true only in showAccountInfo, when a loaded expiry date is not
     * expired. Nothing sets it back to false during the life of this instance.
     */
    boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The login check runs after bind, so the fields exist either way. Only the logged-in
        // branch styles the top bar.
        if (!ApiHelper.isLoggedIn()) {
            ActivityUtils.startLoginActivity(activity, null);
            finish();
        } else {
            initTopBar();
        }
    }

    private void initTopBar() {
        // Window.setStatusBarColor needs API level 21 or higher.
        getWindow().setStatusBarColor(getResources().getColor(R.color.commonRed));
        rlTopActionBar.setBackgroundColor(getResources().getColor(R.color.commonRed));
        initTitleBarText();
    }

    private void initTitleBarText() {
        tvAction.setText(getText(R.string.title_details));
        tvTitle.setText(R.string.title_home);
        tvInfo.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load sits in onResume, not onCreate, so the balance and expiry are refreshed each
        // time the user returns, for example from RechargeActivity.
        loadStoreDetail();
    }

    private void loadStoreDetail() {
        HashMap<String, Object> params = new HashMap<>();
        // The store id is read from AppSettings, where SplashActivity.saveCompanyInfo stores it
        // under the same key.
        params.put("id", AppSettings.getValue("key_store_id"));
        MaterialDialog progressDialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.requestWithAltUrl(activity, "company/detail", params, MainDialogResultCallback.create(this, progressDialog));
    }

    /**
     * The dialog is dismissed before the code is checked, so it closes on both success and error.
     * A code of 0 fills the screen; any other code only shows the server's message.
     */
    final void handleAccountResult(MaterialDialog progressDialog, ApiResponse response) {
        ActivityUtils.dismissDelayed(progressDialog);
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
        } else {
            showAccountInfo(response);
        }
    }

    private void showAccountInfo(ApiResponse response) {
        tvAccountBalance.setText(response.getString("results>balance"));
        String expireDate = response.getString("results>memberExpireDate");
        tvVipExpire.setText("会员有效期: " + expireDate);
        // The expiry row is made visible only when isNotExpired accepts the date. The label text
        // is set whatever the answer.
        if (ApiHelper.isNotExpired(expireDate)) {
            llVipExpire.setVisibility(View.VISIBLE);
            isVip = true;
        }
    }

    @OnClick(R.id.tv_info)
    public void info() {
        ActivityUtils.startActivity(activity, StoreInfoActivity.class, null);
    }

    @OnClick(R.id.ll_turnover)
    public void turnover() {
        ActivityUtils.startActivity(activity, TurnoverActivity.class, null);
    }

    @OnClick(R.id.ll_recharge)
    public void recharge() {
        ActivityUtils.startActivity(activity, RechargeActivity.class, null);
    }

    @OnClick(R.id.tv_faq)
    public void faq() {
        ActivityUtils.startActivity(activity, FaqActivity.class, null);
    }

    @OnClick(R.id.tv_action)
    public void details() {
        ActivityUtils.startActivity(activity, FundActivity.class, null);
    }

    @OnClick(R.id.ll_vip)
    public void vip() {
        Bundle args = new Bundle();
        // Passes the flag as it stands at click time. Before the first load succeeds, this is the
        // initial false.
        args.putBoolean("key_is_vip", isVip);
        ActivityUtils.startActivity(activity, VipActivity.class, args);
    }

    @OnClick(R.id.btn_scan_code_send_packet)
    public void scanCode() {
        // Without camera permission, the dialog's positive button reaches handleDialogButton,
        // which opens the permission settings. The negative button only dismisses the dialog.
        if (!hasCameraPermission()) {
            new MaterialDialog.Builder(activity).content(getString(R.string.tips_allow_camera_or_go)).positiveText("确定")
                    .negativeText("取消").onPositive(MainDialogButtonListener.create(this)).onNegative(MainDialogCancelListener.getInstance()).show();
        } else {
            // Request code 2 must match the case 2 branch in onActivityResult, or the scan result
            // is ignored.
            ActivityUtils.startActivityForResult(activity, QRCodeScanActivity.class, null, 2);
        }
    }

    final void handleDialogButton(MaterialDialog dialog, DialogAction which) {
        openPermissionSettings();
    }

    /**
     * Static because dismissing needs no activity state.
     */
    static void handleDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @OnClick(R.id.ll_sub_account)
    public void subAccount() {
        ActivityUtils.startActivity(activity, SubAccountActivity.class, null);
    }

    /** Switches to the data-center tab; finishing keeps only one tab activity. */
    @OnClick(R.id.ll_data_center)
    public void dataCenter() {
        ActivityUtils.startActivity(activity, DataCenterActivity.class, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Backing out of the scanner ends here; a scan that returns no Intent lands on the
                // empty result below.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (data == null) {
                    ActivityUtils.showToast(activity, "该二维码信息为空");
                    return;
                }

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    ActivityUtils.showToast(activity, "无效的二维码信息！");
                    return;
                }
                // The scanned text is read from the "result" extra.
                String result = bundle.getString("result");

                if (result != null && result.contains("userid=")) {
                    // The user id is everything after the first "userid=". For "a?userid=42" the
                    // index is 2 + 7 = 9, giving "42". Trailing parameters are kept, so
                    // "userid=42&x=1" gives "42&x=1".
                    int index = result.indexOf("userid=") + "userid=".length();
                    String userId = result.substring(index);
                    Bundle args = new Bundle();
                    args.putString("key_user_id", userId);
                    ActivityUtils.startActivity(activity, OrderActivity.class, args);
                } else {
                    ActivityUtils.showToast(activity, "无效的二维码信息！");
                }
                break;

            default:
                break;
        }

    }

}
