/*
 * Checks where the splash screen routes after its delay: to log-in without a stored user, or to
 * home with one. The delay runs on the main looper, which the tests advance by hand with
 * `idleFor`. The last test pauses the splash mid-delay to show that navigation waits for the
 * screen to be resumed, and then happens exactly once.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.LoginScreen;
import com.fenvorix.knowyourcity.Activity.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The splash screen opens the log-in screen, or the home screen for a stored user. */
public class LaunchTest extends AppTestBase {
    /**
     * Advancing the main looper by 3 seconds lets the splash's delayed navigation run. The splash
     * itself is returned so `follow` can read the intent it started.
     */
    private Activity afterSplash() {
        Activity splash = start(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void withoutStoredUserOpensLogin() throws Exception {
        LoginScreen login = follow(afterSplash(), LoginScreen.class);
        assertNotNull(login.findViewById(R.id.loginButton));
    }

    @Test
    public void withStoredUserOpensHome() throws Exception {
        // A stored user is the only difference from the previous test, and it turns the target
        // into HomeScreen.
        signIn("15");
        follow(afterSplash(), HomeScreen.class);
    }

    @Test
    public void leavingBeforeTheDelayOpensNothingUntilTheSplashIsBack() throws Exception {
        // A controller is built instead of calling `start`, so the test can pause and resume the
        // lifecycle itself.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.pause();
        // Seven seconds pass in total, yet nothing is started while the splash is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // After resuming, another 3 seconds are enough for the log-in screen to open.
        splash.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(splash.get(), LoginScreen.class);
        // A second null shows that only one screen was started, so the earlier, interrupted delay
        // does not fire as well.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
