/*
 * Robolectric tests of the profile screen against the local backend: each test first logs in
 * through logIn, then opens the profile through profile(), and drives the screen, its dialog and
 * the OTP screen by clicks. Results are checked in three places that must agree: the widgets, the
 * backend's in-memory store (user "17" is the account behind 9988776655) and the app's shared
 * preferences. Login leaves state behind in the preferences (pref("userid") reads "17"
 * afterwards), so the profile is opened only after a login in every test.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.LoginScreen;
import com.fenvorix.knowyourcity.Activity.OtpScreen;
import com.fenvorix.knowyourcity.Activity.UserProfileScreen;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.fenvorix.knowyourcity.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user profile, its update and the change of mobile number through an OTP. */
public class UserProfileTest extends AppTestBase {
    /** Logs in through LoginScreen; returns the screen it opened. */
    private static Intent logIn(String mobile, String password) throws Exception {
        // Clears any toast from an earlier step; otherwise the wait below could end at once on an
        // old toast.
        ShadowToast.reset();
        LoginScreen login = start(LoginScreen.class);
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // A good login starts the next screen and a bad one only shows a toast, so waiting for
        // either keeps a failed login from hanging; peek leaves the intent in place for the next
        // line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        // Null when the login failed and only a toast appeared, as the check on the old number
        // relies on.
        return shadowOf(login).getNextStartedActivity();
    }

    /** The profile of a logged-in user, once its state and city are preselected. */
    private static UserProfileScreen profile() throws Exception {
        UserProfileScreen s = start(UserProfileScreen.class);
        Spinner city = s.findViewById(R.id.cityValue);
        // The spinner leaves its first entry only once the cities have loaded and the stored city
        // is selected, as the Pune check in the first test confirms.
        waitFor(() -> city.getSelectedItemPosition() > 0);
        return s;
    }

    @Test
    public void showsEditsAndUpdatesTheProfile() throws Exception {
        logIn("9988776655", "amit12345");
        UserProfileScreen s = profile();
        Spinner state = s.findViewById(R.id.stateValue), city = s.findViewById(R.id.cityValue);
        // Joins five values with "|" so a single failure shows every field at once.
        assertEquals("Amit Verma|amit@example.com|9988776655|Maharashtra|Pune", text(s, R.id.nameValue) + "|"
                + text(s, R.id.emailValue) + "|" + text(s, R.id.contactNoValue) + "|" + state.getSelectedItem() + "|" + city.getSelectedItem());
        // Fields stay read-only until the edit icon is tapped.
        assertFalse(s.findViewById(R.id.nameValue).isEnabled());
        assertFalse(state.isEnabled());

        tap(s, R.id.editProfileIcon);
        assertTrue(s.findViewById(R.id.nameValue).isEnabled());
        ((EditText) s.findViewById(R.id.nameValue)).setText("Amit K Verma");
        ((EditText) s.findViewById(R.id.whatsAppNoValue)).setText("9988776650");
        // Position 3 is expected to be Gujarat, which the store later holds as state "3".
        state.setSelection(3);
        // The city list reloads for the new state; three entries with Surat at position 2 show the
        // Gujarat list has arrived before a city is picked.
        waitFor(() -> city.getCount() == 3 && "Surat".equals(city.getItemAtPosition(2).toString()));
        settle(); // here a state selection is reported twice; the second reply preselects the stored city again
        city.setSelection(2);
        // Runs the pending selection callbacks so the chosen city is in place before Update is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(s, R.id.updateProfileButton);
        // The fields turning read-only again marks the end of the update round trip.
        waitFor(() -> !s.findViewById(R.id.nameValue).isEnabled());

        Store.User user = backend.store.user("17");
        // The store keeps the ids, here state 3 and city 8 for Gujarat and Surat.
        assertEquals("Amit K Verma|3|8|9988776650", user.username + "|" + user.state + "|" + user.city + "|" + user.waNumber);
        // The preferences keep both the names and the ids of the new state and city.
        assertEquals("Amit K Verma|Gujarat|Surat|3|8|9988776650", pref("username") + "|" + pref("statename") + "|"
                + pref("cityname") + "|" + pref("firm_state") + "|" + pref("firm_city") + "|" + pref("wa_number"));
        // Opened again, the profile preselects the new city.
        assertEquals("Surat", ((Spinner) profile().findViewById(R.id.cityValue)).getSelectedItem().toString());
    }

    @Test
    public void refusesAnEmptyNameAndNumbersThatCannotBeUsed() throws Exception {
        logIn("9988776655", "amit12345");
        UserProfileScreen s = profile();
        tap(s, R.id.editProfileIcon);
        ((EditText) s.findViewById(R.id.nameValue)).setText("  ");
        tap(s, R.id.updateProfileButton);
        // A name of only spaces counts as empty.
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        // The refused update must not reach the store, and the screen stays in edit mode.
        assertEquals("Amit Verma", backend.store.user("17").username);
        assertTrue(s.findViewById(R.id.nameValue).isEnabled());

        tap(s, R.id.upadteMobileButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.newMobileNo)).setText("12345");
        dialog.findViewById(R.id.sendOtpButton).performClick();
        // Fewer than 10 digits is refused before any request, and the dialog stays open.
        assertEquals("Please Enter 10 Digits Mobile Number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Another user's number: the stand-in refuses it and no OTP screen opens.
        ((EditText) dialog.findViewById(R.id.newMobileNo)).setText("9876543210");
        dialog.findViewById(R.id.sendOtpButton).performClick();
        waitForToast("Mobile number already in use");
        // A refused number must start no OTP screen.
        assertTrue(shadowOf(s).getNextStartedActivity() == null);
    }

    @Test
    public void changesTheMobileNumberThroughAnOtp() throws Exception {
        logIn("9988776655", "amit12345");
        UserProfileScreen s = profile();
        tap(s, R.id.editProfileIcon);
        tap(s, R.id.upadteMobileButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.newMobileNo)).setText("9000012345");
        dialog.findViewById(R.id.sendOtpButton).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        // An accepted number closes the dialog and opens the OTP screen.
        assertFalse(dialog.isShowing());

        OtpScreen otp = follow(s, OtpScreen.class);
        ((EditText) otp.findViewById(R.id.otpValue)).setText(backend.otp("9000012345"));
        otp.findViewById(R.id.submitButton).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // After a verified OTP the app returns to the profile screen.
        assertEquals(UserProfileScreen.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // The new number must appear in the store, in the preferences and on a freshly opened
        // profile.
        assertEquals("9000012345", backend.store.user("17").mobile);
        assertEquals("9000012345", pref("contact_number"));
        assertEquals("9000012345", text(profile(), R.id.contactNoValue));

        // The new number logs in; the old one no longer does.
        new SharedPreference().clearSharedPreference(RuntimeEnvironment.getApplication());
        // The old number now fails, so logIn gets only a toast and returns null.
        assertTrue(logIn("9988776655", "amit12345") == null);
        // The new number with the unchanged password reaches HomeScreen as the same user "17".
        assertEquals(HomeScreen.class.getName(), logIn("9000012345", "amit12345").getComponent().getClassName());
        assertEquals("17", pref("userid"));
    }
}
