/*
 * Shows the splash layout and, 1800 ms later, picks the next screen. With no session it opens
 * LoginActivity. With a session but no saved company level it fetches company/detail, saves the
 * level, store id and operator id to AppSettings, and goes on to a home screen. With a level
 * already saved it goes straight home. navigateToHome chooses SubAccountMainActivity when the
 * company is level five and MainActivity otherwise, finishing the splash in both cases.
 */
package com.sylatia.huohui.business.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.sylatia.common.ApiResponse;
import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;
import com.sylatia.huohui.business.util.ApiHelper;
import com.sylatia.huohui.business.ui.user.LoginActivity;

import java.util.HashMap;

/**
 * 1. Show splash screen.
 * 2. Determine whether the user has logged in or not, and navigate either to Login or a main screen.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Created on the thread that constructs the activity, the main thread, so the delayed runnable
     * runs on the UI thread and may start activities.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initSplash();
    }

    private void initSplash() {
        delayNavigate();
    }

    final void loadCompanyDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", AppSettings.getValue("key_store_id"));
        ApiHelper.requestWithAltUrl(activity, "company/detail", params,
                response -> {
                    // A null response is shown as a network error. None of the failure branches
                    // navigates or finishes, so the user stays on the splash screen.
                    if (response == null) {
                        ActivityUtils.showToast(activity, "请检查网络连接！");
                    } else if (response.code != 0) {
                        ActivityUtils.showToast(activity, response.message);
                    } else {
                        saveCompanyInfo(response);
                    }
                });
    }

    final void saveCompanyInfo(ApiResponse response) {
        String level = response.getString("results>level");
        String storeId = response.getString("results>id");
        String operatorId = response.getString("results>operatorID");
        // These three keys are what the home screens read: MainActivity uses the store id and
        // SubAccountMainActivity uses the operator id. A non-empty level makes the next launch
        // skip this request.
        AppSettings.setValue("key_store_id", storeId);
        AppSettings.setValue("key_company_level", level);
        AppSettings.setValue("key_operator_id", operatorId);
        navigateToHome();
    }

    private void delayNavigate() {
        // Closing the splash screen within the delay cancels this post (onDestroy).
        handler.postDelayed(() -> {
            if (!ApiHelper.isLoggedIn()) {
                ActivityUtils.startActivity(activity, LoginActivity.class, null);
                finish();
            } else if (TextUtils.isEmpty(AppSettings.getValue("key_company_level"))) {
                loadCompanyDetail();
            } else {
                navigateToHome();
            }
        }, 1800);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    final void navigateToHome() {
        // Both branches start a screen and then finish, so back from either home screen does not
        // return to the splash.
        if (ApiHelper.isCompanyLevelFive()) {
            ActivityUtils.startActivity(activity, SubAccountMainActivity.class, null);
            finish();
        } else {
            ActivityUtils.startActivity(activity, MainActivity.class, null);
            finish();
        }

    }
}
