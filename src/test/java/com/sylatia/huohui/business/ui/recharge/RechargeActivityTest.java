/*
 * Tests the recharge screen's payment paths. An amount must be chosen, and each pay button makes
 * the backend record an order with the amount and pay type. The Alipay answer decides whether the
 * screen closes, and a WeChat pay status stored by WXPayEntryActivity closes it on the next
 * resume. open() waits for the bank text to know the screen's first backend answer arrived.
 */
package com.sylatia.huohui.business.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class RechargeActivityTest extends BackendTest {

    private RechargeActivity open() {
        signInAsOwner();
        RechargeActivity recharge = start(RechargeActivity.class, null);
        TextView bank = recharge.findViewById(R.id.tv_bank);
        waitFor(() -> bank.getText().toString().equals("开户行: 示例银行城南支行"));
        return recharge;
    }

    /** Pays with the way, and answers the recharge order that the stand-in printed as recorded. */
    private static String pay(RechargeActivity recharge, int way, String toast) {
        // The order is read from what the backend printed to System.out during the click. Waiting
        // for the toast inside the capture keeps it on until the app has finished answering.
        return printedWhile(() -> {
            click(recharge, way);
            waitForToast(toast);
        });
    }

    @After
    public void answerUnpaidAgain() {
        // PayTask.answerPaid sets a static switch, so it is reset after every test to keep later
        // tests answering unpaid.
        PayTask.answerPaid(false);
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenStays() {
        RechargeActivity recharge = open();
        click(recharge, R.id.ll_recharge_by_alipay);
        waitForToast("请选择充值金额");
        ((RadioGroupPlus) recharge.findViewById(R.id.rg_plus_amount)).check(R.id.rb_recharge_level_2);
        // Worked amounts: level 2 with the Alipay button records 1000 by pay type 1. Level 4 below
        // records 5000, and level 1 with WeChat records 200 by pay type 2.
        assertTrue(pay(recharge, R.id.ll_recharge_by_alipay, "取消支付").contains("of store 1: 1000 by pay type 1"));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void paidAlipayClosesTheScreen() {
        RechargeActivity recharge = open();
        recharge.findViewById(R.id.rb_recharge_level_4).performClick();
        PayTask.answerPaid(true);
        assertTrue(pay(recharge, R.id.ll_recharge_by_alipay, "支付成功").contains(": 5000 by pay type 1"));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void wechatWithoutWechatInstalledIsRefused() {
        RechargeActivity recharge = open();
        recharge.findViewById(R.id.rb_recharge_level_1).performClick();
        // The order is recorded even though the payment is then refused, as the printed line
        // shows.
        assertTrue(pay(recharge, R.id.ll_recharge_by_wechat, "您当前微信不支持支付功能").contains(": 200 by pay type 2"));
    }

    @Test
    public void wechatPayResultClosesTheScreenOnResume() {
        signInAsOwner();
        // A success status already stored before the screen is built does not close it. Only the
        // status delivered afterwards, followed by another resume, does.
        AppSettings.setValue("key_wechat_pay_status", "0");
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The SDK's sender builds the intent WeChat would deliver, addressed to this app's package
        // and WXPayEntryActivity and carrying the serialized PayResp.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WeChat marks the intents it sends with its token.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Building the entry runs onCreate, which hands the intent to the SDK, stores errCode 0 as
        // "0" and finishes.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("0", AppSettings.getValue("key_wechat_pay_status"));

        // Pausing and resuming makes the screen act on the stored status, and success closes it.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
