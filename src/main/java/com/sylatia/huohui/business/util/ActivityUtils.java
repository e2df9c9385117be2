/*
 * Static UI helpers that screens use to start other activities with optional extras and to swap
 * the fragment in the R.id.content container. They also show toasts and a non-cancelable,
 * indeterminate progress dialog that the caller later closes, for example through dismissDelayed.
 */
package com.sylatia.huohui.business.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.ui.user.LoginActivity;

public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> class_, Bundle bundle) {
        Intent intent = new Intent(activity, class_);
        // Extras are copied only when a bundle is given, so a null bundle starts the target with
        // no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> class_, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, class_);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Login is started with request code 1, so the caller's onActivityResult must check for 1 to
     * handle the login result.
     */
    public static void startLoginActivity(Activity activity, Bundle bundle) {
        startActivityForResult(activity, LoginActivity.class, bundle, 1);
    }

    /**
     * Uses the platform FragmentManager, so the argument must be an android.app.Fragment. replace
     * removes whatever currently sits in R.id.content.
     */
    public static void replaceFragment(Activity activity, Fragment fragment) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * progress(true, 0) makes the bar indeterminate. Back presses and outside touches cannot close
     * the dialog, so the caller must keep the returned dialog and dismiss it.
     */
    public static MaterialDialog showProgressDialog(Activity activity, String title, String content) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void showToast(Activity activity, String s) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to Toast.
        Toast.makeText(activity, "" + s, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String s) {
        Toast.makeText(context, "" + s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when the dialog is null or not showing. Otherwise a new thread waits 100 ms and
     * then dismisses it in finally, so an interrupted sleep still closes the dialog.
     */
    public static void dismissDelayed(final MaterialDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        dialog.dismiss();
                    }
                }
            }).start();
        }
    }

}
