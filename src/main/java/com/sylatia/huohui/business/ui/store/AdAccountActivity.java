/*
 * Shows the store's advertising-fee account. On create it binds the layout's views, sets up the
 * title bar, then posts an adfee/list request carrying the stored company id. A non-zero response
 * code shows the server message as a toast. A success fills six text views with fee totals, the
 * balance and the platform's bank details. The back icon closes the activity.
 */
package com.sylatia.huohui.business.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;

import java.util.HashMap;

public class AdAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_generated_add_fee)
    TextView tvGeneratedAddFee;
    @BindView(R.id.tv_paid_ad_fee)
    TextView tvPaidAdFee;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    /**
     * Runs after ButterKnife.bind in onCreate, since both steps touch bound views.
     */
    private void init() {
        initTitle();
        loadAccount();
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_ad_fee_account));
    }

    /**
     * The stored key_store_id value is sent as company_id and is the only parameter of this
     * request.
     */
    private void loadAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        ApiHelper.requestWithAltUrl(activity, "adfee/list", params, AdAccountCallback.create(this));
    }

    /**
     * Static, so the activity arrives as an argument. Code 0 means success; any other code shows
     * resp.message and leaves the views as they were.
     */
    static void handleAccountResult(AdAccountActivity activity, ApiResponse resp) {
        if (resp.code != 0) {
            ActivityUtils.showToast(activity, resp.message);
        } else {
            activity.showAccountInfo(resp);
        }
    }

    /**
     * Each value is read from the extraInfo part of the response and shown as returned, with no
     * formatting or unit added.
     */
    final void showAccountInfo(ApiResponse resp) {
        tvGeneratedAddFee.setText(resp.getString("extraInfo>totalFee"));
        tvPaidAdFee.setText(resp.getString("extraInfo>totalPaid"));
        tvAccountBalance.setText(resp.getString("extraInfo>balance"));
        tvAccount.setText(resp.getString("extraInfo>platformBankAccountName"));
        tvBank.setText(resp.getString("extraInfo>platformBankName"));
        tvCardNo.setText(resp.getString("extraInfo>platformBankAccount"));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_account);
        ButterKnife.bind(this);
        init();
    }
}
