/*
 * Walks the app in Robolectric from its launcher screen. After the splash delay it follows up to
 * three started screens, printing every visible non-empty text of each. Each next screen is built
 * from the intent the previous one started, so it receives the extras the app put there.
 */
package com.sylatia.huohui.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylatia.huohui.business.ui.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, against the running backend stand-in (see README):
 * launches SplashActivity, the launcher, follows it to the screens it opens and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws InterruptedException {
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        // Runs main-looper tasks due within 1800 ms of simulated time, so the splash can move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        for (int i = 0; i < 3 && screen != null; i++) {
            Intent next = null;
            // Polls up to 200 times with 10 ms real sleeps, about two seconds, because a screen
            // may start the next one only after a network answer reaches the main looper. If
            // nothing starts, the walk prints this screen and stops.
            for (int wait = 0; wait < 200 && next == null; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(10);
            }
            print(screen);
            // setup runs the lifecycle through onResume, so the next round sees whatever the new
            // screen starts on its own.
            screen = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The started intent names its target by class name; a name not on the classpath ends
            // the run with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        StringBuilder shown = new StringBuilder();
        collect(screen.getWindow().getDecorView(), shown);
        System.out.println("== " + screen.getClass().getSimpleName() + shown);
    }

    private static void collect(View view, StringBuilder shown) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text inside a hidden
        // container is never printed. Children are visited depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
