package com.sylatia.huohui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sylatia.common.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * Runs each test against a fresh backend stand-in, seeded from its data file, where the app's
 * settings point.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    private Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(18090, Paths.get("stubs/backend/seed.tsv"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the action while the backend is down, waits for the app's network toast, then restarts it. */
    public void whileBackendIsDown(Runnable action) throws IOException {
        stopBackend();
        action.run();
        waitForToast("请检查网络连接");
        startBackend();
    }

    /** Lets the main looper run until the condition holds, as the backend's answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the backend stand-in printed on the console while the action ran. */
    public static String printedWhile(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /** Lets the main looper run for a while, for an answer that changes nothing visible. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks as a user would: the debounced click listeners take the next click once the looper ran. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A saved session of the owner of store 1, as a sign-in leaves it. */
    public static void signInAsOwner() {
        AppSettings.saveSession("1", "2026-12-01 10:00:00", "check");
        AppSettings.setValue("key_store_id", "1");
        AppSettings.setValue("key_company_level", "1");
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        return controller.setup().get();
    }

    /** The screen that the activity started last, checked to be of the given class. */
    public static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
