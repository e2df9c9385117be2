/*
 * Tests the VIP screen's two tab pages, a privileges page whose button leads to recharge and a
 * member text editor, against the backend. shown idles the main looper before reading the fragment
 * in R.id.content. editDoc signs in, sets the store and the VIP flag, opens the editor tab and
 * waits for its loaded data. dialogText scans every dialog shown so far and returns the last
 * non-empty message, even when a progress dialog came after it.
 */
package com.sylatia.huohui.business.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.recharge.RechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VipActivityTest extends BackendTest {

    private static Fragment shown(VipActivity vip) {
        // Fragment transactions are committed asynchronously, so reading without idling could
        // return the page shown before the click.
        shadowOf(Looper.getMainLooper()).idle();
        return vip.getFragmentManager().findFragmentById(R.id.content);
    }

    /** The member text page of a VIP (or not) of store 1, loaded. */
    private static EditDocFragment editDoc(boolean isVip, String storeId) {
        signInAsOwner();
        AppSettings.setValue("key_store_id", storeId);
        VipActivity vip = start(VipActivity.class, new Intent().putExtra("key_is_vip", isVip));
        click(vip, R.id.tv_edit_doc);
        EditDocFragment doc = (EditDocFragment) shown(vip);
        // Waits for companyName as the sign that the store's text has loaded and the editor fields
        // are filled.
        waitFor(() -> doc.companyName != null);
        return doc;
    }

    /** The text of the last dialog shown that has one (progress dialogs have none). */
    private static String dialogText() {
        String text = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            CharSequence content = ((MaterialDialog) dialog).getContentView().getText();
            // Empty content keeps the earlier text, so progress dialogs never overwrite a message;
            // the result is null if no dialog had any text.
            text = content.length() > 0 ? content.toString() : text;
        }
        return text;
    }

    @Test
    public void tabsSwitchPagesThatGetTheExtrasAndPrivilegesLeadToRecharge() {
        VipActivity vip = start(VipActivity.class, new Intent().putExtra("key_is_vip", true));
        assertTrue(shown(vip) instanceof PrivilegeFragment);
        shown(vip).getView().findViewById(R.id.btn_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(vip, RechargeActivity.class);
        click(vip, R.id.tv_edit_doc);
        // The editor page receives the activity's key_is_vip extra as its fragment argument.
        assertTrue(shown(vip).getArguments().getBoolean("key_is_vip"));
        assertTrue(shown(vip) instanceof EditDocFragment);
        click(vip, R.id.tv_privileges);
        assertTrue(shown(vip) instanceof PrivilegeFragment);
    }

    @Test
    public void vipSubmitsTheTextWhichIsThenLockedForReview() {
        EditDocFragment doc = editDoc(true, "1");
        EditText text = doc.getView().findViewById(R.id.et_doc_content);
        assertEquals("新店开业，全场八折", text.getText().toString());
        assertEquals("#新店开业#", doc.tvThemeLabel.getText().toString());
        // The loaded text has 9 characters, and the counter reads 21 left.
        assertEquals("还可以输入21个字", doc.tvDocContentCountTips.getText().toString());

        text.setText("");
        click(doc.getActivity(), R.id.btn_submit);
        waitForToast("请填写文案内容");
        text.setText("招牌面买一送一");
        // Checking a theme radio updates the label at once to that theme's hashtag.
        doc.rgDocTheme.check(R.id.rb_main_product);
        assertEquals("#主打产品#", doc.tvThemeLabel.getText().toString());
        click(doc.getActivity(), R.id.btn_submit);
        waitForToast("编辑成功！");
        // A successful submit disables the text field; a further submit gets the under-review
        // toast and is not sent again.
        assertFalse(text.isEnabled());
        click(doc.getActivity(), R.id.btn_submit);
        waitForToast("正在审核中，预计一个工作日内完成");

        // Reopening loads the submitted text, still disabled, and a dialog explains that it is
        // under review.
        EditDocFragment again = editDoc(true, "1");
        assertEquals("招牌面买一送一", again.etDocContent.getText().toString());
        assertFalse(again.etDocContent.isEnabled());
        assertEquals("您的广告词正在审核中，请审核完成后再进行修改", dialogText());
    }

    @Test
    public void withoutThemeTheVipIsAskedForOne() {
        // Store 2 has no saved theme, so no radio is checked (-1), and submit stops at the theme
        // check.
        EditDocFragment doc = editDoc(true, "2");
        assertEquals(-1, ((RadioGroup) doc.getView().findViewById(R.id.rg_doc_theme)).getCheckedRadioButtonId());
        click(doc.getActivity(), R.id.btn_submit);
        waitForToast("请选择文案主题");
    }

    @Test
    public void nonVipIsToldOnResumeAndMayPreviewButNotSubmit() {
        EditDocFragment doc = editDoc(false, "1");
        // A non-VIP gets a dialog on resume saying the feature needs membership but can be
        // previewed; submit is refused.
        assertEquals("该功能需要充值会员才能使用，当前可以预览效果", dialogText());
        click(doc.getActivity(), R.id.btn_submit);
        waitForToast("需要成为会员才能使用");

        int[] themes = {R.id.rb_main_product, R.id.rb_grand_opening, R.id.rb_little_story, R.id.rb_promotion};
        // Preview works for each of the four themes: the popup shows the loaded text and the store
        // name, and its button closes it.
        for (int theme : themes) {
            doc.rgDocTheme.check(theme);
            click(doc.getActivity(), R.id.btn_preview);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            TextView tips = popup.getContentView().findViewById(R.id.tv_packet_tips);
            assertEquals("新店开业，全场八折", tips.getText().toString());
            assertEquals("示例小店", ((TextView) popup.getContentView().findViewById(R.id.tv_packet_store)).getText().toString());
            popup.getContentView().findViewById(R.id.btn_receive_immediately).performClick();
            assertFalse(popup.isShowing());
        }
        // With the text empty, the preview shows the hint string resource instead.
        doc.etDocContent.setText("");
        click(doc.getActivity(), R.id.btn_preview);
        TextView tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_packet_tips);
        assertEquals(doc.getString(R.string.hint_fill_words_to_show_customer), tips.getText().toString());
    }
}
