/*
 * Receives WeChat's callback intent, lets the SDK parse it and dispatch to onResp, then finishes
 * at once. The pay status is written during onCreate, as RechargeActivityTest shows by reading it
 * right after setup.
 */
package com.sylatia.huohui.business.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sylatia.common.AppSettings;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its pay results here. The result's code is stored for RechargeActivity.onResume.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses are stored; errCode is kept as its decimal string, so 0 is saved
            // as "0".
            AppSettings.setValue("key_wechat_pay_status", String.valueOf(resp.errCode));
        }
    }
}
