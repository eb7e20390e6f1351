/*
 * Checks the signed-in home screen under Robolectric against the test backend. It covers the city
 * spinner restored from the stored city name, the chosen city's banners and category grid, and the
 * search box. It also covers the drawer and bottom navigation, sharing and rating, the back-press
 * exit and the banner timers. Most checks read the intents the screen starts rather than running
 * the target screens, through helpers that take the next started activity and check its class or
 * unwrap a chooser. Each test that uses home() signs in user 15 and waits until both cities have
 * loaded.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.AboutUsScreen;
import com.fenvorix.knowyourcity.Activity.AllListByCategoriesScreen;
import com.fenvorix.knowyourcity.Activity.BusinessProfileScreen;
import com.fenvorix.knowyourcity.Activity.ContactUsScreen;
import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.LeadsScreen;
import com.fenvorix.knowyourcity.Activity.PrivacyPolicyScreen;
import com.fenvorix.knowyourcity.Activity.SubCatDetailsListScreen;
import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.Activity.SubCatWiseListScreen;
import com.fenvorix.knowyourcity.Activity.UserProfileScreen;
import com.fenvorix.knowyourcity.Adapter.SubCatDetailsListAdapter;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen of a signed-in user. */
public class HomeTest extends AppTestBase {

    /** Signs in user 15 with this stored city, opens home and waits for the city list. */
    private HomeScreen home(String cityName) throws Exception {
        signIn("15");
        // The city name is stored before the screen starts, so the screen can select it when the
        // city list arrives. The match ignores case, as "pune" selects Pune.
        new SharedPreference().save(RuntimeEnvironment.getApplication(), Constants.PREFS_KEY_CITY_NAME, cityName);
        HomeScreen home = start(HomeScreen.class);
        Spinner cities = home.findViewById(R.id.cityValue);
        // The not-finishing check makes sure the screen is still open when the caller starts using
        // it.
        waitFor(() -> cities.getCount() == 2 && !home.isFinishing());
        return home;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so consecutive calls check consecutive
        // starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent wrapped in the chooser, which is the one the tests inspect.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void storedCityBannersAndCategoryGrid() throws Exception {
        HomeScreen home = home("pune");
        Spinner cities = home.findViewById(R.id.cityValue);
        View bannerLyt = home.findViewById(R.id.bannerLyt);
        assertEquals("Jaipur", cities.getItemAtPosition(0).toString());
        assertEquals("Pune", cities.getSelectedItem().toString());
        // Pune has no listing with a banner: the banner area goes.
        waitFor(() -> bannerLyt.getVisibility() == View.GONE);
        assertEquals("No banner found", ShadowToast.getTextOfLatestToast());

        // Selecting Jaipur, at position 0 with city id 1, reloads the banners. The wait needs both
        // the adapter and a created page.
        cities.setSelection(0);
        ViewPager pager = home.findViewById(R.id.adList);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(View.VISIBLE, bannerLyt.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());

        // Moving without animation makes page 0 current at once, so its image view can be read.
        pager.setCurrentItem(0, false);
        ImageView banner = pager.getChildAt(0).findViewById(R.id.imageView);
        // The banner image is fetched from the server's uploads.
        waitFor(() -> banner.getDrawable() != null);
        banner.performClick();
        TextView firm = follow(home, SubCatSpecificDetailsScreen.class).findViewById(R.id.nameVal);
        waitFor(() -> firm.getText().toString().equals("Sharma Clinic"));

        // The category grid: a category opens its sub-categories in the city, "More" all categories.
        GridView grid = home.findViewById(R.id.catView);
        // The grid's views are built directly and clicked. Position 4 opens Hotel with id 5, and
        // position 11 opens the full category list, both with city id 1.
        grid.getAdapter().getView(4, null, grid).performClick();
        Intent hotel = next(home, SubCatWiseListScreen.class);
        assertEquals("5|Hotel|1", hotel.getStringExtra("id") + "|" + hotel.getStringExtra("catName") + "|"
                + hotel.getStringExtra("cityId"));
        grid.getAdapter().getView(11, null, grid).performClick();
        assertEquals("1", next(home, AllListByCategoriesScreen.class).getStringExtra("cityId"));
    }

    @Test
    public void keyboardSearchOpensResultsAndClearButtonEmptiesTheField() throws Exception {
        HomeScreen home = home("Pune");
        EditText search = home.findViewById(R.id.autoSearchHome);
        View clear = home.findViewById(R.id.crossbutoon);
        assertEquals(View.GONE, clear.getVisibility());
        // The clear button appears as soon as there is text. The search term is sent trimmed, so "
        // hotel " becomes "hotel".
        search.setText("  hotel ");
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Only the search action starts the result list; DONE starts nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(shadowOf(home).getNextStartedActivity());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("hotel", shadowOf(home).peekNextStartedActivity().getStringExtra("searchName"));
        SubCatDetailsListScreen list = follow(home, SubCatDetailsListScreen.class);
        RecyclerView rows = list.findViewById(R.id.recyclerViewList);
        waitFor(() -> rows.getAdapter() != null);
        // The first result is read from the adapter's model list rather than from a bound row.
        assertEquals("Hotel Sunrise", ((SubCatDetailsListAdapter) rows.getAdapter()).subCatDetailsListModelList.get(0).getFirmName());

        clear.performClick();
        // ButterKnife takes the next tap only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void drawerAndBottomNavigationOpenTheirScreens() throws Exception {
        HomeScreen home = home("Jaipur");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Items and screens are paired by index. Privacy policy and terms share one screen and
        // differ only in the type extra.
        int[] items = {R.id.list_business, R.id.leads, R.id.all_list_by_cat, R.id.all_listings, R.id.about,
                R.id.privacy_policy, R.id.tnc, R.id.contactUs, R.id.nav_Profile};
        Class<?>[] screens = {BusinessProfileScreen.class, LeadsScreen.class, AllListByCategoriesScreen.class,
                SubCatDetailsListScreen.class, AboutUsScreen.class, PrivacyPolicyScreen.class,
                PrivacyPolicyScreen.class, ContactUsScreen.class, UserProfileScreen.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(drawer.getMenu().performIdentifierAction(items[i], 0));
            Intent opened = next(home, screens[i]);
            if (items[i] == R.id.all_list_by_cat) assertEquals("1", opened.getStringExtra("cityId"));
            if (items[i] == R.id.all_listings) assertEquals("home", opened.getStringExtra("type"));
            if (items[i] == R.id.privacy_policy) assertEquals("pp", opened.getStringExtra("type"));
            if (items[i] == R.id.tnc) assertEquals("tnc", opened.getStringExtra("type"));
            // Only the profile item leaves home.
            assertEquals(items[i] == R.id.nav_Profile, home.isFinishing());
        }
        // Logout first shows a dialog that holds the yes button.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn) != null);

        // A fresh home is opened for the bottom navigation, since the drawer's profile item
        // finished the first one.
        HomeScreen second = home("Jaipur");
        BottomNavigationView bottom = second.findViewById(R.id.navigation);
        bottom.setSelectedItemId(R.id.navigation_about);
        next(second, AboutUsScreen.class);
        bottom.setSelectedItemId(R.id.navigation_setting);
        next(second, ContactUsScreen.class);
        bottom.setSelectedItemId(R.id.navigation_home);
        Intent again = next(second, HomeScreen.class);
        // Home from the bottom bar restarts the screen in a cleared task with exactly these two
        // flags, and the old screen finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags());
        assertTrue(second.isFinishing());
    }

    @Test
    public void shareSendsTheServerTextAndRateOpensTheStore() throws Exception {
        HomeScreen home = home("Jaipur");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.share, 0);
        // The share text comes from the server, so the chooser starts only after its reply.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent share = chosen(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Find doctors, shops, hotels"));

        BottomNavigationView bottom = home.findViewById(R.id.navigation);
        bottom.setSelectedItemId(R.id.navigation_share);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The bottom bar's share sends the same text as the drawer's.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), chosen(home).getStringExtra(Intent.EXTRA_TEXT));

        drawer.getMenu().performIdentifierAction(R.id.rate_app, 0);
        // The store app's market link is tried first.
        assertEquals(Uri.parse("market://details?id=com.fenvorix.knowyourcity"), shadowOf(home).getNextStartedActivity().getData());

        // No store app: the web page of the same listing opens.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.fenvorix.knowyourcity");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // checkActivities(true) makes Robolectric throw for intents that no app resolves. The
        // market link then fails, and the screen falls back to the web link registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer.getMenu().performIdentifierAction(R.id.rate_app, 0);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesTheDrawerThenExitsOnASecondPressWithinTwoSeconds() throws Exception {
        HomeScreen home = home("Jaipur");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // (The host draws no frames, so the drawer is moved without its animation.)
        drawer.openDrawer(GravityCompat.START, false);
        // Toasts are cleared, so a null latest toast shows that this back press only closed the
        // drawer.
        ShadowToast.reset();
        home.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the two-second window lapse. The next press then counts as a first
        // press again, and only the one after it exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Home and a business's details each scroll their banners on a timer thread, which stops when
     * the screen is closed. */
    @Test
    public void closedScreensStopTheirBannerTimers() throws Exception {
        signIn("18");
        // Timer threads of other screens may still run, so the count is taken first and the checks
        // are made relative to it.
        long before = timers();
        ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class).setup();
        ActivityController<SubCatSpecificDetailsScreen> details = Robolectric.buildActivity(SubCatSpecificDetailsScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SubCatSpecificDetailsScreen.class)
                        .putExtra("businessOwnerId", "15")).setup();
        // Each of the two screens starts one timer during setup.
        assertEquals(before + 2, timers());
        settle();
        home.pause().stop().destroy();
        details.pause().stop().destroy();
        // A cancelled timer's thread ends on its own time, so the count is polled until it returns
        // to the starting value.
        waitFor(() -> timers() == before);
    }

    private static long timers() {
        // java.util.Timer names its threads "Timer-" plus a number, so counting live threads with
        // that prefix counts running timers.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
