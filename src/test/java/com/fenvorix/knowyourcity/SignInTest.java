/*
 * Covers the account flows: log-in, registration with OTP, forgotten password, log-out from the
 * drawer, the log-out API and forced log-out. Local validation shows a toast at once, while server
 * results are awaited with `waitFor` or `waitForToast`. A successful sign-in writes the profile
 * into preferences and opens a screen on a cleared task, which `assertOpenedAlone` checks. Log-out
 * paths clear those preferences. The backend's store and its `otp` lookup let tests read the OTPs
 * issued and confirm what changed on the server side.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.CreateAnAccountScreen;
import com.fenvorix.knowyourcity.Activity.ForceLogoutDialog;
import com.fenvorix.knowyourcity.Activity.ForgotPasswordScreen;
import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.LoginScreen;
import com.fenvorix.knowyourcity.Activity.OtpScreen;
import com.fenvorix.knowyourcity.Activity.RegisterUserOtionScreen;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.LogoutDialog;
import com.fenvorix.knowyourcity.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, forgot password, log out, forced log out. */
public class SignInTest extends AppTestBase {
    private static final int CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen started last by this one must be the given one, on a fresh task. */
    private static void assertOpenedAlone(Activity from, Class<?> screen) {
        // `getNextStartedActivity` consumes the intent, so each screen start can be asserted only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(CLEAR_TASK, next.getFlags() & CLEAR_TASK);
        assertTrue(from.isFinishing());
    }

    /**
     * The log-in is tapped but not awaited. Callers check local toasts at once and wait themselves
     * for server outcomes.
     */
    private static LoginScreen logIn(String mobile, String password) {
        LoginScreen login = start(LoginScreen.class);
        type(login, R.id.mobile, mobile);
        type(login, R.id.password, password);
        tap(login, R.id.loginButton);
        return login;
    }

    /** Selects a spinner item, reported once as a tap on a device does (setSelection(int) reports it twice here). */
    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        // Idling runs the selection listener, which may start loading districts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoginScreen -> "Create an account" -> the chosen kind -> CreateAnAccountScreen with its states loaded. */
    private static CreateAnAccountScreen openRegistration(int kind) throws Exception {
        LoginScreen login = start(LoginScreen.class);
        tap(login, R.id.createAccount);
        RegisterUserOtionScreen option = follow(login, RegisterUserOtionScreen.class);
        tap(option, kind);
        CreateAnAccountScreen create = follow(option, CreateAnAccountScreen.class);
        Spinner states = create.findViewById(R.id.userState);
        Spinner districts = create.findViewById(R.id.userDist);
        // States come from the server, so registration is usable only once both spinners have
        // adapters.
        waitFor(() -> states.getAdapter() != null && districts.getAdapter() != null);
        return create;
    }

    private static void pickStateAndDistrict(CreateAnAccountScreen create, int state, int district) throws Exception {
        Spinner districts = create.findViewById(R.id.userDist);
        pick(create.findViewById(R.id.userState), state);
        // Choosing a state reloads districts. The wait holds until that state's districts arrive,
        // shown by the adapter having more than one entry.
        waitFor(() -> districts.getAdapter().getCount() > 1);
        pick(districts, district);
    }

    @Test
    public void logInSavesProfileAndOpensHome() throws Exception {
        LoginScreen login = logIn("9123456780", "secret1234");
        // Log-in finishes only after the server reply, so the test waits for the screen to finish.
        waitFor(login::isFinishing);

        assertOpenedAlone(login, HomeScreen.class);
        // Every profile field from the server reply is saved to preferences, including the state
        // and city ids with their names.
        assertEquals("16", pref("userid"));
        assertEquals("Priya Patel", pref("username"));
        assertEquals("Patel Wholesale Traders", pref("firm_name"));
        assertEquals("1", pref("firm_state"));
        assertEquals("Rajasthan", pref("statename"));
        assertEquals("1", pref("firm_city"));
        assertEquals("Jaipur", pref("cityname"));
        assertEquals("priya@example.com", pref("email_id"));
        assertEquals("9123456781", pref("wa_number"));
        assertEquals("9123456780", pref("contact_number"));
    }

    @Test
    public void logInRefusesMissingOrShortInputAndWrongPassword() throws Exception {
        LoginScreen login = logIn("", "secret1234");
        assertEquals("All Fields Are Mandatory", toast());
        type(login, R.id.mobile, "912345678");
        tap(login, R.id.loginButton);
        assertEquals("Please Enter 10 Digits Mobile Number", toast());
        type(login, R.id.mobile, "9123456780");
        type(login, R.id.password, "");
        tap(login, R.id.loginButton);
        assertEquals("All Fields Are Mandatory", toast());

        // A password one character off is refused by the server, so the toast is awaited and the
        // screen stays open with no user saved.
        type(login, R.id.password, "secret12345");
        tap(login, R.id.loginButton);
        waitForToast("Invalid mobile number or password");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(pref("userid"));
    }

    @Test
    public void registerVerifiesOtpCreatesAccountAndOpensHome() throws Exception {
        CreateAnAccountScreen create = openRegistration(R.id.business);
        Spinner states = create.findViewById(R.id.userState);
        // Four state entries are shown, with the third, at index 2, being Maharashtra.
        assertEquals(4, states.getAdapter().getCount());
        assertEquals("Maharashtra", states.getAdapter().getItem(2).toString());
        // Spinner positions are not ids: state position 2 is saved as state "2", but district
        // position 2 is saved as city "5".
        pickStateAndDistrict(create, 2, 2);
        assertEquals("Pune", ((Spinner) create.findViewById(R.id.userDist)).getSelectedItem().toString());
        type(create, R.id.mobile, "9812345678");
        type(create, R.id.password, "newpass123");
        tap(create, R.id.registerbutton);
        waitFor(create::isFinishing);

        OtpScreen otp = follow(create, OtpScreen.class);
        assertNotNull(backend.otp("9812345678"));
        // Resending issues a new code, so the test reads the OTP again after the resend and types
        // that one.
        tap(otp, R.id.reSendOtp);
        waitForToast("OTP sent");
        String resent = backend.otp("9812345678");
        type(otp, R.id.otpValue, resent);
        tap(otp, R.id.submitButton);
        waitFor(otp::isFinishing);

        assertOpenedAlone(otp, HomeScreen.class);
        assertEquals("Account created successfully", toast());
        Store.User user = backend.store.userByMobile("9812345678");
        // The server stores the MD5 of the password, computed by `LoginScreen.md5`.
        assertEquals(LoginScreen.md5("newpass123"), user.password);
        assertEquals("2", user.state);
        assertEquals("5", user.city);
        assertEquals(user.id, pref("userid"));
        // Registering through the business option saves the category "business".
        assertEquals("business", pref("user_category"));
        assertEquals("9812345678", pref("contact_number"));
        assertEquals("Maharashtra", pref("statename"));
        assertEquals("Pune", pref("cityname"));
    }

    @Test
    public void registerRefusesBadInputTakenNumberAndWrongOtp() throws Exception {
        CreateAnAccountScreen create = openRegistration(R.id.individual);
        type(create, R.id.mobile, "98123");
        type(create, R.id.password, "newpass123");
        tap(create, R.id.registerbutton);
        // The checks run in order and each failure stops the next: length, a valid leading digit
        // (a 5 is refused), a password of at least 8 characters, state, then district.
        assertEquals("Please Enter 10 Digits Mobile Number", toast());
        type(create, R.id.mobile, "5812345678");
        tap(create, R.id.registerbutton);
        assertEquals("Please provide valid mobile number", toast());
        type(create, R.id.mobile, "9812345678");
        type(create, R.id.password, "short");
        tap(create, R.id.registerbutton);
        assertEquals("Please Enter Minimum 8 Character Password ", toast());
        type(create, R.id.password, "newpass123");
        tap(create, R.id.registerbutton);
        assertEquals("Please Select State.", toast());
        // District position 0 counts as no district selected.
        pickStateAndDistrict(create, 1, 0);
        tap(create, R.id.registerbutton);
        assertEquals("Please Select District.", toast());
        // Because only local checks failed, no OTP was requested.
        assertNull(backend.otp("9812345678"));

        // A real district and an already-registered number let the request reach the server, which
        // refuses it with an alert.
        pick(create.findViewById(R.id.userDist), 1);
        type(create, R.id.mobile, "9876543210");
        tap(create, R.id.registerbutton);
        // the log-in's progress dialog is an AlertDialog too
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog taken = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mobile number already registered", shadowOf(taken).getMessage().toString());
        // Confirming the alert closes it and leaves the registration screen open for another try.
        taken.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(taken.isShowing());
        assertFalse(create.isFinishing());

        type(create, R.id.mobile, "9812345678");
        tap(create, R.id.registerbutton);
        waitFor(create::isFinishing);
        OtpScreen otp = follow(create, OtpScreen.class);
        // The individual option passes "user" as the userType extra.
        assertEquals("user", otp.getIntent().getStringExtra("userType"));
        // An empty OTP is refused locally before any request.
        tap(otp, R.id.submitButton);
        assertEquals("Please Enter Otp", toast());
        type(otp, R.id.otpValue, "0000"); // the stand-in's OTPs run from 1000 to 9999
        tap(otp, R.id.submitButton);
        waitForToast("Invalid OTP");
        assertFalse(otp.isFinishing());
        // A wrong OTP creates no account and saves no user.
        assertNull(backend.store.userByMobile("9812345678"));
        assertNull(pref("userid"));
    }

    @Test
    public void forgotPasswordChangesItAndTheNewOneLogsIn() throws Exception {
        LoginScreen login = start(LoginScreen.class);
        type(login, R.id.mobile, "9123456780");
        tap(login, R.id.forgotPassword);
        // Forgot password checks the number with the server first, so the OTP screen opens
        // asynchronously.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        OtpScreen otp = follow(login, OtpScreen.class);
        type(otp, R.id.otpValue, backend.otp("9123456780"));
        tap(otp, R.id.submitButton);
        waitFor(otp::isFinishing);

        ForgotPasswordScreen reset = follow(otp, ForgotPasswordScreen.class);
        type(reset, R.id.newPassword, "brandnew99");
        type(reset, R.id.confirmPassword, "brandnew99");
        tap(reset, R.id.submitButton);
        waitFor(reset::isFinishing);
        assertEquals("Password changed successfully", toast());
        // User 16 owns this mobile number, and their stored hash is now that of the new password.
        assertEquals(LoginScreen.md5("brandnew99"), backend.store.user("16").password);

        // The reset opens log-in on a cleared task. That intent is used to start log-in and prove
        // the new password works.
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(CLEAR_TASK, next.getFlags() & CLEAR_TASK);
        LoginScreen again = start(LoginScreen.class, next);
        type(again, R.id.mobile, "9123456780");
        type(again, R.id.password, "brandnew99");
        tap(again, R.id.loginButton);
        waitFor(again::isFinishing);
        assertOpenedAlone(again, HomeScreen.class);
        assertEquals("16", pref("userid"));
    }

    @Test
    public void forgotPasswordRefusesShortOrUnknownNumberAndBadNewPassword() throws Exception {
        LoginScreen login = start(LoginScreen.class);
        // A short number is refused locally, while an unregistered one is refused by the server;
        // in both cases no OTP is issued.
        type(login, R.id.mobile, "912345678");
        tap(login, R.id.forgotPassword);
        assertEquals("Please Enter 10 Digits Mobile Number", toast());
        type(login, R.id.mobile, "9812345678");
        tap(login, R.id.forgotPassword);
        waitForToast("Mobile number not registered");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(backend.otp("9812345678"));

        // The reset screen is started directly with the mobile_No extra it reads, without going
        // through the OTP step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordScreen.class);
        intent.putExtra("mobile_No", "9123456780");
        ForgotPasswordScreen reset = start(ForgotPasswordScreen.class, intent);
        type(reset, R.id.newPassword, "short");
        type(reset, R.id.confirmPassword, "short");
        tap(reset, R.id.submitButton);
        assertEquals("Please Enter Minimum 8 Character Password ", toast());
        type(reset, R.id.newPassword, "brandnew99");
        type(reset, R.id.confirmPassword, "brandnew98");
        tap(reset, R.id.submitButton);
        assertEquals("Password and Confirm Password mismatch", toast());
        // Settling first ensures no pending request changed the password before it is compared
        // with the original hash.
        settle();
        assertFalse(reset.isFinishing());
        assertEquals(LoginScreen.md5("secret1234"), backend.store.user("16").password);
    }

    @Test
    public void logOutFromDrawerAsksThenClearsPreferences() throws Exception {
        signIn("15");
        HomeScreen home = start(HomeScreen.class);
        settle();
        NavigationView drawer = home.findViewById(R.id.nav_view);

        // Performing the menu action is the same as tapping the drawer's log-out item.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Logout", ((TextView) ask.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("Do you want to Logout ?", ((TextView) ask.findViewById(R.id.alert_message)).getText().toString());
        // Answering no closes the dialog and keeps the user signed in.
        ask.findViewById(R.id.no_btn).performClick();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("15", pref("userid"));

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog again = ShadowDialog.getLatestDialog();
        // Answering yes clears the preferences and opens log-in alone. User 15's stored device
        // token stays as it was.
        again.findViewById(R.id.yes_btn).performClick();
        assertFalse(again.isShowing());
        assertOpenedAlone(home, LoginScreen.class);
        assertNull(pref("userid"));
        assertNull(pref("username"));
        assertEquals("device-token-15", backend.store.user("15").deviceToken);
    }

    @Test
    public void logoutApiClearsDeviceTokenThenLogsOut() throws Exception {
        signIn("15");
        HomeScreen home = start(HomeScreen.class);
        settle();
        // `ShowDialog` comes first so `LogoutApi` has its dialog to close. The API call clears
        // only user 15's token, leaving user 16's untouched.
        LogoutDialog logout = new LogoutDialog();
        logout.ShowDialog(home);
        logout.LogoutApi(home);
        waitFor(home::isFinishing);

        assertEquals("", backend.store.user("15").deviceToken);
        assertEquals("device-token-16", backend.store.user("16").deviceToken);
        assertOpenedAlone(home, LoginScreen.class);
        assertNull(pref("userid"));
    }

    /** A server error, then a dropped connection: the user stays signed in and is told. */
    @Test
    public void logoutApiFailureKeepsTheUserAndSaysSo() throws Exception {
        signIn("15");
        HomeScreen home = start(HomeScreen.class);
        settle();
        // Each fault is set on the backend in turn, and the toasts are reset so each round waits
        // for its own message.
        for (int fault : new int[]{500, -1}) {
            backend.fault = fault;
            ShadowToast.reset();
            LogoutDialog logout = new LogoutDialog();
            logout.ShowDialog(home);
            logout.LogoutApi(home);
            waitForToast(Constants.SOMETHING_WRONG);
            // On failure the dialog closes, while the screen and preferences stay as they were.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(home.isFinishing());
            assertEquals("15", pref("userid"));
        }
    }

    @Test
    public void forcedLogOutShowsMessageAndClearsPreferences() throws Exception {
        signIn("15");
        // The "errorMessage" extra is the text shown in the dialog's error field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForceLogoutDialog.class);
        intent.putExtra("errorMessage", "You have been logged in on another device");
        ForceLogoutDialog dialog = start(ForceLogoutDialog.class, intent);
        assertEquals("You have been logged in on another device",
                ((TextView) dialog.findViewById(R.id.error)).getText().toString());

        // OK clears the preferences and opens log-in on a cleared task.
        dialog.findViewById(R.id.okbutton).performClick();
        assertOpenedAlone(dialog, LoginScreen.class);
        assertNull(pref("userid"));
        assertNull(pref("contact_number"));
    }
}
