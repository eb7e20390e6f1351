package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.fenvorix.knowyourcity.backend.Backend;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests: one backend stand-in for the whole run (ApiInterface keeps the apiUrl it
 * first saw), put back to its seed before each test, and ways to let the replies reach the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @Before
    public void resetBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start();
            Constants.siteUrl = backend.siteUrl();
            Constants.apiUrl = backend.apiUrl();
        } else {
            backend.reset();
        }
    }

    /** Picasso keeps one instance for the run, whose downloads and deliveries in flight are lost
     * when a test ends: each test starts with a new one (left in place until then for replies to
     * the last test that still arrive). */
    @Before
    public void newPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** ButterKnife turns clicks back on through the main looper: a test ending right after a tap
     * would leave them off for the tests after it. */
    @After
    public void runPendingTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets pending replies arrive when there is nothing to wait for. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen this one started last, started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        return start(expected, next);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then runs what the click posted (ButterKnife takes clicks again only after that). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    protected static String pref(String key) {
        return new SharedPreference().getValue(RuntimeEnvironment.getApplication(), key);
    }

    /** Stores what a log-in stores for this seed user. */
    protected static void signIn(String userId) {
        com.fenvorix.knowyourcity.backend.Store.User user = backend.store.user(userId);
        SharedPreference prefs = new SharedPreference();
        android.content.Context c = RuntimeEnvironment.getApplication();
        prefs.save(c, Constants.PREFS_KEY_USER_ID, user.id);
        prefs.save(c, Constants.PREFS_KEY_USERNAME, user.username);
        prefs.save(c, Constants.PREFS_KEY_CONTACT_NUMBER, user.mobile);
        prefs.save(c, Constants.PREFS_KEY_EMAIL_ID, user.email);
        prefs.save(c, Constants.PREFS_KEY_WHATSAPP_NO, user.waNumber);
    }
}
