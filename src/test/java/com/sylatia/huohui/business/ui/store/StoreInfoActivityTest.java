/*
 * Checks the store info screen: once the backend-loaded store name shows, logout opens a confirm
 * dialog. Its negative action leaves the session in place; its positive action clears it, starts
 * the login screen and finishes this one.
 */
package com.sylatia.huohui.business.ui.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.user.LoginActivity;
import com.sylatia.huohui.business.util.ApiHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StoreInfoActivityTest extends BackendTest {

    @Test
    public void showsTheStoreAndLogsOutOnlyAfterConfirm() {
        signInAsOwner();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        TextView name = info.findViewById(R.id.tv_store_name);
        waitFor(() -> name.getText().toString().equals("示例小店"));

        click(info, R.id.btn_logout);
        // The dialog is looked up after the click, once it has been shown; the second click shows
        // a new dialog, which is looked up again.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ApiHelper.isLoggedIn());

        click(info, R.id.btn_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(ApiHelper.isLoggedIn());
        nextStarted(info, LoginActivity.class);
        assertTrue(info.isFinishing());
    }
}
