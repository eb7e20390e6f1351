/*
 * Tests an owner's leads screen, whose counters show views, calls, messages and WhatsApp contacts
 * and whose expandable list groups leads by date, newest first. Preset range buttons, a custom
 * date range and the type buttons each trigger a server request whose reply replaces the list
 * adapter; `tapAndWaitForList` waits for that replacement. Expected group titles are built from
 * today's date by `days`, so the relative-date leads keep matching on any day. The last test
 * covers MainActivity, which lists user 15's leads for a fixed range.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.LeadsScreen;
import com.fenvorix.knowyourcity.Activity.MainActivity;
import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.backend.Store;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An owner's leads (LeadsScreen) and the fixed leads list (MainActivity). */
public class LeadsTest extends AppTestBase {
    /** The titles of groups of one lead each, that many days ago. */
    private static String days(int... daysAgo) {
        // For example, `days(0, 3)` gives two titles joined by "|", for today and three days ago,
        // each dated in dd-MM-yyyy form with "Leads : 1".
        List<String> titles = new ArrayList<>();
        for (int d : daysAgo) {
            titles.add("Date : " + LocalDate.now().minusDays(d).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " Leads : 1");
        }
        return String.join("|", titles);
    }

    /** "views calls messages whatsapp" as the counters show them. */
    private static String counts(LeadsScreen s) {
        return text(s, R.id.viewValue) + " " + text(s, R.id.callValue) + " " + text(s, R.id.msgValue) + " "
                + text(s, R.id.whatsAppValue);
    }

    /**
     * Titles come out in adapter order, so comparing them against `days(...)` checks the
     * newest-first ordering as well as the content.
     */
    private static String groups(ExpandableListView list) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) titles.add((String) a.getGroup(g));
        return String.join("|", titles);
    }

    /** Clicks a button and waits for the list the reply builds. */
    private static void tapAndWaitForList(LeadsScreen s, int id) throws InterruptedException {
        ExpandableListView list = s.findViewById(R.id.expandableListView);
        // The old adapter is kept because each reply installs a new adapter instance, and the
        // identity test below detects that. A reply that reused the same adapter would make the
        // wait time out.
        ExpandableListAdapter before = list.getExpandableListAdapter();
        s.findViewById(id).performClick();
        waitFor(() -> list.getExpandableListAdapter() != before);
    }

    /**
     * The field click opens a DatePickerDialog, whose month is zero-based. The test then confirms
     * it and idles the looper so the listener writes the date into the field.
     */
    private static void pickDate(Dialog range, int field, int year, int month, int day) {
        range.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownerSeesCountsDaysPresetsTypesAndContactsBuyers() throws Exception {
        // A buyer opens the business: the stand-in records a view lead for today.
        signIn("18");
        // The size is recorded so the wait below detects exactly one new lead.
        int leads = backend.store.leads.size();
        start(SubCatSpecificDetailsScreen.class, new Intent(RuntimeEnvironment.getApplication(),
                SubCatSpecificDetailsScreen.class).putExtra("businessOwnerId", "16"));
        // Opening owner 16's business detail screen while signed in as user 18 adds one lead
        // asynchronously.
        waitFor(() -> backend.store.leads.size() == leads + 1);
        // And an older view, between the 2- and 3-month presets.
        backend.store.leads.add(new Gson().fromJson("{ownerId:'16', buyerName:'Kiran Rao', mobileNo:'9811122233', waNumber:'',"
                + " connType:'1', time:'08:00 AM', date:'" + LocalDate.now().minusDays(75) + "'}", Store.Lead.class));

        // The test switches to the owner, so LeadsScreen shows owner 16's leads.
        signIn("16");
        LeadsScreen s = start(LeadsScreen.class);
        ExpandableListView list = s.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Six views fall in the default year range. The call, message and WhatsApp leads are 1, 20
        // and 3 days old, so each of those counters is 1.
        assertEquals("6 1 1 1", counts(s));
        assertEquals(days(0, 1, 3, 45, 75, 200), groups(list));
        // A child string is name, time, mobile and WhatsApp number, joined by commas.
        assertEquals("Neha Gupta,10:10 AM,9090909090,0", list.getExpandableListAdapter().getChild(1, 0));

        // The views counter follows the range: one month keeps days 0, 1 and 3 (3 views), two
        // months adds day 45 (4), three months adds day 75 (5), and a year adds day 200 (6). The
        // other counters stay at 1 because those leads are all inside one month.
        tapAndWaitForList(s, R.id.oneMonth);
        assertEquals("3 1 1 1", counts(s));
        assertEquals(days(0, 1, 3), groups(list));
        tapAndWaitForList(s, R.id.toMonths);
        assertEquals("4 1 1 1", counts(s));
        tapAndWaitForList(s, R.id.threeeMonths);
        assertEquals("5 1 1 1", counts(s));
        assertEquals(days(0, 1, 3, 45, 75), groups(list));
        tapAndWaitForList(s, R.id.oneYear);
        assertEquals("6 1 1 1", counts(s));

        // A type button narrows the list to that kind of lead within the current range. Here that
        // leaves only the call from one day ago.
        tapAndWaitForList(s, R.id.call);
        assertEquals(days(1), groups(list));
        assertEquals("Neha Gupta,10:12 AM,9090909090,0", list.getExpandableListAdapter().getChild(0, 0));
        tapAndWaitForList(s, R.id.msg);
        assertEquals(days(20), groups(list));
        tapAndWaitForList(s, R.id.waApp);
        assertEquals(days(3), groups(list));
        // Filtering by type changes the list but not the counters.
        assertEquals("6 1 1 1", counts(s));

        // The buyer's row: call, message and WhatsApp on the buyer's numbers.
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("Ramesh Sharma 05:42 PM", ((TextView) row.findViewById(R.id.nameValue)).getText() + " "
                + ((TextView) row.findViewById(R.id.time)).getText());
        row.findViewById(R.id.callImg).performClick();
        Intent dial = shadowOf(s).getNextStartedActivity();
        // Calling opens the dialer with a tel: URI for the buyer's mobile number.
        assertEquals(Intent.ACTION_DIAL + " tel:9876543210", dial.getAction() + " " + dial.getDataString());
        row.findViewById(R.id.msgImg).performClick();
        Intent sms = shadowOf(s).getNextStartedActivity();
        // The SMS intent carries the number both in its sms: URI and in the "address" extra.
        assertEquals("sms:9876543210 9876543210", sms.getDataString() + " " + sms.getStringExtra("address"));
        row.findViewById(R.id.wasAppImg).performClick();
        // The WhatsApp link prefixes 91 to the buyer's number and sends the text "Hello".
        assertEquals("http://api.whatsapp.com/send?phone=919876543210&text=Hello",
                shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void customRangeShowsItsLeadsAndARangeWithoutLeadsHidesTheList() throws Exception {
        signIn("15");
        LeadsScreen s = start(LeadsScreen.class);
        ExpandableListView list = s.findViewById(R.id.expandableListView);
        // User 15's leads are all from 2018-2019: the default year range has none.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertTrue(list.getExpandableListAdapter() == null);

        s.findViewById(R.id.custom).performClick();
        // Idling lets the custom-range dialog show, so it can be fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog range = ShadowDialog.getLatestDialog();
        // Month index 7 shows as 08 and index 11 as 12, as the two text checks below confirm.
        pickDate(range, R.id.fromdate_txtview, 2018, 7, 1);
        pickDate(range, R.id.todate_txtview, 2018, 11, 31);
        assertEquals("01-08-2018", ((TextView) range.findViewById(R.id.fromdate_txtview)).getText().toString());
        assertEquals("31-12-2018", ((TextView) range.findViewById(R.id.todate_txtview)).getText().toString());
        // Submitting closes the dialog, requests that range and shows the list again.
        range.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertTrue(!range.isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("3 1 0 0", counts(s));
        // Two leads from one day form one group with "Leads : 2", and the groups are listed newest
        // first.
        assertEquals("Date : 02-12-2018 Leads : 1|Date : 14-08-2018 Leads : 2", groups(list));

        // The type buttons keep the custom range.
        tapAndWaitForList(s, R.id.call);
        // The call filter keeps the custom dates, so only the call within them remains.
        assertEquals("Date : 14-08-2018 Leads : 1", groups(list));

        // Back to a preset range without leads: the list is hidden again.
        s.findViewById(R.id.oneMonth).performClick();
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void mainActivityListsUser15LeadsOfItsFixedRange() throws Exception {
        // No `signIn` is done: MainActivity shows user 15's leads for its own fixed range whoever
        // is stored.
        MainActivity s = start(MainActivity.class);
        ExpandableListView list = s.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        List<String> titles = Arrays.asList(groups(list).split("\\|"));
        assertEquals(Arrays.asList("Date : 21-03-2019 Leads : 1", "Date : 02-12-2018 Leads : 1",
                "Date : 14-08-2018 Leads : 2"), titles);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        // The group is found by its title, so the checks below do not depend on the position of
        // the August group.
        int aug = titles.indexOf("Date : 14-08-2018 Leads : 2");
        assertEquals(2, a.getChildrenCount(aug));
        assertEquals("Suresh Kumar,04:15 PM,9812345678,9812345678", a.getChild(aug, 0));
        View row = a.getChildView(aug, 1, true, null, list);
        assertEquals("Neha Gupta", ((TextView) row.findViewById(R.id.nameValue)).getText().toString());
        // The second buyer's row hides its WhatsApp icon, while the first child above carries a
        // WhatsApp number.
        assertEquals(View.GONE, row.findViewById(R.id.wasAppImg).getVisibility());
    }
}
