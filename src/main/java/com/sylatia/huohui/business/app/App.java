/*
 * Application subclass that, when created, stores itself in a static field and then starts the
 * shared settings module and the Bugly crash reporting SDK. The settings module receives the
 * installed version name.
 */
package com.sylatia.huohui.business.app;

import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.sylatia.common.AppSettings;
import com.tencent.bugly.Bugly;

public class App extends MultiDexApplication {

    /**
     * Assigned in onCreate before the services start, so getInstance returns null until the
     * application object has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public void initServices(){
        initHaoxiSdk();
        initBugly();
    }

    public void initHaoxiSdk() {
        AppSettings.init(getApplicationContext(), getVersionName());// 设置app version
    }

    public void initBugly() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Returns null when the package manager cannot find this package.
     */
    public String getVersionName(){
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        initServices();
    }

}
