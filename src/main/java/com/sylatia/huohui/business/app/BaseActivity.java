/*
 * Activity base class that exposes itself through the public activity field, which is assigned
 * right after the superclass onCreate runs.
 */
package com.sylatia.huohui.business.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public Activity activity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

}
