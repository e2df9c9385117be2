/*
 * Creates a recharge order for the company id stored under key_store_id. The user picks an amount
 * tier and taps Alipay or WeChat, which posts serve_order/add and then launches that payment SDK
 * with the returned data. During onCreate the screen binds its views, registers the WeChat API and
 * runs setup, which also fetches the platform bank account from adfee/list for display. Alipay
 * runs on a worker thread and reports back through paymentHandler, which closes the screen on
 * status 9000. A WeChat outcome is checked in onResume through the key_wechat_pay_status setting,
 * which setup clears first.
 */
package com.sylatia.huohui.business.ui.recharge;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.pay.PayResult;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_account_no)
    TextView tvAccountNo;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rg_plus_amount)
    RadioGroupPlus rgPlusAmount;
    @BindView(R.id.tv_recharge_tips_level_4)
    TextView tvRechargeTipsLevel4;

    /**
     * Selected payment method: 0 until a button is tapped, 1 for Alipay and 2 for WeChat.
     * submitRecharge sends it as pay_type and dispatches on it once the order exists.
     */
    int payType = 0;

    /**
     * Created and registered in initWechatApi during onCreate. startWechatPay relies on it, so
     * onCreate must have run first.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding has to come before initRechargeTips, because its initTitleBar and tip text write
        // to the bound views.
        ButterKnife.bind(this);
        initWechatApi();
        initRechargeTips();
    }

    /**
     * Maps a checked radio button id to the order amount; for example, rb_recharge_level_3 gives
     * 2000. Any id other than the four tiers gives 0, which submitRecharge rejects as no amount
     * chosen.
     */
    private int getAmountForRadioId(int rbId) {
        int rt = 0;
        switch (rbId) {
            case R.id.rb_recharge_level_1:
                rt = 200;
                break;
            case R.id.rb_recharge_level_2:
                rt = 1000;
                break;
            case R.id.rb_recharge_level_3:
                rt = 2000;
                break;
            case R.id.rb_recharge_level_4:
                rt = 5000;
                break;
        }
        return rt;
    }

    /**
     * Hands the server-prepared payment to WeChat by copying each signed field from
     * results>payInfoLocal into a PayReq. The app id is set locally rather than taken from the
     * response. Nothing is returned here; onResume reacts to the outcome later.
     */
    private void startWechatPay(ApiResponse response) {
        // Minimum WeChat API level that supports payment
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (isPaySupported){
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = response.getString("results>payInfoLocal>partnerid");
            request.prepayId= response.getString("results>payInfoLocal>prepayid");
            request.nonceStr= response.getString("results>payInfoLocal>noncestr");
            request.timeStamp= response.getString("results>payInfoLocal>timestamp");
            request.packageValue = response.getString("results>payInfoLocal>package");
            request.sign= response.getString("results>payInfoLocal>sign");
            wxApi.sendReq(request);
        }else{
            // WeChat reports a support level below the payment minimum, so only a toast is shown
            // and no request is sent.
            ActivityUtils.showToast(this.getApplicationContext(), "您当前微信不支持支付功能");
        }
    }

    private void initRechargeTips() {
        // Clears any status left by an earlier WeChat payment. Without this, a stored "0" would
        // make onResume, which runs right after onCreate, close the screen at once.
        AppSettings.setValue("key_wechat_pay_status", "");
        initTitleBar();
        loadAdFees();
        SpannableStringBuilder amountSpan = new SpannableStringBuilder(getText(R.string.tips_recharge_benefits_level_4));
        SpannableStringBuilder giftSpan = new SpannableStringBuilder(getText(R.string.tips_recharge_gift_level_4));
        ForegroundColorSpan giftColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.commonRed));
        // Bold and red cover the whole gift text before it is appended to the benefits text, and
        // the spans travel with it. As a result, only the gift part of the combined tier-4 tip is
        // styled.
        giftSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, giftSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giftSpan.setSpan(giftColorSpan, 0, giftSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRechargeTipsLevel4.setText(amountSpan.append(giftSpan));
    }

    /**
     * Reads the order string from results>payInfoLocal and runs PayTask.payV2 on a new thread,
     * because that call blocks until the Alipay flow ends. The result map is posted to
     * paymentHandler as a message whose what is 1.
     */
    final void startAlipayPayment(ApiResponse response) {
        final String orderInfo = response.getString("results>payInfoLocal");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                paymentHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * that thread's looper. handleMessage therefore runs on that thread, where the toast and
     * finish calls take place.
     */
    Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatusMsg = "";
                    // For example, status "6001" picks the cancelled message and leaves the screen
                    // open. Any code other than the three listed falls through to the failure
                    // message.
                    switch (resultStatus) {
                        case "9000":
                            resultStatusMsg = "支付成功";
                            break;
                        case "8000":
                            resultStatusMsg = "正在处理中";
                            break;

                        case "6001":
                            resultStatusMsg = "取消支付";
                            break;
                        default:
                            resultStatusMsg = "支付失败，请检查支付宝是否最新版本";
                    }
                    ActivityUtils.showToast(activity, resultStatusMsg);
                    // Only success closes the screen; the processing, cancel and failure cases
                    // keep it open.
                    if (resultStatus.equals("9000")) {
                        finish();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getText(R.string.title_recharge));
    }

    /**
     * Fills the bank transfer details from the extraInfo section of the adfee/list response. It is
     * called from loadAdFees when that request succeeds.
     */
    final void showBankAccountInfo(ApiResponse response) {
        tvAccount.setText("账    号: " + response.getString("extraInfo>platformBankAccount"));
        tvBank.setText("开户行: " + response.getString("extraInfo>platformBankName"));
        tvAccountNo.setText("账    户: " + response.getString("extraInfo>platformBankAccountName"));
    }

    /**
     * Validates first, then creates the order. An unmatched amount, or a payType that
     * ApiHelper.isValidStatus rejects, stops with a toast before any request is made. For example,
     * tier 2 with Alipay sends order_money 1000 and pay_type 1.
     */
    private void submitRecharge() {
        int amount = getAmountForRadioId(rgPlusAmount.getCheckedRadioButtonId());
        if (amount == 0) {
            ActivityUtils.showToast(activity, "请选择充值金额");
            return;
        }
        if (!ApiHelper.isValidStatus(payType)) {
            ActivityUtils.showToast(activity, "请选择充值方式");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        params.put("order_money", amount);
        params.put("pay_type", payType);
        // The callback dismisses this dialog, after a delay, whatever the response code is.
        final MaterialDialog dialog = ActivityUtils.showProgressDialog(activity, null, null);
        ApiHelper.request(activity, "serve_order/add", params, new ApiHelper.ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                ActivityUtils.dismissDelayed(dialog);
                // A nonzero code shows the server message. Code 0 means the order was created and
                // its payment data is in the response.
                if (response.code != 0) {
                    ActivityUtils.showToast(activity, response.message);
                } else {
                    // A payType other than 1 or 2 starts no payment.
                    switch (payType) {
                        case 1:
                            startAlipayPayment(response);
                            break;
                        case 2:
                            startWechatPay(response);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Requests adfee/list through ApiHelper's alternate URL for the stored company id. Of a
     * successful response, only the three bank account fields are used here.
     */
    private void loadAdFees() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", AppSettings.getValue("key_store_id"));
        ApiHelper.requestWithAltUrl(activity, "adfee/list", params, new ApiHelper.ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.code != 0) {
                    ActivityUtils.showToast(activity, response.message);
                } else {
                    showBankAccountInfo(response);
                }
            }
        });
    }

    /**
     * Creates the WeChat API object and registers the same app id that startWechatPay puts into
     * each PayReq.
     */
    public void initWechatApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false); // 初始化微信api
        wxApi.registerApp("YOUR_WECHAT_APP_ID"); // 注册appId
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Sets the method before calling submitRecharge, which both checks and sends payType.
     */
    @OnClick(R.id.ll_recharge_by_wechat)
    public void wechatPay() {
        payType = 2;
        submitRecharge();
    }

    @OnClick(R.id.ll_recharge_by_alipay)
    public void alipay() {
        payType = 1;
        submitRecharge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class writes "0" to this key. When another part of the app stores it,
        // coming back to this screen closes it.
        String result = AppSettings.getValue("key_wechat_pay_status");
        if (result.equals("0")) {
            finish();
        }
    }
}
