/*
 * Sends an amount from the order screen to a customer chosen by user id, then finds the order in
 * the turnover list; a second test checks that an unknown id is reported. Sending acts only after
 * the amount is filled and the confirm dialog's positive action is taken; the negative action just
 * closes the dialog. Each latestDialog call reads the dialog Robolectric recorded last, so it sees
 * whatever the latest click showed.
 */
package com.sylatia.huohui.business.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderActivityTest extends BackendTest {

    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sendsTheConfirmedOrderAndTurnoverListsIt() {
        signInAsOwner();
        // The operator id is emptied before sending; with it empty, the turnover row checked at
        // the end is expected to carry the store's name as its operatorName.
        AppSettings.setValue("key_operator_id", "");
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("key_user_id", "102"));
        TextView customer = order.findViewById(R.id.tv_customer);
        // Sending waits until the lookup for user 102 has filled the customer line with that
        // user's number.
        waitFor(() -> customer.getText().toString().contains("13900000102"));

        click(order, R.id.btn_send);
        waitForToast("请输入红包金额");
        ((EditText) order.findViewById(R.id.et_amount)).setText("8.8");
        click(order, R.id.btn_send);
        MaterialDialog confirm = latestDialog();
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(confirm.isShowing());
        click(order, R.id.btn_send);
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Success shows a new dialog, so the wait polls latestDialog rather than reusing confirm;
        // its content should show the amount with two decimals, 8.8 becoming 8.80.
        waitFor(() -> latestDialog().isShowing() && "发送成功".equals(latestDialog().getTitleView().getText().toString()));
        assertTrue(latestDialog().getContentView().getText().toString().contains("8.80"));
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper runs the work posted by the success dialog's positive action,
        // after which the order screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(order.isFinishing());

        TurnoverActivity turnover = start(TurnoverActivity.class, null);
        waitFor(() -> !turnover.orders.isEmpty());
        // The order just sent is expected at index 0 of the turnover list.
        assertEquals("8.80", turnover.orders.get(0).getString("fee"));
        assertEquals("示例小店", turnover.orders.get(0).getString("operatorName"));
    }

    @Test
    public void unknownCustomerIsReported() {
        signInAsOwner();
        start(OrderActivity.class, new Intent().putExtra("key_user_id", "999"));
        waitForToast("用户不存在");
    }
}
