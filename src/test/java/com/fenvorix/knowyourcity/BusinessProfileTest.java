/*
 * Exercises the owner's business profile screen under Robolectric against the test backend. Each
 * test signs in a user and opens the screen, then waits for the category spinners to be filled
 * from the server. It unlocks editing, saves, and checks both the toast and the backend's stored
 * listing. Category choice needs a fixed order: main category first, then a wait for its
 * sub-category list, then the sub-category, because a late reply can reselect the stored one.
 * Photos go from a gallery or camera intent through the cropper activity, whose result is fed back
 * by hand before the upload. Facilities are picked on a separate activity that finishes the
 * profile and returns its choice in intent extras.
 */
package com.fenvorix.knowyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.AddFacilitiesScreen;
import com.fenvorix.knowyourcity.Activity.BusinessProfileScreen;
import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.fenvorix.knowyourcity.backend.Store;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner's business profile (fields, categories, hours, photos) and its facilities. */
public class BusinessProfileTest extends AppTestBase {
    /**
     * Returns the selected item's text; it throws if the spinner has nothing selected.
     */
    private static String spinner(Activity s, int id) {
        return ((Spinner) s.findViewById(id)).getSelectedItem().toString();
    }

    /** Opened as the drawer does (no extras), once its category requests are answered. */
    private static BusinessProfileScreen opened() throws Exception {
        return selected(start(BusinessProfileScreen.class));
    }

    private static BusinessProfileScreen selected(BusinessProfileScreen s) throws Exception {
        Spinner sub = s.findViewById(R.id.subCat);
        // Saving with sub-category position 0 is refused, so a position above 0 means a real
        // sub-category is selected; settle then lets the remaining replies finish.
        waitFor(() -> sub.getSelectedItemPosition() > 0);
        settle();
        return s;
    }

    /**
     * Main category by position, then the sub-category at subPos once the replies are in (here a main
     * selection is reported twice, and the second reply selects the stored sub-category again).
     */
    private static void categories(BusinessProfileScreen s, int main, int subPos, String subName) throws Exception {
        ((Spinner) s.findViewById(R.id.mainCat)).setSelection(main);
        Spinner sub = s.findViewById(R.id.subCat);
        // The wait checks the name at subPos, so it passes only once the new main category's list
        // has replaced the old one, not when the old list merely has enough items.
        waitFor(() -> sub.getCount() > subPos && subName.equals(sub.getItemAtPosition(subPos).toString()));
        // settle lets the second reply reselect the stored sub-category first. A selection made
        // before that reply would be undone by it.
        settle();
        sub.setSelection(subPos);
        // Idling runs the selection listener now, so the choice is in place before the caller
        // saves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(Activity s, int field, int hour, int minute) {
        tap(s, field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour clock: 14, 5 shows as 02:05PM and 0, 0 as 12:00AM.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Width and height of the image a slot shows ("" while it loads). */
    private static String size(ImageView view) {
        // Both a missing drawable and a non-bitmap one give "", so a wait for a given size keeps
        // polling until a bitmap is set.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth()
                + "x" + ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() : "";
    }

    /** The gallery gives a 60x40 picture, which goes through the cropper back to the screen. */
    private static void pickAndCrop(BusinessProfileScreen s) throws Exception {
        Intent gallery = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The picture is written as a PNG file in the cache and handed back as a file Uri in the
        // result data, where a gallery result carries it.
        File file = new File(s.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes to the screen for the chooser intent, and the screen answers by starting
        // the cropper, which crop then takes.
        shadowOf(s).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        crop(s);
    }

    private static void crop(BusinessProfileScreen s) {
        Intent cropIntent = shadowOf(s).getNextStartedActivity();
        // The cropper runs as its own activity from the screen's intent. After setup it has
        // already set RESULT_OK, and its result intent is passed back to the screen.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(s).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void ownerEditsAndSavesTheListingWhichTheDetailsThenShow() throws Exception {
        signIn("15");
        BusinessProfileScreen s = opened();
        // The loaded Monday hours are pieces of the stored "09:00AM To 01:00PM" that keep the
        // space beside To: "09:00AM " and " 01:00PM".
        assertEquals("Sharma Clinic|12 MI Road Jaipur|Parking,Air Conditioning,Wheelchair Access|09:00AM | 01:00PM|Doctor|General Physician",
                text(s, R.id.businessNameValue) + "|" + text(s, R.id.businessAddrsValue) + "|" + text(s, R.id.addFacilitiesBtn)
                + "|" + text(s, R.id.mOpenTime) + "|" + text(s, R.id.mClosetime) + "|" + spinner(s, R.id.mainCat) + "|" + spinner(s, R.id.subCat));
        // Fields stay read-only until the edit icon is tapped.
        assertFalse(s.findViewById(R.id.businessNameValue).isEnabled());

        tap(s, R.id.editBusinessProfileIcon);
        assertTrue(s.findViewById(R.id.businessNameValue).isEnabled());
        type(s, R.id.businessNameValue, "Sharma Health Clinic");
        // Main category position 2 with sub-category position 2 is stored as category 2 and
        // sub-category 105.
        categories(s, 2, 2, "Cloth Wholesaler");
        pickTime(s, R.id.mOpenTime, 14, 5);
        pickTime(s, R.id.suCloseTime, 0, 0);
        // Picked times have no surrounding spaces, unlike loaded ones.
        assertEquals("02:05PM 12:00AM", text(s, R.id.mOpenTime) + " " + text(s, R.id.suCloseTime));
        tap(s, R.id.updateBusinessProfileButton);
        waitForToast("Business details saved successfully");
        assertFalse(s.findViewById(R.id.businessNameValue).isEnabled());

        Store.Listing l = backend.store.listing("15");
        // Facilities stay "1,3,6" because this edit did not visit the facilities screen.
        assertEquals("Sharma Health Clinic|2|105|1,3,6", l.firmName + "|" + l.category + "|" + l.subCat + "|" + l.facilities);
        // The time holds seven comma-separated "from To to" entries. The Monday open time lands in
        // the first entry and the Sunday close time in the last, and the rest stay as loaded.
        assertEquals("02:05PM To 01:00PM,09:00AM To 01:00PM,09:00AM To 01:00PM,09:00AM To 01:00PM,"
                + "09:00AM To 01:00PM,10:00AM To 12:00PM,10:00AM To 12:00AM", l.time);
        // The new firm name is also saved to the shared preferences under firm_name.
        assertEquals("Sharma Health Clinic", new SharedPreference().getValue(s, "firm_name"));

        // Another user then opens owner 15's details, so the check reads the saved listing from
        // the server, not the edited screen.
        signIn("16");
        SubCatSpecificDetailsScreen details = start(SubCatSpecificDetailsScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SubCatSpecificDetailsScreen.class).putExtra("businessOwnerId", "15"));
        waitFor(() -> text(details, R.id.nameVal).equals("Sharma Health Clinic"));
        assertEquals("02:05PM To 01:00PM|10:00AM To 12:00AM", text(details, R.id.mOpenTime) + "|" + text(details, R.id.suOpenTime));
    }

    @Test
    public void refusesAListingWithoutNameAddressCategoriesOrKeywords() throws Exception {
        signIn("15");
        BusinessProfileScreen s = opened();
        tap(s, R.id.editBusinessProfileIcon);
        int[] fields = {R.id.businessNameValue, R.id.businessAddrsValue, R.id.keywordValue};
        String[] refusals = {"Please enter business name.", "Please enter business Address.", "Please enter Keyword"};
        // Each field is tried alone. It is set to a single space, which counts as empty, and the
        // refusal is checked. The old text is then put back so the next field's check can be
        // reached.
        for (int i = 0; i < fields.length; i++) {
            String old = text(s, fields[i]);
            type(s, fields[i], " ");
            tap(s, R.id.updateBusinessProfileButton);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(s, fields[i], old);
        }
        ((Spinner) s.findViewById(R.id.subCat)).setSelection(0);
        // Idling lets the spinner report position 0 before the save is tried.
        shadowOf(Looper.getMainLooper()).idle();
        tap(s, R.id.updateBusinessProfileButton);
        assertEquals("Please Select Sub Category", ShadowToast.getTextOfLatestToast());
        Spinner sub = s.findViewById(R.id.subCat);
        ((Spinner) s.findViewById(R.id.mainCat)).setSelection(0);
        // Clearing the main category leaves one entry in the sub-category list. The wait makes
        // sure that has happened before the save is tried.
        waitFor(() -> sub.getCount() == 1);
        tap(s, R.id.updateBusinessProfileButton);
        assertEquals("Please Select Main Category", ShadowToast.getTextOfLatestToast());
        // After settle, the store must still hold the seed values, so none of the refused saves
        // reached it.
        settle();
        Store.Listing l = backend.store.listing("15");
        assertEquals("Sharma Clinic|1|101", l.firmName + "|" + l.category + "|" + l.subCat);
    }

    @Test
    public void photoIsChosenCroppedUploadedShownAndRemoved() throws Exception {
        signIn("15");
        BusinessProfileScreen s = opened();
        ImageView slot1 = s.findViewById(R.id.profile1), slot3 = s.findViewById(R.id.profile3);
        // Slot 1 shows the seed photo at 160x100, and this wait also lets the initial image loads
        // finish.
        waitFor(() -> size(slot1).equals("160x100"));
        tap(s, R.id.editBusinessProfileIcon);

        // Choose from Library asks for the storage permission; once it is granted the gallery opens.
        tap(s, R.id.profile3);
        // Item 1 is the library choice. Without the permission, the screen asks for it with
        // request code 123, which Robolectric shows as a started permission activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(123, shadowOf(s).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(s).getNextStartedActivity().getAction());
        // The grant is recorded first, and the result is then delivered by hand, since no
        // permission dialog answers here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        pickAndCrop(s);
        waitForToast("Image uploaded successfully");
        // The listing's stored photo3 name must be a key in the backend's files, so the upload
        // reached the backend and the listing points at it.
        assertTrue(backend.store.files.containsKey(backend.store.listing("15").photo3));
        // The slot shows the uploaded image: the centred 40x40 square of the picked 60x40 image.
        waitFor(() -> size(slot3).equals("40x40"));

        // Remove the seed photo of slot 1: the placeholder comes back (as in the empty slot 4).
        tap(s, R.id.profile1);
        // Item 2 removes the photo, and the backend then holds an empty photo1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> backend.store.listing("15").photo1.isEmpty());
        ImageView slot4 = s.findViewById(R.id.profile4);
        // Slot 4 never had a photo, so its size is the placeholder's; slot 1 matching it shows the
        // placeholder is back.
        waitFor(() -> !size(slot4).isEmpty() && size(slot1).equals(size(slot4)));
    }

    /** A camera app writes its picture through the app's FileProvider Uri; the cropper reads it back. */
    @Test
    public void takenPhotoIsCroppedUploadedAndShown() throws Exception {
        signIn("17");
        BusinessProfileScreen s = opened();
        tap(s, R.id.editBusinessProfileIcon);
        // The permission is granted up front, so the camera choice goes on without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        // Registers a fake camera app for ACTION_IMAGE_CAPTURE so the capture intent resolves.
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        tap(s, R.id.profile2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        Intent camera = shadowOf(s).getNextStartedActivity();
        Uri picture = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content Uri, so the picture is written through the content resolver, as
        // a camera app would write it.
        assertEquals("content", picture.getScheme());
        try (OutputStream out = s.getContentResolver().openOutputStream(picture)) {
            Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data; the screen reads the picture from the output Uri it
        // passed.
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        crop(s);
        waitForToast("Image uploaded successfully");
        assertTrue(backend.store.files.containsKey(backend.store.listing("17").photo2));
        ImageView slot2 = s.findViewById(R.id.profile2);
        // The 240x160 picture is cropped to its centred 160x160 square, just as the 60x40 one gave
        // 40x40.
        waitFor(() -> size(slot2).equals("160x160"));
    }

    @Test
    public void newBusinessUserCreatesAListing() throws Exception {
        signIn("18");
        BusinessProfileScreen s = start(BusinessProfileScreen.class);
        // User 18 has no listing yet, so the screen reports that and starts with empty fields.
        waitForToast("No business listed yet");
        settle();
        tap(s, R.id.editBusinessProfileIcon);
        // A photo before the listing is refused, and the upload's progress dialog closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(s, R.id.profile1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pickAndCrop(s);
        // The upload is refused because no listing exists yet, and its progress dialog must still
        // be closed.
        waitForToast("Please save your business details first");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(s, R.id.businessNameValue, "Neha Tuition Classes");
        type(s, R.id.businessAddrsValue, "3 Vaishali Nagar Jaipur");
        type(s, R.id.keywordValue, "tuition maths");
        // Main category 12 with sub-category position 2 is stored as 12 and 122.
        categories(s, 12, 2, "Coaching Centre");
        pickTime(s, R.id.mOpenTime, 16, 0);
        pickTime(s, R.id.mClosetime, 19, 30);
        tap(s, R.id.updateBusinessProfileButton);
        waitForToast("Business details saved successfully");

        Store.Listing l = backend.store.listing("18");
        // Only Monday's times were set. Every other day is stored as " To " with both times empty,
        // and the facilities as an empty string.
        assertEquals("Neha Tuition Classes|12|122||04:00PM To 07:30PM, To , To , To , To , To , To ",
                l.firmName + "|" + l.category + "|" + l.subCat + "|" + l.facilities + "|" + l.time);
        // Reopening reads the saved listing back, and the loaded Monday time again carries the
        // space beside To.
        BusinessProfileScreen again = opened();
        assertEquals("Neha Tuition Classes|Coaching Centre|04:00PM ", text(again, R.id.businessNameValue) + "|"
                + spinner(again, R.id.subCat) + "|" + text(again, R.id.mOpenTime));
    }

    /** Not all six facilities of the seed fit on the screen: Wheelchair Access starts off it. */
    @Test
    public void facilitiesArePreCheckedChangedAndSavedOrLeftUnchanged() throws Exception {
        signIn("15");
        BusinessProfileScreen s = opened();
        tap(s, R.id.editBusinessProfileIcon);
        tap(s, R.id.addFacilitiesBtn);
        // Opening facilities finishes the profile screen. Its state therefore travels in intent
        // extras, and a new profile screen is started on return.
        AddFacilitiesScreen f = follow(s, AddFacilitiesScreen.class);
        assertTrue(s.isFinishing());
        RecyclerView list = f.findViewById(R.id.addFacilitiesList);
        // More than two children means the first three rows exist; later rows may not be laid out,
        // so only three are read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 2);
        String checked = "";
        for (int i = 0; i < 3; i++) {
            if (((CheckBox) list.getChildAt(i).findViewById(R.id.checked_text_view)).isChecked()) {
                checked += ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + ";";
            }
        }
        assertEquals("Parking;Air Conditioning;", checked);

        // Row 1 is Wifi, which becomes checked, and row 0 is Parking, which becomes unchecked.
        list.getChildAt(1).findViewById(R.id.checked_text_view).performClick();
        list.getChildAt(0).findViewById(R.id.checked_text_view).performClick();
        tap(f, R.id.addFacilitiesBtn);
        Intent back = shadowOf(f).peekNextStartedActivity();
        // The ids keep their order: 1 drops out of "1,3,6" and the newly checked 2 is appended,
        // giving "3,6,2". The enable extra is "1" in this case.
        assertEquals("1 3,6,2", back.getStringExtra("enable") + " " + back.getStringExtra("facelitiesId"));
        BusinessProfileScreen edited = selected(follow(f, BusinessProfileScreen.class));
        // The returned profile keeps the unsaved name and sub-category, and lists the facility
        // names in the same order as the ids.
        assertEquals("Air Conditioning,Wheelchair Access,Wifi|Sharma Clinic|General Physician", text(edited, R.id.addFacilitiesBtn)
                + "|" + text(edited, R.id.businessNameValue) + "|" + spinner(edited, R.id.subCat));
        tap(edited, R.id.updateBusinessProfileButton);
        waitForToast("Business details saved successfully");
        assertEquals("3,6,2", backend.store.listing("15").facilities);
        // Saving after the round trip keeps Monday's hours as loaded.
        assertTrue(backend.store.listing("15").time.startsWith("09:00AM To 01:00PM,"));

        // Back without change; and none selected is refused.
        tap(edited, R.id.addFacilitiesBtn);
        AddFacilitiesScreen g = follow(edited, AddFacilitiesScreen.class);
        RecyclerView list2 = g.findViewById(R.id.addFacilitiesList);
        waitFor(() -> list2.getAdapter() != null && list2.getChildCount() > 2);
        // Positions 1, 2 and 5 are the three checked items. Each is scrolled into view and given
        // 100 ms to lay out, since position 5 starts off screen.
        for (int i : new int[]{1, 2, 5}) {
            list2.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list2.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checked_text_view).performClick();
        }
        tap(g, R.id.addFacilitiesBtn);
        // Unchecking all three leaves nothing selected, which is refused, and the facilities
        // screen stays open.
        assertEquals("Please select at least one Facelities.", ShadowToast.getTextOfLatestToast());
        assertFalse(g.isFinishing());
        tap(g, R.id.backButton);
        Intent unchanged = shadowOf(g).peekNextStartedActivity();
        // Back returns the list as it came in, "3,6,2", with enable "2", and the profile shows the
        // same names as before.
        assertEquals("2 3,6,2", unchanged.getStringExtra("enable") + " " + unchanged.getStringExtra("facelitiesId"));
        assertEquals("Air Conditioning,Wheelchair Access,Wifi", text(follow(g, BusinessProfileScreen.class), R.id.addFacilitiesBtn));
    }
}
