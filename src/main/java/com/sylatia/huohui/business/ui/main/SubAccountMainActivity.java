/*
 * Runs the home screen for a level-five company, where SplashActivity sends it. Each onResume
 * fetches company_sub_account/detail for the saved operator id behind a progress dialog, and the
 * name from a successful result becomes the title. Logout asks for confirmation, then clears the
 * session and opens LoginActivity. The scan flow matches MainActivity: a camera-permission check
 * with an offer to open settings, then QRCodeScanActivity with request code 2, whose result is
 * parsed for a user id that opens OrderActivity.
 */
package com.sylatia.huohui.business.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.sylatia.huohui.business.ui.store.OrderActivity;
import com.sylatia.huohui.business.ui.user.LoginActivity;
import com.sylatia.huohui.business.widget.qrcode.QRCodeScanActivity;

import java.util.HashMap;

public class SubAccountMainActivity extends PermissionBaseActivity {

    /**
     * Made visible in onCreate. Its text is replaced with the operator name once a load succeeds.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_account_main);
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        showTitle();
    }

    private void showTitle() {
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refetches the operator name each time this screen returns to the
        // foreground.
        loadOperatorDetail();
    }

    private void loadOperatorDetail() {
        HashMap<String, Object> args = new HashMap<>();
        // key_operator_id is written by SplashActivity.saveCompanyInfo. This screen depends on
        // that step having run in an earlier launch or this one.
        args.put("id", AppSettings.getValue("key_operator_id"));
        final MaterialDialog progressDialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.requestWithAltUrl(activity, "company_sub_account/detail", args,
                SubAccountResultCallback.create(this, progressDialog));

    }

    /**
     * The dialog is dismissed before the result code is checked, so it closes on error as well.
     * Code 0 shows the name; any other code shows only the server's message.
     */
    final void handleOperatorResult(MaterialDialog progressDialog, ApiResponse response) {
        ActivityUtils.dismissDelayed(progressDialog);
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
        } else {
            showOperatorName(response);
        }
    }

    private void showOperatorName(ApiResponse operatorResponse) {
        String name = operatorResponse.getString("results>name");
        tvTitle.setText(name);
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        // The positive button goes to handleLogoutConfirm through SubAccountLogoutListener. The
        // negative button only dismisses the dialog, leaving the session intact.
        new MaterialDialog.Builder(activity)
                .content("你确定要退出么？")
                .positiveText("退出")
                .negativeText("取消")
                .onPositive(SubAccountLogoutListener.create(this))
                .onNegative(SubAccountDialogDismissListener.getInstance())
                .show();
    }

    final void handleLogoutConfirm(MaterialDialog dialog, DialogAction which) {
        // The session is cleared before LoginActivity starts, and finish removes this screen so
        // back cannot return to a logged-out home.
        ApiHelper.clearSession();
        ActivityUtils.startActivity(activity, LoginActivity.class, null);
        finish();
    }

    /**
     * Static because it needs no activity state. It serves the logout dialog's cancel button;
     * handleDialogCancel does the same for the permission dialog.
     */
    static void handleDialogDismiss(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @OnClick(R.id.rl_scan_qr_code)
    public void scanQrCode() {
        if (!hasCameraPermission()) {
            new MaterialDialog.Builder(activity).content(getString(R.string.tips_allow_camera_or_go)).positiveText("确定")
                    .negativeText("取消").onPositive(SubAccountDialogButtonListener.create(this)).onNegative(SubAccountDialogCancelListener.getInstance()).show();
        } else {
            // Request code 2 must match the case 2 branch in onActivityResult below.
            ActivityUtils.startActivityForResult(activity, QRCodeScanActivity.class, null, 2);
        }
    }

    final void handleDialogButton(MaterialDialog dialog, DialogAction which) {
        openPermissionSettings();
    }

    static void handleDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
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
                // The scanned text comes from the "result" extra. A null value falls to the
                // invalid-code toast.
                String result = bundle.getString("result");
                if (result != null && result.contains("userid=")) {
                    // Takes everything after the first "userid=". For "p?userid=7" the index is 2
                    // + 7 = 9, giving "7", and any text after the id stays in the string.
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
