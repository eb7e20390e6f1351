/*
 * Drives the browsing screens under Robolectric against the test backend. Each test starts a
 * screen with string extras and waits for the server's reply to fill its list. It then filters the
 * list by typing, taps a row and follows into the next screen. Rows are read only once the list
 * has the expected count and has been laid out at a fixed size, because a RecyclerView creates no
 * view holders before layout. The details tests also read the backend's stored leads to check
 * which contact actions record one for the viewing user.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.AllListByCategoriesScreen;
import com.fenvorix.knowyourcity.Activity.SubCatDetailsListScreen;
import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.Activity.SubCatWiseListScreen;
import com.fenvorix.knowyourcity.Utilities.Constants;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Categories, sub-categories, business lists and a business's details. */
public class BrowseTest extends AppTestBase {

    /**
     * Extras come as key, value pairs, so ("cityId", "1") puts the extra cityId=1. An odd count
     * makes extras[i + 1] run past the array and throws.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(screen, intent);
    }

    /** Waits for the list to show this many rows, lays it out and gives the row. */
    private static View row(RecyclerView list, int count, int position) throws Exception {
        // The count must match exactly. After a filter is typed, a wait for 1 row passes only once
        // the filtered list is bound, not while the full list still shows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The fixed 1080x1920 measure and the layout below make the RecyclerView create holders
        // for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position that does not fit in the laid-out area makes findViewHolderForAdapterPosition
        // return null, and this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity screen) {
        return text(screen, R.id.profileName);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.Name)).getText().toString();
    }

    /** What the screen opened last, once the server's reply let it. */
    private static Intent started(Activity screen) throws Exception {
        // Peeking leaves the intent in place, so the wait does not use it up. The get below then
        // takes it, so a later call sees only the next start.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Each lead becomes "buyerId:connType", so buyer 18 with type 1 gives "18:1". The store's
     * order is kept, which the details test relies on when it takes the newest three entries.
     */
    private List<String> leads(String ownerId) {
        return backend.store.leads.stream().filter(l -> l.ownerId.equals(ownerId))
                .map(l -> l.buyerId + ":" + l.connType).collect(Collectors.toList());
    }

    @Test
    public void allCategoriesFilterAsYouTypeAndOpenSubCategories() throws Exception {
        // Twelve categories load for city 1. The typed "CAR" and "doc" each leave one row, which
        // shows that the filter ignores case.
        AllListByCategoriesScreen screen = open(AllListByCategoriesScreen.class, "name", "Categories", "cityId", "1");
        RecyclerView list = screen.findViewById(R.id.recyclerViewAllList);
        assertEquals("Categories", title(screen));
        assertEquals("Doctor", name(row(list, 12, 0)));

        EditText search = screen.findViewById(R.id.searchCat);
        search.setText("CAR");
        assertEquals("Car Dealers", name(row(list, 1, 0)));
        // Clearing restores all twelve rows, so the last one, at position 11, can be read again,
        // and the clear button hides itself.
        tap(screen.findViewById(R.id.crossbutoon));
        assertEquals("Education", name(row(list, 12, 11)));
        assertEquals(View.GONE, screen.findViewById(R.id.crossbutoon).getVisibility());

        search.setText("doc");
        tap(row(list, 1, 0));
        SubCatWiseListScreen sub = follow(screen, SubCatWiseListScreen.class);
        assertEquals("Doctor", title(sub));
        assertEquals("General Physician", name(row(sub.findViewById(R.id.recyclerViewList), 3, 0)));
        // The city chosen here is read from a static field of the sub-category screen, not from
        // the intent that started it.
        assertEquals("1", SubCatWiseListScreen.cityId);
    }

    @Test
    public void subCategoriesFilterAndOpenTheirBusinesses() throws Exception {
        SubCatWiseListScreen screen = open(SubCatWiseListScreen.class, "id", "1", "catName", "Doctor", "cityId", "1");
        RecyclerView list = screen.findViewById(R.id.recyclerViewList);
        // Position 1 of the three sub-categories is read before filtering, so the later one-row
        // result can only come from the filter.
        assertEquals("Dentist", name(row(list, 3, 1)));

        ((EditText) screen.findViewById(R.id.search)).setText("PHYS");
        View physician = row(list, 1, 0);
        assertEquals("General Physician", name(physician));
        tap(physician);
        SubCatDetailsListScreen businesses = follow(screen, SubCatDetailsListScreen.class);
        assertEquals("General Physician", title(businesses));
        assertEquals("Sharma Clinic", name(row(businesses.findViewById(R.id.recyclerViewList), 1, 0)));
    }

    @Test
    public void businessListsFilterAndOpenDetails() throws Exception {
        signIn("18");
        // The list type "home" lists every business of city 1 under the title All Listings; two
        // businesses show before filtering.
        SubCatDetailsListScreen all = open(SubCatDetailsListScreen.class, "type", "home", "cityId", "1");
        RecyclerView list = all.findViewById(R.id.recyclerViewList);
        assertEquals("All Listings", title(all));
        assertEquals("Sharma Clinic", name(row(list, 2, 0)));
        ((EditText) all.findViewById(R.id.search)).setText("patel");
        View patel = row(list, 1, 0);
        // The row shows the address in the view with id mobile, and the category with a "Category
        // : " prefix. The three texts are joined with | so that one assertion covers them all.
        assertEquals("Patel Wholesale Traders|45 Johari Bazar Jaipur|Category : Grocery Wholesaler", name(patel) + "|"
                + ((TextView) patel.findViewById(R.id.mobile)).getText() + "|" + ((TextView) patel.findViewById(R.id.cat)).getText());
        // The tap waits until the row's photo is set, so the photo load is done before the screen
        // changes.
        waitFor(() -> ((ImageView) patel.findViewById(R.id.img)).getDrawable() != null);
        tap(patel);
        SubCatSpecificDetailsScreen details = follow(all, SubCatSpecificDetailsScreen.class);
        waitFor(() -> text(details, R.id.nameVal).equals("Patel Wholesale Traders"));

        // Nothing in Pune matches: the server's message, and no list.
        SubCatDetailsListScreen none = open(SubCatDetailsListScreen.class, "type", "homeSearch", "searchName", "rice",
                "cityId", "5");
        // The homeSearch type gets the title Business List. With no match the screen never sets an
        // adapter, so the getter returns null rather than an empty list.
        assertEquals("Business List", title(none));
        waitForToast("No business found");
        assertNull(((RecyclerView) none.findViewById(R.id.recyclerViewList)).getAdapter());
    }

    /** Filtering re-binds the row that was still loading a business's photo to a business without
     * one: it keeps the default picture, not the photo that arrives late. */
    @Test
    public void aReboundRowShowsOnlyItsOwnBusinessPicture() throws Exception {
        // Clearing owner 16's first photo leaves that business with no picture. With both rows
        // bound first, row 0 has already asked for its photo when the filter re-binds it.
        backend.store.listing("16").photo1 = "";
        SubCatDetailsListScreen all = open(SubCatDetailsListScreen.class, "type", "home", "cityId", "1");
        RecyclerView list = all.findViewById(R.id.recyclerViewList);
        row(list, 2, 0);
        ((EditText) all.findViewById(R.id.search)).setText("patel");
        ImageView picture = row(list, 1, 0).findViewById(R.id.img);
        // Two settle calls give the late photo reply time to arrive before the drawable's exact
        // class is checked.
        settle();
        settle();
        assertEquals(BitmapDrawable.class, picture.getDrawable().getClass());
    }

    /** A server that can't be reached: each list closes its wait dialog and says so; the search box
     * of the categories, which have no list then, still takes text. */
    @Test
    public void listsCloseTheirWaitDialogWhenTheServerCannotBeReached() throws Exception {
        // The fault is set before any screen opens, so every request below meets the same backend
        // state.
        backend.fault = -1;
        Activity categories = open(AllListByCategoriesScreen.class, "name", "Categories", "cityId", "1");
        saysItFailedAndStopsWaiting();
        ((EditText) categories.findViewById(R.id.searchCat)).setText("car");
        // The clear button still appears on typing, so the text watcher runs even though no
        // adapter was ever set.
        assertEquals(View.VISIBLE, categories.findViewById(R.id.crossbutoon).getVisibility());
        open(SubCatWiseListScreen.class, "id", "1", "catName", "Doctor", "cityId", "1");
        saysItFailedAndStopsWaiting();
        open(SubCatDetailsListScreen.class, "type", "home", "cityId", "1");
        saysItFailedAndStopsWaiting();
    }

    /**
     * Only the latest dialog is checked, so this must run right after each screen opens. The toast
     * reset keeps one screen's message from meeting the next screen's wait.
     */
    private static void saysItFailedAndStopsWaiting() throws InterruptedException {
        waitForToast(Constants.SOMETHING_WRONG);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
    }

    @Test
    public void detailsShowTheListingAndContactsByOthersRecordLeads() throws Exception {
        signIn("18");
        // User 18 views owner 15's listing. Opening the details records lead type 1 for that pair,
        // which is why "18:1" is present before any tap.
        SubCatSpecificDetailsScreen screen = open(SubCatSpecificDetailsScreen.class, "businessOwnerId", "15");
        waitFor(() -> text(screen, R.id.nameVal).equals("Sharma Clinic"));
        assertEquals("9876543210|ramesh@example.com|12 MI Road Jaipur|Family doctor with 20 years of practice.",
                text(screen, R.id.mobileNo) + "|" + text(screen, R.id.emailID) + "|" + text(screen, R.id.addrs)
                        + "|" + text(screen, R.id.descriptionVal));
        // Facilities show one per line, and each day's hours show as stored, in the form "from To
        // to".
        assertEquals("Parking\nAir Conditioning\nWheelchair Access", text(screen, R.id.featuredListingVal));
        assertEquals("09:00AM To 01:00PM", text(screen, R.id.mOpenTime));
        assertEquals("10:00AM To 01:00PM", text(screen, R.id.suOpenTime));
        // The WhatsApp number is the mobile number: no second row.
        assertEquals(View.GONE, screen.findViewById(R.id.whatsAppLyt).getVisibility());
        // The listing's banner pager holds two ads.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.adList)).getAdapter().getCount());
        waitFor(() -> ((ImageView) screen.findViewById(R.id.mainImg)).getDrawable() != null);
        assertTrue(leads("15").contains("18:1"));
        // The count is taken after the opening lead, so the three taps below are measured from
        // here.
        int before = leads("15").size();

        tap(screen.findViewById(R.id.callLyt));
        // A contact tap by another user starts its intent only once the server replies, so
        // started() waits for it instead of reading at once.
        Intent dial = started(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:9876543210"), dial.getData());
        tap(screen.findViewById(R.id.msgLyt));
        Intent sms = started(screen);
        assertEquals(Uri.parse("sms:"), sms.getData());
        // The SMS intent carries the number in its address extra, and its sms: Uri stays empty.
        assertEquals("9876543210", sms.getStringExtra("address"));
        tap(screen.findViewById(R.id.whatAppLyt));
        // The chat link puts 91 in front of the ten-digit mobile number.
        assertEquals(Uri.parse("http://api.whatsapp.com/send?phone=919876543210&text=Hello"), started(screen).getData());
        // Call, message and the chat link record types 2, 3 and 4, in the order tapped, after the
        // opening lead.
        assertEquals(List.of("18:2", "18:3", "18:4"), leads("15").subList(before, before + 3));

        tap(screen.findViewById(R.id.emailLyt));
        // Email and share go through a chooser; the wrapped intent is read from EXTRA_INTENT.
        Intent mailto = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mailto.getAction());
        // Decoding makes the check hold whether or not the @ of the address comes back
        // percent-encoded.
        assertEquals("mailto:ramesh@example.com", Uri.decode(mailto.getDataString()));
        tap(screen.findViewById(R.id.shareBtn));
        Intent share = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text joins its four lines with the platform line separator, so the expected
        // text is built with the same separator.
        String nl = System.getProperty("line.separator");
        assertEquals("Name : Sharma Clinic" + nl + "Mobile : 9876543210" + nl + "Email : ramesh@example.com" + nl
                + "Firm Address : 12 MI Road Jaipur", share.getStringExtra(Intent.EXTRA_TEXT));
        // Email and share add no lead, so the total stays exactly three above the count taken
        // before the taps.
        assertEquals(before + 3, leads("15").size());
    }

    @Test
    public void ownerContactsOpenDirectlyWithoutLeads() throws Exception {
        // Owner 17 opens their own listing; none of the taps below may add a lead.
        signIn("17");
        int before = backend.store.leads.size();
        SubCatSpecificDetailsScreen screen = open(SubCatSpecificDetailsScreen.class, "businessOwnerId", "17");
        waitFor(() -> text(screen, R.id.nameVal).equals("Hotel Sunrise"));
        // No WhatsApp number: it is not the mobile number, so the row shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.whatsAppLyt).getVisibility());

        tap(screen.findViewById(R.id.callToMobile));
        // The owner's taps start their intent at once, so the next started activity is read
        // without waiting.
        assertEquals(Uri.parse("tel:9988776655"), shadowOf(screen).getNextStartedActivity().getData());
        tap(screen.findViewById(R.id.msgLyt));
        assertEquals("9988776655", shadowOf(screen).getNextStartedActivity().getStringExtra("address"));
        // WhatsApp falls back to the mobile number.
        tap(screen.findViewById(R.id.whatAppLyt));
        // With no separate number, the link uses the mobile number, again with 91 in front of it.
        assertEquals(Uri.parse("http://api.whatsapp.com/send?phone=919988776655&text=Hello"),
                shadowOf(screen).getNextStartedActivity().getData());
        // settle lets any late request land before the store's lead count is compared with the
        // count taken at the start.
        settle();
        assertEquals(before, backend.store.leads.size());
    }
}
