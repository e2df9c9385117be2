/*
 * Checks where the launch screen goes after its delay. With no saved session it goes to login, and
 * with a session and level it goes to the home for that level. With a session but no level, it
 * goes to the home once the level has been loaded from the backend. A store the backend does not
 * know shows its error toast and starts nothing.
 */
package com.sylatia.huohui.business.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylatia.common.AppSettings;
import com.sylatia.huohui.business.BackendTest;
import com.sylatia.huohui.business.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashActivityTest extends BackendTest {

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Runs main-looper tasks due within 1800 ms of simulated time, past the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        return splash;
    }

    @Test
    public void withoutSessionEndsOnLogin() {
        nextStarted(launch(), LoginActivity.class);
    }

    @Test
    public void withSessionAndLevelGoesToTheHomeOfTheLevel() {
        signInAsOwner();
        nextStarted(launch(), MainActivity.class);
        // Level 5 selects the sub-account home rather than the owner's; a second splash is
        // launched on the changed setting.
        AppSettings.setValue("key_company_level", "5");
        nextStarted(launch(), SubAccountMainActivity.class);
    }

    @Test
    public void withSessionOnlyLoadsTheLevelFirst() {
        AppSettings.saveSession("11", "2026-12-01 10:00:00", "check");
        AppSettings.setValue("key_store_id", "1");
        SplashActivity splash = launch();
        // The level only arrives with a backend answer, so the test waits for a start instead of
        // expecting one right after the delay. The loaded level is then saved as "1".
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        nextStarted(splash, MainActivity.class);
        org.junit.Assert.assertEquals("1", AppSettings.getValue("key_company_level"));
    }

    @Test
    public void failedDetailShowsItsToastAndStays() {
        AppSettings.saveSession("1", "2026-12-01 10:00:00", "check");
        AppSettings.setValue("key_store_id", "999");
        SplashActivity splash = launch();
        waitForToast("店铺不存在");
        org.junit.Assert.assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
