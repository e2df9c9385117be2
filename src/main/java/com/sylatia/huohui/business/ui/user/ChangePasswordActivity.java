/*
 * Shows the password change screen by inflating its layout; no views are bound and no other logic
 * runs here.
 */
package com.sylatia.huohui.business.ui.user;

import android.os.Bundle;

import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }
}
