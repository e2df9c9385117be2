/*
 * Exercises the sub-account list and its add and edit form against the backend, signed in as the
 * owner of store 1. open builds the list through an ActivityController kept in list, so tests can
 * pause and resume that same activity to make it reload after the form finishes. Rows are reached
 * through the recycler's view holders. form starts a new AddSubAccountActivity from the given
 * intent for each submission, so every attempt is a new activity.
 */
package com.sylatia.huohui.business.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.user.LoginActivity;
import com.sylatia.huohui.business.util.ApiHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

public class SubAccountActivityTest extends BackendTest {

    /**
     * Set by open and used for pause().resume() on the list; null until open runs.
     */
    private ActivityController<SubAccountActivity> list;

    private SubAccountActivity open() {
        signInAsOwner();
        list = Robolectric.buildActivity(SubAccountActivity.class).setup();
        // The first page holds 10 accounts, and open returns only after it has loaded.
        waitFor(() -> list.get().accounts.size() == 10);
        return list.get();
    }

    private static void clickRow(SubAccountActivity subs, int position, int id) {
        // Idling lays out the recycler so the holder at the position exists; without layout,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        subs.xRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /**
     * Returns without waiting; callers then wait for the toast the confirm click produces.
     */
    private static AddSubAccountActivity form(Intent intent, String name, String telephone) {
        AddSubAccountActivity form = start(AddSubAccountActivity.class, intent);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_tel)).setText(telephone);
        click(form, R.id.btn_confirm);
        return form;
    }

    @Test
    public void pagesTheListAndShowsTheEmptyViewOnlyForAnEmptyFirstPage() throws IOException {
        SubAccountActivity subs = open();
        assertEquals(View.GONE, subs.rlSubAccountEmpty.getVisibility());
        // The first scroll runs while the backend is down, so page 2 does not arrive; the next
        // scroll loads it, taking the list from 10 to 12.
        whileBackendIsDown(() -> AdFeeActivityTest.scrollToEnd(subs.xRecyclerView));
        AdFeeActivityTest.scrollToEnd(subs.xRecyclerView);
        waitFor(() -> subs.accounts.size() == 12);
        // A scroll past the last page adds nothing; pageNo stays 3, the page after the two loaded
        // ones.
        AdFeeActivityTest.scrollToEnd(subs.xRecyclerView);
        settle();
        assertEquals(12, subs.accounts.size());
        assertEquals(3, subs.pageNo);
        // Pull-to-refresh reloads from page 1: 10 accounts, with pageNo back at 2.
        AdFeeActivityTest.pull(subs.xRecyclerView);
        waitFor(() -> subs.accounts.size() == 10 && subs.pageNo == 2);

        // Store 2's first page is empty, so its list shows the empty view, which stayed gone for
        // store 1.
        AppSettings.setValue("key_store_id", "2");
        SubAccountActivity none = start(SubAccountActivity.class, null);
        waitFor(() -> none.rlSubAccountEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void addsAnAccountThatTheListThenShows() {
        SubAccountActivity subs = open();
        click(subs, R.id.tv_action);
        Intent add = nextStarted(subs, AddSubAccountActivity.class);
        // Adding passes no extras at all, unlike the edit intent below, which carries key_tel.
        assertNull(add.getExtras());

        // Every call starts a new form from the same intent; the name is checked before the
        // telephone, so a form with both empty gets the name toast.
        AddSubAccountActivity form = form(add, "", "");
        waitForToast("请填写姓名");
        assertEquals("添加", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        form(add, "新店员", "");
        waitForToast("请填写手机号");
        // A telephone already in use is refused by the backend, and the form stays open.
        AddSubAccountActivity taken = form(add, "新店员", "13800000101");
        waitForToast("该手机号已被使用");
        assertFalse(taken.isFinishing());
        AddSubAccountActivity added = form(add, "新店员", "13800000199");
        waitForToast("添加成功！");
        assertTrue(added.isFinishing());

        // Pause and resume make the list reload from page 1, leaving pageNo at 2. The new account
        // is the 13th (index 12), so it appears only after scrolling to page 2.
        list.pause().resume();
        waitFor(() -> subs.pageNo == 2);
        AdFeeActivityTest.scrollToEnd(subs.xRecyclerView);
        waitFor(() -> subs.accounts.size() == 13);
        assertEquals("13800000199", subs.accounts.get(12).getString("telephone"));
    }

    @Test
    public void editsARowInTheFormFilledWithIt() {
        SubAccountActivity subs = open();
        // Row 0's data goes into the edit intent. Resubmitting that row's own telephone is
        // accepted, while the add form refused the same number.
        clickRow(subs, 0, R.id.tv_edit);
        Intent edit = nextStarted(subs, AddSubAccountActivity.class);
        AddSubAccountActivity form = form(edit, "店长", "13800000101");
        assertEquals("编辑", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        waitForToast("编辑成功！");
        assertTrue(form.isFinishing());
        assertEquals("13800000101", edit.getStringExtra("key_tel"));

        list.pause().resume();
        waitFor(() -> subs.accounts.get(0).getString("name").equals("店长"));
    }

    @Test
    public void deletesOnlyAfterConfirmAndTheAccountCanNoLongerSignIn() {
        SubAccountActivity subs = open();
        clickRow(subs, 0, R.id.tv_del);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(confirm.isShowing());
        clickRow(subs, 0, R.id.tv_del);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the confirmed delete, the first row's id becomes 12.
        waitFor(() -> subs.accounts.get(0).getString("id").equals("12"));

        // With the session cleared, a code request for the deleted row's telephone is expected to
        // be refused as unregistered.
        ApiHelper.clearSession();
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_telephone)).setText("13800000101");
        click(login, R.id.btn_get_verify_code);
        waitForToast("该手机号未注册");
    }
}
