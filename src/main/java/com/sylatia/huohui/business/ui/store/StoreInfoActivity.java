/*
 * Shows the name, telephone and address of the store whose id is stored under "key_store_id",
 * fetched from company/detail on the alternative base URL. The logout button asks for confirmation
 * first. Confirming clears the session and starts LoginActivity in a fresh task, so the screens
 * opened before cannot be returned to with back.
 */
package com.sylatia.huohui.business.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.ui.user.LoginActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;

import java.util.HashMap;

/**
 * Shows the store's details from company/detail, and logs the owner out after a confirm dialog.
 */
public class StoreInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_telephone)
    TextView tvStoreTelephone;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getText(R.string.title_store_info));
        loadStoreDetail();
    }

    private void loadStoreDetail() {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent blank when "key_store_id" was never stored.
        params.put("id", AppSettings.getValue("key_store_id"));
        ApiHelper.requestWithAltUrl(activity, "company/detail", params, StoreInfoResultCallback.create(this));
    }

    /**
     * On a non-zero code only the server message is shown and the three fields keep their layout
     * text. On success a missing member shows as empty text.
     */
    static void handleStoreResult(StoreInfoActivity activity, ApiResponse response) {
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
        } else {
            activity.tvStoreName.setText(response.getString("results>name"));
            activity.tvStoreTelephone.setText(response.getString("results>telephone"));
            activity.tvStoreAddress.setText(response.getString("results>address"));
        }
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        new MaterialDialog.Builder(activity)
                .content("你确定要退出么？")
                .positiveText("退出")
                .negativeText("取消")
                .onPositive(StoreInfoDialogCallback.create(this))
                .onNegative(StoreInfoDismissCallback.getInstance())
                .show();
    }

    // Clears the session and opens the login screen in place of every screen of the app.
    static void handleLogoutConfirm(StoreInfoActivity activity, MaterialDialog dialog, DialogAction which) {
        ApiHelper.clearSession();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the current task before
        // LoginActivity starts, so back from the login screen leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finish also ends this screen; the flags above have already cleared it from the task.
        activity.finish();
    }

    /**
     * Cancelling only closes the dialog and leaves the session as it was.
     */
    static void handleDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
