/*
 * Lets the user send an amount to one customer. onCreate reads the customer id from the
 * "key_user_id" extra and shows that customer's telephone from user/detail. Tapping send checks
 * that the amount is not blank and asks for confirmation. Confirming posts tip_order/add; the id
 * it returns is kept in orderId and used to fetch tip_order/detail. That order is shown in a
 * dialog, and dismissing the dialog finishes the activity. The two posted steps run through
 * OrderDetailTask and OrderCloseTask, which call loadOrderDetail and closeScreen.
 */
package com.sylatia.huohui.business.ui.store;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;

import java.util.HashMap;

/**
 * Sends an order to the customer whose QR code was scanned ("key_user_id"): the amount is confirmed
 * in a dialog, sent, read back and shown, and the screen then closes.
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_amount)
    EditText etAmount;

    /**
     * userId is read once in onCreate and is null if the extra is missing. orderId is set only by
     * a successful tip_order/add and is read by loadOrderDetail.
     */
    String userId;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("key_user_id");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getText(R.string.title_send_order));
        loadCustomer();
    }

    private void loadCustomer() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", userId);
        // The customer lookup goes to the alternative base URL, while tip_order/add below goes
        // through ApiHelper.request.
        ApiHelper.requestWithAltUrl(activity, "user/detail", params, OrderCallback.create(this));
    }

    /**
     * On a non-zero code the server message is shown and the customer line keeps its layout text.
     * A missing telephone shows an empty value after the label.
     */
    static void handleCustomerResult(OrderActivity activity, ApiResponse response) {
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
        } else {
            activity.tvCustomer.setText("顾客: " + response.getString("results>telephone"));
        }
    }

    @OnClick(R.id.btn_send)
    public void send() {
        // The text is trimmed, so an amount of only spaces counts as empty; it is not checked to
        // be a number here.
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ActivityUtils.showToast(activity, "请输入红包金额");
            return;
        }
        new MaterialDialog.Builder(activity)
                .content("确定发送" + amount + "元红包么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(OrderConfirmCallback.create(this))
                .onNegative(OrderDialogCloseCallback.getInstance())
                .show();
    }

    /**
     * The amount field is read again at confirmation time rather than reused from the dialog text,
     * so the fee sent is whatever the field holds at that moment.
     */
    static void handleSendConfirm(OrderActivity activity, MaterialDialog dialog, DialogAction which) {
        HashMap<String, Object> params = new HashMap<>();
        // Store and operator ids come from AppSettings and are sent blank when they were never
        // stored.
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("operator_id", AppSettings.getValue("key_operator_id"));
        params.put("user_id", activity.userId);
        params.put("fee", activity.etAmount.getText().toString().trim());
        // The progress dialog is passed to the result callback so that handleSendResult can close
        // it.
        MaterialDialog progressDialog = ActivityUtils.showProgressDialog(activity, null, "正在发送");
        ApiHelper.request(activity, "tip_order/add", params, OrderResultCallback.create(activity, progressDialog));
    }

    static void handleDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    static void handleSendResult(OrderActivity activity, MaterialDialog dialog, ApiResponse result) {
        // The progress dialog is closed for both outcomes, before the code is checked.
        ActivityUtils.dismissDelayed(dialog);
        if (result.code != 0) {
            ActivityUtils.showToast(activity, result.message);
        } else {
            // A missing id gives "" here, and loadOrderDetail then sends that as the id.
            activity.orderId = result.getString("results>id");
            // new Handler() uses the current thread's looper, so the detail request starts in a
            // later message, after this callback returns.
            new Handler().post(OrderDetailTask.create(activity));
        }
    }

    // Reads the sent order back.
    static void loadOrderDetail(OrderActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", activity.orderId);
        // A progress dialog with no title or text, passed on so that handleOrderDetailResult can
        // close it.
        MaterialDialog progressDialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.requestWithAltUrl(activity, "tip_order/detail", params, OrderDialogCallback.create(activity, progressDialog));
    }

    // Shows the sent order; closing the dialog closes the screen.
    static void handleOrderDetailResult(OrderActivity activity, MaterialDialog dialog, ApiResponse response) {
        ActivityUtils.dismissDelayed(dialog);
        if (response.code != 0) {
            ActivityUtils.showToast(activity, response.message);
        } else {
            // Every way the success dialog closes, by button or otherwise, runs the dismiss
            // listener, which posts OrderCloseTask and so finishes the screen. On an error code no
            // dialog opens and the screen stays open.
            new MaterialDialog.Builder(activity)
                    .title("发送成功")
                    .content("顾客: " + response.getString("results>userTelephoneLocal")
                            + "\n金额: " + response.getString("results>fee") + "元"
                            + "\n时间: " + response.getString("results>createTime"))
                    .positiveText("确定")
                    .onPositive(OrderDialogDismissCallback.getInstance())
                    .dismissListener(d -> new Handler().post(OrderCloseTask.create(activity)))
                    .show();
        }
    }

    static void handleDialogDismiss(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Reached through OrderCloseTask once the success dialog has been dismissed.
     */
    static void closeScreen(OrderActivity activity) {
        activity.finish();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
