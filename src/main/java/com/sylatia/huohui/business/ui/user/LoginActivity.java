/*
 * Runs login by phone number and SMS code. onCreate goes straight to the matching home screen when
 * ApiHelper reports a session; otherwise it clears leftover session data, and in the test
 * environment it shows a warning dialog. A code request checks for an 11-character number, starts
 * a 60-second countdown on the button and calls ApiHelper.sendVerifyCode. Login posts the number
 * and code; on success, handleLoginResult saves the session and ids in AppSettings and opens the
 * home screen for the returned level. Left and right taps build a sequence that opens an API
 * environment picker when it ends in a fixed pattern.
 */
package com.sylatia.huohui.business.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.ui.main.MainActivity;
import com.sylatia.huohui.business.ui.main.SubAccountMainActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    /**
     * This field is kept so onDestroy can cancel the timer; each code request replaces it with a
     * new one.
     */
    CountDownTimer countDownTimer;

    /**
     * Grows by one letter per left or right tap; showEnvDialog compares only its last eight
     * characters.
     */
    String tapSequence;

    private void showDevWarning() {
        if (ApiHelper.isTestEnv()) {
            new MaterialDialog.Builder(activity)
                    .content("此APP正处于开发环境之中，仅供测试。如需正式使用，请切换到正式环境或从官方渠道重新安装。")
                    .positiveText("我知道了")
                    .onNegative(LoginDialogDismissListener.getInstance())
                    .show();
        }
    }

    static void handleDialogDismiss(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    // Handles the login response: stores the session and opens the main screen.
    static void handleLoginResult(LoginActivity loginActivity, MaterialDialog progressDialog, ApiResponse response) {
        // The progress dialog is dismissed for every response, success or failure, before the code
        // is checked.
        ActivityUtils.dismissDelayed(progressDialog);
        if (response.code != 0) {
            ActivityUtils.showToast(loginActivity.activity, response.message);
        } else {
            Object authInfo = response.get("extraInfo>authInfo");
            // If authInfo is absent or not a JsonObject, nothing is saved and the check below reports the
            // failure.
            if (authInfo instanceof JsonObject) {
                AppSettings.saveSession(((JsonObject) authInfo).get("Userid").getAsString(), ((JsonObject) authInfo).get("Logintime").getAsString(),
                        ((JsonObject) authInfo).get("Checkcode").getAsString());
            }
            if (TextUtils.isEmpty(AppSettings.getSession())) {
                ActivityUtils.showToast(loginActivity.activity, "用户登录信息设置失效！请重新操作");
            } else {
                // level is kept in a local variable because it is both stored and used below to
                // pick the home screen.
                String level = response.getString("results>level");
                AppSettings.setValue("key_store_id", response.getString("results>id"));
                AppSettings.setValue("key_company_level", level);
                AppSettings.setValue("key_operator_id", response.getString("results>operatorID"));
                ActivityUtils.showToast(loginActivity.activity, "登录成功！");
                // level "5" opens the sub account screen
                if (level.equals("5")) {
                    ActivityUtils.startActivity(loginActivity.activity, SubAccountMainActivity.class, null);
                } else {
                    ActivityUtils.startActivity(loginActivity.activity, MainActivity.class, null);
                }
                // Finishing removes the login screen, so pressing back on the home screen does not
                // return to it.
                loginActivity.finish();
            }
        }
    }

    // Handles the response to the verify code request.
    static void handleVerifyCodeResult(LoginActivity loginActivity, ApiResponse response) {
        if (response.code != 0) {
            ActivityUtils.showToast(loginActivity.activity, response.message);
        } else {
            // On success, focus moves to the code field; the server message is shown in both
            // branches.
            loginActivity.etVerifyCode.requestFocus();
            ActivityUtils.showToast(loginActivity.activity, response.message);
        }
    }

    // Stores the chosen API environment: the first entry is the normal one.
    static boolean handleEnvSelected(LoginActivity loginActivity, MaterialDialog dialog, View itemView, int which,
            CharSequence text) {
        ActivityUtils.showToast(loginActivity.activity, text.toString());
        // Index 0 of the environment list stores normal and any other index stores test. Returning
        // true lets the single-choice dialog accept the selection.
        if (which == 0) {
            AppSettings.setValue("url", "normal");
        } else {
            AppSettings.setValue("url", "test");
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;

        // An existing session skips the form for the home of its level; otherwise leftover session
        // data is cleared before a fresh login.
        if (ApiHelper.isLoggedIn()) {
            ActivityUtils.startActivity(activity, ApiHelper.isCompanyLevelFive() ? SubAccountMainActivity.class : MainActivity.class, null);
            finish();
        } else {
            ApiHelper.clearSession();
        }

        // This runs in both branches, even after finish(), because finish does not stop onCreate.
        showDevWarning();
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        requestVerifyCode();
    }

    private void requestVerifyCode() {
        HashMap<String, Object> map = new HashMap<>();
        String telephone = etTelephone.getText().toString().trim();
        // The check covers only length after trim. For example, a 10-character entry is rejected,
        // and surrounding blanks do not count toward the length.
        if (telephone.length() != 11) {
            ActivityUtils.showToast(activity, "请输入长度为11位的手机号码");
        } else {
            map.put("telephone", telephone);
            map.put("usefor", 2);
            // The countdown starts before the request is sent, so the button stays locked even if
            // the request later fails.
            startCountDown();
            ApiHelper.sendVerifyCode(activity, map, LoginVerifyCodeCallback.create(this));
        }
    }

    @OnClick(R.id.btn_login)
    public void startLogin() {
        submitLogin();
    }

    private void submitLogin() {
        String telephone = etTelephone.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        // This is the same 11-character check as in requestVerifyCode; an empty code is rejected
        // next, before any dialog or request is created.
        if (telephone.length() != 11) {
            ActivityUtils.showToast(activity, "请输入长度为11位的手机号码");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ActivityUtils.showToast(activity, "请填写验证码");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("telephone", telephone);
            map.put("verify_code", verifyCode);
            map.put("usefor", 2);
            // The dialog is passed to the callback so handleLoginResult can dismiss it when the
            // response arrives.
            MaterialDialog progressDialog = ActivityUtils.showProgressDialog(activity, null, "正在登录中");

            ApiHelper.request(activity, "sms_verify/check_verify_code", map,
                    LoginResponseCallback.create(this, progressDialog));
        }
    }

    private void startCountDown() {
        // The timer runs 60 000 ms with a 1 000 ms tick. For example, with 59 000 ms left the
        // button shows "59s" and stays disabled until onFinish restores its text and enables it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                btnGetVerifyCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnGetVerifyCode.setText(getResources().getString(R.string.tips_get_verify_code));
                btnGetVerifyCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after destruction; the field is
        // null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_accept_registration_agreement)
    public void agreement() {
        ActivityUtils.startActivity(activity, AgreementActivity.class, null);
    }

    @OnClick(R.id.btn_left)
    public void left() {
        tapSequence = tapSequence + "L";
        showEnvDialog();
    }

    @OnClick(R.id.btn_right)
    public void right() {
        tapSequence = tapSequence + "R";
        showEnvDialog();
    }
    private void showEnvDialog() {
        // At least eight taps are needed. substring takes only the last eight, so earlier taps in
        // a longer sequence do not block a later match.
        if (tapSequence != null && tapSequence.length() >= 8) {
            String lastTapSequence = tapSequence.substring(tapSequence.length() - 8, tapSequence.length());
            // On a match, the picker preselects index 1 when the stored url setting is test and
            // index 0 otherwise, the same mapping that handleEnvSelected writes back.
            if (lastTapSequence.equals("LLRRLRRL")) {
                //设置环境
                new MaterialDialog.Builder(activity)
                        .title(R.string.title_app_env)
                        .items(R.array.array_api_env)
                        .itemsCallbackSingleChoice(AppSettings.getValue("url").equals("test") ? 1 : 0, LoginItemSelectListener.create(this))
                        .positiveText(R.string.title_ok)
                        .show();
            }
        }
    }
}
