/*
 * Tests the store owner's home screen against the backend: the balance and membership row, the
 * entries it opens, the camera-permission dialog, and how scanned codes lead to an order screen or
 * are refused. home() builds a fresh MainActivity and waits for the backend's answer to show. scan
 * drives the scanner round trip through Robolectric's recorded results and is shared with
 * SubAccountMainActivityTest.
 */
package com.sylatia.huohui.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.recharge.RechargeActivity;
import com.sylatia.huohui.business.ui.store.FundActivity;
import com.sylatia.huohui.business.ui.store.OrderActivity;
import com.sylatia.huohui.business.ui.store.StoreInfoActivity;
import com.sylatia.huohui.business.ui.store.SubAccountActivity;
import com.sylatia.huohui.business.ui.store.TurnoverActivity;
import com.sylatia.huohui.business.ui.user.FaqActivity;
import com.sylatia.huohui.business.ui.vip.VipActivity;
import com.sylatia.huohui.business.widget.qrcode.QRCodeScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTest {

    private MainActivity home() {
        MainActivity home = start(MainActivity.class, null);
        TextView expire = home.findViewById(R.id.tv_vip_expire);
        // The expiry text is filled from the backend's answer, so a non-empty text means loading
        // finished. It is filled even when its row is then hidden, so the wait also works for an
        // expired store.
        waitFor(() -> expire.getText().length() > 0);
        return home;
    }

    @Test
    public void showsBalanceAndTheVipRowOnlyWhileValid() {
        signInAsOwner();
        MainActivity home = home();
        assertEquals("1200.00", ((TextView) home.findViewById(R.id.tv_account_balance)).getText().toString());
        assertEquals("会员有效期: 2099-12-31", ((TextView) home.findViewById(R.id.tv_vip_expire)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_vip_expire).getVisibility());
        click(home, R.id.ll_vip);
        assertTrue(nextStarted(home, VipActivity.class).getBooleanExtra("key_is_vip", false));

        // With store 2 the backend answers an expired membership, so a fresh home hides the row
        // and opens the membership screen with key_is_vip false.
        AppSettings.setValue("key_store_id", "2");
        MainActivity expired = home();
        assertEquals(View.GONE, expired.findViewById(R.id.ll_vip_expire).getVisibility());
        click(expired, R.id.ll_vip);
        // The default of true makes the assertion pass only when the extra is present and false,
        // not merely absent.
        assertFalse(nextStarted(expired, VipActivity.class).getBooleanExtra("key_is_vip", true));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        signInAsOwner();
        MainActivity home = home();
        int[] ids = {R.id.tv_info, R.id.ll_turnover, R.id.ll_recharge, R.id.tv_faq, R.id.tv_action, R.id.ll_sub_account};
        Class<?>[] screens = {StoreInfoActivity.class, TurnoverActivity.class, RechargeActivity.class, FaqActivity.class,
                FundActivity.class, SubAccountActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            nextStarted(home, screens[i]);
        }
    }

    @Test
    public void scanWithoutCameraPermissionOffersTheSettings() {
        signInAsOwner();
        MainActivity home = home();
        click(home, R.id.btn_scan_code_send_packet);
        // Without the CAMERA permission the scan button shows a dialog. Its negative button only
        // dismisses it, and its positive button opens the system settings page.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        click(home, R.id.btn_scan_code_send_packet);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data must be a package: URI naming this app, which selects its own
        // application-details page.
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
    }

    /** Scans with the camera granted; the scanner answers with the given result. */
    static Intent scan(Activity home, int scanButton, Intent result) {
        // With CAMERA granted, the scan button starts the scanner for a result instead of showing
        // the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(home, scanButton);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(QRCodeScanActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(2, request.requestCode);
        // Robolectric also lists the scanner start among started activities; popping it here means
        // the value returned below is whatever the result handler starts, or null if it starts
        // nothing.
        shadowOf(home).getNextStartedActivity();
        // receiveResult calls onActivityResult with RESULT_OK and the given data, which may be
        // null.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, result);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void scannedUserIdOpensTheOrderAndOtherCodesAreRefused() {
        signInAsOwner();
        MainActivity home = home();
        // The user id is taken from the userid= part of the code's text, here 101, and passed on
        // as key_user_id.
        Intent order = scan(home, R.id.btn_scan_code_send_packet, new Intent().putExtra("result", "https://example.org/?userid=101"));
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("key_user_id"));

        // Null result data and data without a "result" extra give different toasts. Toasts are
        // reset between cases so each check sees only its own.
        scan(home, R.id.btn_scan_code_send_packet, null);
        assertEquals("该二维码信息为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(home, R.id.btn_scan_code_send_packet, new Intent());
        assertEquals("无效的二维码信息！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Text with no userid= part is refused and starts nothing, so scan returns null.
        assertEquals(null, scan(home, R.id.btn_scan_code_send_packet, new Intent().putExtra("result", "id=101")));
        assertEquals("无效的二维码信息！", ShadowToast.getTextOfLatestToast());
    }
}
