/*
 * Checks the staff-account home. With level 5 and operator 12 saved, the title shows the
 * operator's name from the backend, and the scan entry uses the same scanner round trip as the
 * owner's home. Signing out asks for confirmation, clears the session and returns to login.
 */
package com.sylatia.huohui.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.user.LoginActivity;
import com.sylatia.huohui.business.util.ApiHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SubAccountMainActivityTest extends BackendTest {

    @Test
    public void showsTheOperatorAndSignsOutAfterConfirm() {
        signInAsOwner();
        AppSettings.setValue("key_company_level", "5");
        AppSettings.setValue("key_operator_id", "12");
        SubAccountMainActivity home = start(SubAccountMainActivity.class, null);
        TextView title = home.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().equals("店员2"));

        // A bare "userid=102" with no URL around it is accepted too, giving user id 102.
        Intent order = MainActivityTest.scan(home, R.id.rl_scan_qr_code, new Intent().putExtra("result", "userid=102"));
        assertEquals("102", order.getStringExtra("key_user_id"));

        click(home, R.id.btn_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(ApiHelper.isLoggedIn());
        nextStarted(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
