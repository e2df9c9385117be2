/*
 * Drives the login screen against the backend. A code is requested for a telephone, read from the
 * text printed during the request, and used to sign in; the test then checks the session, the
 * stored store and level settings, and the next screen started. Other tests cover the
 * saved-session shortcut, input checks made before any request, server error toasts, a left/right
 * tap pattern that opens an environment chooser, and the agreement page.
 */
package com.sylatia.huohui.business.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.main.MainActivity;
import com.sylatia.huohui.business.ui.main.SubAccountMainActivity;
import com.sylatia.huohui.business.util.ApiHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivityTest extends BackendTest {

    /**
     * Built when JUnit constructs the test instance, before the test method runs, so a
     * signInAsOwner inside a test comes after it; the saved-session test builds new activities
     * after signing in.
     */
    private final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Asks for a code and reads it where the stand-in prints it in place of the SMS. */
    private String requestCode(String telephone) {
        String printed = printedWhile(() -> {
            type(R.id.et_telephone, telephone);
            click(login, R.id.btn_get_verify_code);
            waitForToast("验证码已发送");
        });
        // The printed text pairs the telephone with a six-digit code, as in "telephone: 123456"
        // giving 123456; matching on the telephone picks this request's code.
        Matcher code = Pattern.compile(telephone + ": (\\d{6})").matcher(printed);
        assertTrue(code.find());
        return code.group(1);
    }

    private void signIn(String telephone, String code) {
        type(R.id.et_telephone, telephone);
        type(R.id.et_verify_code, code);
        click(login, R.id.btn_login);
    }

    @Test
    public void ownerSignsInAndLandsOnHome() {
        signIn("13800000001", requestCode("13800000001"));
        waitForToast("登录成功！");
        assertTrue(ApiHelper.isLoggedIn());
        // The owner's sign-in stores store id 1.
        assertEquals("1", AppSettings.getValue("key_store_id"));
        nextStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void subAccountSignsInAndLandsOnItsHome() {
        signIn("13800000101", requestCode("13800000101"));
        waitForToast("登录成功！");
        // A sub-account's sign-in stores level 5 and its operator id.
        assertEquals("5", AppSettings.getValue("key_company_level"));
        assertEquals("11", AppSettings.getValue("key_operator_id"));
        nextStarted(login, SubAccountMainActivity.class);
    }

    @Test
    public void savedSessionSkipsTheFormForTheHomeOfItsLevel() {
        signInAsOwner();
        // signInAsOwner leaves a saved session, so a new login screen goes straight to
        // MainActivity; changing only the stored level to 5 sends the next one to
        // SubAccountMainActivity.
        nextStarted(Robolectric.setupActivity(LoginActivity.class), MainActivity.class);
        AppSettings.setValue("key_company_level", "5");
        nextStarted(Robolectric.setupActivity(LoginActivity.class), SubAccountMainActivity.class);
    }

    @Test
    public void verifyCodeButtonCountsDownWhileDisabled() {
        requestCode("13800000001");
        Button button = login.findViewById(R.id.btn_get_verify_code);
        assertFalse(button.isEnabled());
        // While the countdown runs, the disabled button shows the seconds left, so its text ends
        // in s.
        assertTrue(button.getText().toString().endsWith("s"));
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        // Seven digits fail the 11-digit check before any request, and the button stays enabled
        // because no countdown starts.
        type(R.id.et_telephone, "1380000");
        click(login, R.id.btn_get_verify_code);
        waitForToast("请输入长度为11位的手机号码");
        assertTrue(login.findViewById(R.id.btn_get_verify_code).isEnabled());
        signIn("13800000001", "");
        waitForToast("请填写验证码");
    }

    @Test
    public void serverErrorsAreShown() {
        // An unknown number is refused with the unregistered toast; a code is then requested for
        // the owner, so the wrong code below reaches the server's check.
        type(R.id.et_telephone, "13700000000");
        click(login, R.id.btn_get_verify_code);
        waitForToast("该手机号未注册");
        requestCode("13800000001");
        // A seven-character code cannot match the six-digit one issued, so it ends in the
        // wrong-code toast, with no session and no screen started.
        signIn("13800000001", "000000x");
        waitForToast("验证码错误");
        assertFalse(ApiHelper.isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private MaterialDialog tapEnvironmentPattern() {
        // Ten taps in this left/right order open the environment chooser as a single-choice
        // dialog.
        for (char tap : "LRLLRRLRRL".toCharArray()) {
            click(login, tap == 'L' ? R.id.btn_left : R.id.btn_right);
        }
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void environmentDialogSwitchesTheBaseUrls() {
        MaterialDialog dialog = tapEnvironmentPattern();
        // Index 0 is selected on the first opening; choosing index 1 stores test under url and
        // switches both base URLs to the test resources.
        assertEquals(0, dialog.getSelectedIndex());
        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("test", AppSettings.getValue("url"));
        assertEquals(login.getString(R.string.api_test_base_url), AppSettings.baseUrl);
        assertEquals(login.getString(R.string.api_test_alt_base_url), AppSettings.altBaseUrl);
        assertTrue(ApiHelper.isTestEnv());

        // A login screen built while in the test environment opens with a warning dialog.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.getContentView().getText().toString().startsWith("此APP正处于开发环境之中"));
        // These eight taps are the last eight of the ten-tap sequence above; they also open the
        // chooser, now with index 1 preselected from the stored setting.
        for (char tap : "LLRRLRRL".toCharArray()) {
            click(again, tap == 'L' ? R.id.btn_left : R.id.btn_right);
        }
        assertEquals(1, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
    }

    @Test
    public void agreementLinkShowsTheBundledPage() throws java.io.IOException {
        click(login, R.id.tv_accept_registration_agreement);
        // The intent started by the link is replayed into a real AgreementActivity so its WebView
        // load can be checked.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                nextStarted(login, AgreementActivity.class)).setup().get();
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.wv_content)).getLastLoadedUrl());
        // The asset is also read directly, to check that the page the URL points at exists and
        // contains the agreement heading.
        assertTrue(new String(agreement.getAssets().open("agreement.html").readAllBytes(), "UTF-8").contains("用户协议"));
    }
}
