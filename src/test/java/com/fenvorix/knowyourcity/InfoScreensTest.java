/*
 * Exercises the contact, policy/terms and about screens under Robolectric and checks what each one
 * shows and what it sends to the in-process backend. The contact test runs the form's local checks
 * first, then waits for the asynchronous submit and inspects the enquiry stored in
 * `backend.store.enquiries`. The navigation test checks that share opens a chooser while the other
 * items start a screen and finish this one. The policy test reuses one screen class for two pages,
 * chosen by the "type" extra, and the about test needs no signed-in user.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenvorix.knowyourcity.Activity.AboutUsScreen;
import com.fenvorix.knowyourcity.Activity.ContactUsScreen;
import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.PrivacyPolicyScreen;
import com.fenvorix.knowyourcity.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Contact us, privacy policy and terms, about. */
public class InfoScreensTest extends AppTestBase {

    @Test
    public void contactUsRefusesAnEmptyEmailOrMessageThenSendsTheEnquiryAndCloses() throws Exception {
        // Signing in before the screen starts is what lets the name and email fields come
        // prefilled from user 15's stored profile.
        signIn("15");
        ContactUsScreen screen = start(ContactUsScreen.class);
        assertEquals("Ramesh Sharma", text(screen, R.id.enterNameVal));
        EditText email = screen.findViewById(R.id.enterEmailVal);
        assertEquals("ramesh@example.com", email.getText().toString());
        tap(screen.findViewById(R.id.submitBtn));
        // The email is prefilled but the message is empty, so one missing field is enough for the
        // shared toast.
        assertEquals("Please Enter Email && Message", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.enterMsgVal)).setText("  Please list my shop  ");
        // A whitespace-only email still fails the check, so the screen trims input before testing
        // for emptiness.
        email.setText("   ");
        // The toast is reset so this assertion cannot pass on the toast from the first tap.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.submitBtn));
        assertEquals("Please Enter Email && Message", ShadowToast.getTextOfLatestToast());
        // Settling first lets any pending request finish, so the empty list proves that no enquiry
        // was sent.
        settle();
        assertTrue(backend.store.enquiries.isEmpty());

        email.setText("ramesh@example.com");
        tap(screen.findViewById(R.id.submitBtn));
        // Submission goes through the backend asynchronously, so the test polls for the toast
        // instead of checking it at once.
        waitForToast("Thank you, we will contact you soon");
        assertTrue(screen.isFinishing());
        Store.Enquiry sent = backend.store.enquiries.get(0);
        // The message arrives trimmed: "  Please list my shop  " is stored as "Please list my
        // shop". The three fields are joined with "|" so one assertion covers them all.
        assertEquals("15|ramesh@example.com|Please list my shop", sent.userId + "|" + sent.email + "|" + sent.enquiryName);
    }

    @Test
    public void contactUsBottomNavigation() throws Exception {
        signIn("15");
        ContactUsScreen screen = start(ContactUsScreen.class);
        BottomNavigationView bottom = screen.findViewById(R.id.navigation);
        // Share wraps an ACTION_SEND intent in a chooser and leaves this screen open, as the
        // `isFinishing` check below confirms.
        bottom.setSelectedItemId(R.id.navigation_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertFalse(screen.isFinishing());
        // `items` and `screens` are paired by index. The settings item re-opens ContactUsScreen
        // itself.
        int[] items = {R.id.navigation_home, R.id.navigation_about, R.id.navigation_setting};
        Class<?>[] screens = {HomeScreen.class, AboutUsScreen.class, ContactUsScreen.class};
        for (int i = 0; i < items.length; i++) {
            bottom.setSelectedItemId(items[i]);
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // After the navigation items, unlike after share, the screen is finishing.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void policyAndTermsLoadThePagesTheServerGives() throws Exception {
        // Each type gets its own freshly started screen. The page only differs by the "type"
        // extra.
        for (String type : new String[]{"pp", "tnc"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyScreen.class).putExtra("type", type);
            PrivacyPolicyScreen screen = start(PrivacyPolicyScreen.class, intent);
            WebView page = screen.findViewById(R.id.privacyPolicyView);
            // The URL is loaded only after a server reply, so the test polls until the WebView
            // records a load.
            waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
            // "pp" maps to privacy-policy.html and "tnc" to terms-conditions.html. Either is
            // appended to `siteUrl()` + "pages/".
            String expected = type.equals("pp") ? "privacy-policy.html" : "terms-conditions.html";
            assertEquals(backend.siteUrl() + "pages/" + expected, shadowOf(page).getLastLoadedUrl());
            assertEquals(type.equals("pp") ? "Privacy Policy" : "Terms and Conditions", text(screen, R.id.profileName));
            tap(screen.findViewById(R.id.backButton));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aboutShowsTheVersionAndBackCloses() throws Exception {
        // No `signIn` is done here: the about screen shows its version without a stored user.
        AboutUsScreen screen = start(AboutUsScreen.class);
        assertEquals("Version 1.0", text(screen, R.id.versionNo));
        tap(screen.findViewById(R.id.backButton));
        assertTrue(screen.isFinishing());
    }
}
