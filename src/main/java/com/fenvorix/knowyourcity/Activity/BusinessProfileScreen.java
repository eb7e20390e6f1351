/*
 * Shows a business profile form with name, address, main and sub category, keywords, description,
 * facilities, four photos and fourteen opening and closing time fields, and lets the owner edit
 * and save it. On start it either fills the form from intent extras and unlocks it, or locks it
 * and loads the saved profile over Retrofit. Meanwhile a Volley request loads main categories, and
 * each main category selection triggers a Volley request for its sub categories. Opening hours
 * travel as one string of seven comma-separated "open To close" pairs, which is split into the
 * fourteen fields and rebuilt from them on save. A photo slot is changed through a take, choose or
 * remove dialog, then a crop step, then a multipart upload, with the slot number kept in a field
 * across those activity results.
 */
package com.fenvorix.knowyourcity.Activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.MySingleton;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.fenvorix.knowyourcity.Utilities.Utility;
import com.fenvorix.knowyourcity.Utilities.Validation;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class BusinessProfileScreen extends AppCompatActivity {
    /**
     * Four photo slots. Clicking one opens the photo dialog for slot id "1" to "4". A slot shows
     * either a remote image loaded by Picasso or the round placeholder loaded by Glide.
     */
    @BindView(R.id.profile1)
    ImageView profile1;
    @BindView(R.id.profile2)
    ImageView profile2;
    @BindView(R.id.profile3)
    ImageView profile3;
    @BindView(R.id.profile4)
    ImageView profile4;
    @BindView(R.id.backButton)
    ImageView backButton;
    /**
     * Free-text inputs that start disabled in read-only mode. Their trimmed text is read into the
     * get...Value fields when the update button is clicked.
     */
    @BindView(R.id.descriptionValue)
    EditText descriptionValue;
    /**
     * Declared as an EditText but clicked like a button. Its text shows facility names, while the
     * facelitiesId field holds the ids that are sent to the server.
     */
    @BindView(R.id.addFacilitiesBtn)
    EditText addFacilitiesBtn;
    @BindView(R.id.keywordValue)
    EditText keywordValue;
    @BindView(R.id.businessAddrsValue)
    EditText businessAddrsValue;
    @BindView(R.id.businessNameValue)
    EditText businessNameValue;
    @BindView(R.id.monday)
    TextView monday;
    @BindView(R.id.tuesday)
    TextView tuesday;
    @BindView(R.id.wednesday)
    TextView wednesday;
    @BindView(R.id.thursday)
    TextView thursday;
    @BindView(R.id.friday)
    TextView friday;
    @BindView(R.id.saturday)
    TextView saturday;
    @BindView(R.id.sunday)
    TextView sunday;
    /**
     * Clicking this icon unlocks the form. enableAllFields hides it, and a successful save shows
     * it again.
     */
    @BindView(R.id.editBusinessProfileIcon)
    ImageView editBusinessProfileIcon;
    /**
     * The fourteen time fields come in open and close pairs. Their text is set either by parsing
     * the stored timing string or by a time picker, and has the shape "hh:mmAM" or "hh:mmPM".
     */
    @BindView(R.id.mOpenTime)
    EditText mOpenTime;
    @BindView(R.id.mClosetime)
    EditText mClosetime;
    @BindView(R.id.tOpenTime)
    EditText tOpenTime;
    @BindView(R.id.tCloseTime)
    EditText tCloseTime;
    @BindView(R.id.wOpenTime)
    EditText wOpenTime;
    @BindView(R.id.wCloseTime)
    EditText wCloseTime;
    @BindView(R.id.thOpenTime)
    EditText thOpenTime;
    @BindView(R.id.thCloseTime)
    EditText thCloseTime;
    @BindView(R.id.fOpenTime)
    EditText fOpenTime;
    @BindView(R.id.fCloseTime)
    EditText fCloseTime;
    @BindView(R.id.sOpenTime)
    EditText sOpenTime;
    @BindView(R.id.sCloseTime)
    EditText sCloseTime;
    @BindView(R.id.suOpenTime)
    EditText suOpenTime;
    @BindView(R.id.suCloseTime)
    EditText suCloseTime;
    /**
     * Hidden while the form is read-only. Clicking it validates the inputs and sends the update.
     */
    @BindView(R.id.updateBusinessProfileButton)
    Button updateBusinessProfileButton;
    /**
     * Main category spinner. Each selection reloads the sub category spinner below it.
     */
    @BindView(R.id.mainCat)
    Spinner mainCat;
    @BindView(R.id.subCat)
    Spinner subCat;

    SharedPreference sharedpreferences;
    Validation validation;
    CustomToast customToast;
    Progressdialogs progressdialogs;
    /**
     * Trimmed snapshots of the inputs, taken on the update click and read later by
     * updatebusinessProfile. That is why the click handler assigns them before calling it.
     */
    String getBusinessNameValue, getBusinessAddrsValue, getDescriptionValue, getKeywordValue;
    /**
     * days is the fixed weekday list "1,2,3,4,5,6,7". timming is the seven-pair hours string built
     * from the time fields on the update click.
     */
    String days, timming;
    /**
     * Backing list for mainCatArrayAdapter. Index 0 always holds the placeholder with id "", and
     * server categories are appended after it.
     */
    final ArrayList<MainCat> mainCats = new ArrayList<>();
    /**
     * Name and id of the currently selected main category. They stay "" until a selection is
     * reported. The id is posted by getSubCat and updatebusinessProfile.
     */
    String getMainCatName = "", getMainCatID = "";
    /**
     * Backing list for subCatArrayAdapter. It is rebuilt on every sub category response, with its
     * placeholder at index 0.
     */
    final ArrayList<SubCat> subCatArrayList = new ArrayList<>();
    /**
     * Name and id of the selected sub category. The name is passed to validation, and the id is
     * what the update request sends.
     */
    String getSubCatName = "", getSubCatID = "";

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * userChoosenTask records the last dialog choice so the permission callback can resume it.
     * photoId is the slot, "1" to "4", that onActivityResult uploads to. format is the AM or PM
     * suffix shared by all the time pickers.
     */
    String userChoosenTask, photoId, format;
    /**
     * Content URI of the file the camera writes into. It is kept in a field because the camera
     * result is read back from it rather than from the returned intent.
     */
    Uri photoURI;
    /**
     * str_path is the local file that Progress decodes before upload. photo1 to photo4 are the
     * server file names of the four slots, appended to imgUrl for display. They start as "" so an
     * absent photo shows the placeholder.
     */
    String str_path,photo1="",photo2="",photo3="",photo4="";
    /**
     * Profile values taken from intent extras or from the details response. The category names
     * drive spinner selection through getIndex, and facelitiesId holds the facility ids sent on
     * update.
     */
    String mainCategoryName, subCategoryName, facelitiesNames, imgUrl, getbusinessName, gettime,
            getdescription, getbusinessAddrs, getkeyword, getsubCat, getmainCat,facelitiesId="",getFacelitiesName="";
    /**
     * JPEG bytes of the cropped image. Progress fills this field and update_profile_pictureAPI
     * reads it.
     */
    byte[] byte_array;
    ArrayAdapter<MainCat> mainCatArrayAdapter;
    ArrayAdapter<SubCat> subCatArrayAdapter;
    /**
     * A new dialog is built on each time field click and stored here, replacing the previous one.
     */
    TimePickerDialog mTimePicker;
    /**
     * Time of day captured once in onCreate. Every picker opens at this time, not at the time
     * already written in the field.
     */
    int hour, minute;
    /**
     * Only "1" or "2" from the extras opens the form unlocked with prefilled values. With no
     * extras it stays "0", which selects the read-only path that fetches from the server.
     */
    String enable="0";


    /**
     * Binds views, reads extras, chooses between editable and read-only mode, then sets up both
     * category spinners. The spinner setup must follow the mode branch because getIndex later
     * reads mainCategoryName and subCategoryName, which that branch may set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_profile_screen);
        ButterKnife.bind(this);
        sharedpreferences = new SharedPreference();
        validation = new Validation();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(BusinessProfileScreen.this);

        // Extras come either from a caller opening this screen for the first time or from a screen
        // returning edited values. Both carry keys named after the fields they fill.
        Bundle bundle = getIntent().getExtras();

        // Without extras every field keeps its default, so enable stays "0" and the screen loads
        // the saved profile from the server.
        if(bundle!=null){
            facelitiesId = bundle.getString("facelitiesId");
            facelitiesNames = bundle.getString("facelitiesName");
            enable = bundle.getString("enable");
            getbusinessName = bundle.getString("businessName");
            getbusinessAddrs = bundle.getString("businessAddrs");
            mainCategoryName = bundle.getString("mainCat");
            subCategoryName = bundle.getString("subCat");
            getkeyword = bundle.getString("keyword");
            getdescription = bundle.getString("description");
            gettime = bundle.getString("times");
            photo1 = bundle.getString("photo1");
            photo2 = bundle.getString("photo2");
            photo3 = bundle.getString("photo3");
            photo4 = bundle.getString("photo4");
            imgUrl = bundle.getString("imgUrl");

        }

        // Get Current Time
        Calendar c = Calendar.getInstance();
        // Seeds every time picker's initial hour and minute. HOUR_OF_DAY gives 0 to 23, which
        // matches what TimePickerDialog expects.
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        // The editable path fills the form from extras without calling the server. gettime must
        // hold seven comma-separated entries, each containing "To", because every index from 0 to
        // 6 is read directly.
        if(enable.equalsIgnoreCase("1")||enable.equalsIgnoreCase("2")) {
            enableAllFields();
            descriptionValue.setText(getdescription);
            keywordValue.setText(getkeyword);
            businessNameValue.setText(getbusinessName);
            businessAddrsValue.setText(getbusinessAddrs);
            addFacilitiesBtn.setText(facelitiesNames);
            // Worked example: from "09:00AM To 06:00PM,…", split(",")[0] gives "09:00AM To
            // 06:00PM". Splitting that on "To" gives "09:00AM " and " 06:00PM". The spaces stay in
            // the fields and are trimmed when the text is read back on save.
            String mondayHours = gettime.split(",")[0];
            String mondOpen = mondayHours.split("To")[0];
            // split(",") has already removed the commas, so the replace finds none in a
            // well-formed string and only the "To" split shapes the value.
            String mondClose = mondayHours.split("To")[1].replace(",","");
            String tuesdayH = gettime.split(",")[1];
            String tuesdayHOpen = tuesdayH.split("To")[0];
            String tuesdayHClose = tuesdayH.split("To")[1].replace(",","");
            String wednesdayH = gettime.split(",")[2];
            String wednesdayHOpen = wednesdayH.split("To")[0];
            String wednesdayHClose = wednesdayH.split("To")[1].replace(",","");

            String thursdayH = gettime.split(",")[3];
            String thursdayHOpen = thursdayH.split("To")[0];
            String thursdayHClose = thursdayH.split("To")[1].replace(",","");

            String fridayH = gettime.split(",")[4];
            String fridayHOpen = fridayH.split("To")[0];
            String fridayHClose = fridayH.split("To")[1].replace(",","");

            String saturdayH = gettime.split(",")[5];
            String saturdayHOpen = saturdayH.split("To")[0];
            String saturdayHClose = saturdayH.split("To")[1].replace(",","");

            String sundayH = gettime.split(",")[6];
            String sundayHOpen = sundayH.split("To")[0];
            String sundayHClose = sundayH.split("To")[1].replace(",","");

            // A slot with a stored file name loads imgUrl plus that name. A null or empty name
            // falls to the else branch and shows the round placeholder instead.
            if(this.photo1!=null && !this.photo1.isEmpty()) {
                if (!this.photo1.isEmpty()) {
                    Picasso.with(this).load(imgUrl + this.photo1).into(profile1);
                }
            } else{
                // The CropCircleTransformation makes the placeholder round. Remote photos loaded
                // by Picasso are not transformed.
                Glide.with(this)
                        .load(R.drawable.profile_pic)
                        .apply(bitmapTransform(new CropCircleTransformation()))
                        .into(profile1);
            }

            if(this.photo2!=null && !this.photo2.isEmpty()) {
                if (!this.photo2.isEmpty()) {
                    Picasso.with(this).load(imgUrl + this.photo2).into(profile2);
                }
            } else{
                Glide.with(this)
                        .load(R.drawable.profile_pic)
                        .apply(bitmapTransform(new CropCircleTransformation()))
                        .into(profile2);
            }

            if(this.photo3!=null && !this.photo3.isEmpty()) {
                if (!this.photo3.isEmpty()) {
                    Picasso.with(this).load(imgUrl + this.photo3).into(profile3);
                }
            } else{
                Glide.with(this)
                        .load(R.drawable.profile_pic)
                        .apply(bitmapTransform(new CropCircleTransformation()))
                        .into(profile3);
            }

            if(this.photo4!=null && !this.photo4.isEmpty()) {
                if (!this.photo4.isEmpty()) {
                    Picasso.with(this).load(imgUrl + this.photo4).into(profile4);
                }
            } else{
                Glide.with(this)
                        .load(R.drawable.profile_pic)
                        .apply(bitmapTransform(new CropCircleTransformation()))
                        .into(profile4);
            }

            // Fields are filled in Monday-to-Sunday pair order. This is the same order the update
            // click reads them in to rebuild timming.
            mOpenTime.setText(mondOpen);
            mClosetime.setText(mondClose);
            tOpenTime.setText(tuesdayHOpen);
            tCloseTime.setText(tuesdayHClose);
            wOpenTime.setText(wednesdayHOpen);
            wCloseTime.setText(wednesdayHClose);
            thOpenTime.setText(thursdayHOpen);
            thCloseTime.setText(thursdayHClose);
            fOpenTime.setText(fridayHOpen);
            fCloseTime.setText(fridayHClose);
            sOpenTime.setText(saturdayHOpen);
            sCloseTime.setText(saturdayHClose);
            suOpenTime.setText(sundayHOpen);
            suCloseTime.setText(sundayHClose);
        }else{

            // The request runs asynchronously, so these fields are locked now and filled only when
            // the response arrives.
            getUserBusinessDetails();

            businessNameValue.setEnabled(false);
            businessAddrsValue.setEnabled(false);
            keywordValue.setEnabled(false);
            descriptionValue.setEnabled(false);
            addFacilitiesBtn.setEnabled(false);
            mOpenTime.setEnabled(false);
            mClosetime.setEnabled(false);
            tOpenTime.setEnabled(false);
            tCloseTime.setEnabled(false);
            wOpenTime.setEnabled(false);
            wCloseTime.setEnabled(false);
            thOpenTime.setEnabled(false);
            thCloseTime.setEnabled(false);
            fOpenTime.setEnabled(false);
            fCloseTime.setEnabled(false);
            sOpenTime.setEnabled(false);
            sCloseTime.setEnabled(false);
            suOpenTime.setEnabled(false);
            suCloseTime.setEnabled(false);
            mainCat.setEnabled(false);
            subCat.setEnabled(false);

            // Saving is hidden until the edit icon calls enableAllFields.
            updateBusinessProfileButton.setVisibility(View.GONE);
        }

        // The placeholder must be in the list before the adapter is created and before categories
        // arrive, so that server items land from index 1 on. Its id "" is what getMainCatID holds
        // while nothing real is chosen.
        mainCats.add(new MainCat("", "Please Select Main Cat"));
        // ArrayAdapter keeps the list it is given, so categories appended to mainCats later become
        // visible once getMainCatApi attaches the adapter to the spinner.
        mainCatArrayAdapter = new ArrayAdapter<MainCat>(this,
                android.R.layout.simple_spinner_item, mainCats);
        // Listener called when spinner unit is selected
        mainCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                // The cast holds because this adapter only ever holds MainCat objects, including
                // the placeholder.
                MainCat mainCatObject = (MainCat) parent.getAdapter().getItem(position);
                getMainCatName = mainCatObject.name;
                getMainCatID = mainCatObject.id;
                // Each reported selection, the placeholder included, reloads sub categories for
                // the new id. Choosing the placeholder therefore posts an empty mainCat.
                getSubCat();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs after the listener is attached, so the selection its callback sets reaches the
        // listener and loads sub categories.
        getMainCatApi();

        // Created before any sub category request can finish, because getSubCat's callback clears
        // and refills this adapter.
        subCatArrayAdapter = new ArrayAdapter<SubCat>(this,
                android.R.layout.simple_spinner_item, subCatArrayList);
        // Listener called when spinner unit is selected
        subCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                // Records the selected sub category. Its name goes to validation and its id goes
                // to the update request.
                SubCat subCatObject = (SubCat) parent.getAdapter().getItem(position);
                getSubCatName = subCatObject.name;
                getSubCatID = subCatObject.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the saved profile with Retrofit and fills the locked form. It races getMainCatApi:
     * whichever of the two responses arrives second finds both the category list and
     * mainCategoryName present, and its setSelection picks the saved category.
     */
    public void getUserBusinessDetails() {
        progressdialogs.ShowWait();

        Map<String, String> params = new HashMap<String, String>();
        // The user id goes in the body map and the stored token travels as a separate call
        // argument. Both are read from SharedPreference at call time.
        params.put("userId", sharedpreferences.getValue(BusinessProfileScreen.this, "userid"));
        LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), BusinessProfileScreen.this);
        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.getBusinessProfileDetails(sharedpreferences.getValue(BusinessProfileScreen.this, "token"), params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any exception while handling the response, including a null body or a missing
                // JSON key, is caught below. It dismisses the wait dialog and shows
                // SOMETHING_WRONG.
                try {
                    LogHandler.logH_PrintResponseTrace(Log.INFO, response.body().toString(),
                            BusinessProfileScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        // Base address that is prefixed to each photo file name when displaying
                        // it.
                        imgUrl = jsonObject.getString("imgUrl");
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        String firmName = jsonObjectData.getString("firmName");
                        String firmAddress = jsonObjectData.getString("firmAddress");
                         // Kept in fields rather than locals because the facilities screen extras
                         // and later displays read them.
                         photo1 = jsonObjectData.getString("photo1");
                         photo2 = jsonObjectData.getString("photo2");
                         photo3 = jsonObjectData.getString("photo3");
                         photo4 = jsonObjectData.getString("photo4");
                        String times = jsonObjectData.getString("time");
                        String description = jsonObjectData.getString("Description");
                        String facelitiesName = jsonObjectData.getString("facilityName");
                        facelitiesNames =facelitiesName;
                        String facelities = jsonObjectData.getString("facilities");
                        String keyword = jsonObjectData.getString("keywords");
                        mainCategoryName = jsonObjectData.getString("mainCategoryName");
                        subCategoryName = jsonObjectData.getString("subCategoryName");

                        // If categories are already loaded, this selects the saved one. Otherwise
                        // only the placeholder exists, getIndex returns 0, and getMainCatApi's
                        // callback makes the selection later.
                        mainCat.setSelection(getIndex(mainCat, mainCategoryName));

                        descriptionValue.setText(description);
                        keywordValue.setText(keyword);
                        addFacilitiesBtn.setText(facelitiesName);
                        // The raw facilities id string, sent back unchanged on update unless the
                        // facilities screen changes it.
                        facelitiesId = facelities;
                        businessNameValue.setText(firmName);
                        businessAddrsValue.setText(firmAddress);

                        // The same seven-pair parsing as the editable path in onCreate. A times
                        // value with fewer than seven comma-separated entries or a missing "To"
                        // throws, and the catch below reports SOMETHING_WRONG.
                        String mondayHours = times.split(",")[0];
                        String mondOpen = mondayHours.split("To")[0];
                        String mondClose = mondayHours.split("To")[1].replace(",","");
                        String tuesdayH = times.split(",")[1];
                        String tuesdayHOpen = tuesdayH.split("To")[0];
                        String tuesdayHClose = tuesdayH.split("To")[1].replace(",","");
                        String wednesdayH = times.split(",")[2];
                        String wednesdayHOpen = wednesdayH.split("To")[0];
                        String wednesdayHClose = wednesdayH.split("To")[1].replace(",","");

                        String thursdayH = times.split(",")[3];
                        String thursdayHOpen = thursdayH.split("To")[0];
                        String thursdayHClose = thursdayH.split("To")[1].replace(",","");

                        String fridayH = times.split(",")[4];
                        String fridayHOpen = fridayH.split("To")[0];
                        String fridayHClose = fridayH.split("To")[1].replace(",","");

                        String saturdayH = times.split(",")[5];
                        String saturdayHOpen = saturdayH.split("To")[0];
                        String saturdayHClose = saturdayH.split("To")[1].replace(",","");

                        String sundayH = times.split(",")[6];
                        String sundayHOpen = sundayH.split("To")[0];
                        String sundayHClose = sundayH.split("To")[1].replace(",","");

                        mOpenTime.setText(mondOpen);
                        mClosetime.setText(mondClose);
                        tOpenTime.setText(tuesdayHOpen);
                        tCloseTime.setText(tuesdayHClose);
                        wOpenTime.setText(wednesdayHOpen);
                        wCloseTime.setText(wednesdayHClose);
                        thOpenTime.setText(thursdayHOpen);
                        thCloseTime.setText(thursdayHClose);
                        fOpenTime.setText(fridayHOpen);
                        fCloseTime.setText(fridayHClose);
                        sOpenTime.setText(saturdayHOpen);
                        sCloseTime.setText(saturdayHClose);
                        suOpenTime.setText(sundayHOpen);
                        suCloseTime.setText(sundayHClose);

                        // Display rules match onCreate: a named photo loads from imgUrl plus the
                        // name, and a null or empty name shows the placeholder.
                        if(photo1!=null && !photo1.isEmpty()) {
                            if (!photo1.isEmpty()) {
                                Picasso.with(BusinessProfileScreen.this).load(imgUrl + photo1).into(profile1);
                            }
                        } else{
                            Glide.with(BusinessProfileScreen.this)
                                    .load(R.drawable.profile_pic)
                                    .apply(bitmapTransform(new CropCircleTransformation()))
                                    .into(profile1);
                        }

                        if(photo2!=null && !photo2.isEmpty()) {
                            if (!photo2.isEmpty()) {
                                Picasso.with(BusinessProfileScreen.this).load(imgUrl + photo2).into(profile2);
                            }
                        } else{
                            Glide.with(BusinessProfileScreen.this)
                                    .load(R.drawable.profile_pic)
                                    .apply(bitmapTransform(new CropCircleTransformation()))
                                    .into(profile2);
                        }

                        if(photo3!=null && !photo3.isEmpty()) {
                            if (!photo3.isEmpty()) {
                                Picasso.with(BusinessProfileScreen.this).load(imgUrl + photo3).into(profile3);
                            }
                        } else{
                            Glide.with(BusinessProfileScreen.this)
                                    .load(R.drawable.profile_pic)
                                    .apply(bitmapTransform(new CropCircleTransformation()))
                                    .into(profile3);
                        }

                        if(photo4!=null && !photo4.isEmpty()) {
                            if (!photo4.isEmpty()) {
                                Picasso.with(BusinessProfileScreen.this).load(imgUrl + photo4).into(profile4);
                            }
                        } else{
                            Glide.with(BusinessProfileScreen.this)
                                    .load(R.drawable.profile_pic)
                                    .apply(bitmapTransform(new CropCircleTransformation()))
                                    .into(profile4);
                        }

                       // The wait dialog closes only after the form is filled, so the user cannot
                       // interact with half-set fields.
                       progressdialogs.dismissDialog();
                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                       progressdialogs.dismissDialog();
                        customToast.show(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Throwables matching one of these types get their own message. Any other type
                // keeps the generic one.
                progressdialogs.dismissDialog();
                // The error is logged before any message is chosen. The chain checks types in
                // order and the first match wins. For example, a SocketTimeoutException skips
                // every earlier check and sets CONNECTION_TIMEOUT_ERROR.
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(),
                        BusinessProfileScreen.this);
                String errorMsg = Constants.SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMsg = Constants.NETWORK_CONNECTION_ERROR;

                } else if (t instanceof ServerError) {
                    errorMsg = Constants.SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMsg = Constants.AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMsg = Constants.PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMsg = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof java.net.SocketTimeoutException) {
                    errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMsg = Constants.SOMETHING_WRONG;
                }

                customToast.show(BusinessProfileScreen.this, errorMsg);
            }
        });
    }

    /**
     * Loads all main categories with Volley and attaches the adapter only after they have been
     * appended, then selects mainCategoryName if it is known.
     */
    private void getMainCatApi() {

        // POST with an empty parameter map. The body content type comes from
        // Constants.HTTP_HEADER_CONTENT_TYPE.
        StringRequest postRequest = new StringRequest(Request.Method.POST, Constants.apiUrl + "getAllBusinessCategories",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogHandler.logH_PrintResponseTrace(Log.INFO, response, BusinessProfileScreen.this);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Items are appended after the placeholder. For example, a data
                                // array of three objects leaves four entries, with the placeholder
                                // at index 0 and the categories at 1 to 3.
                                for (int a = 0; a < jsonArray.length(); a++) {
                                    final JSONObject jobje = jsonArray.getJSONObject(a);
                                    String mainCatId = jobje.getString("id");
                                    String mainCatName = jobje.getString("category_name");

                                    mainCats.add(new MainCat(mainCatId, mainCatName));

                                }
                                // Setting the adapter here, after the loop, shows the full list at
                                // once. The following setSelection falls back to index 0 when
                                // mainCategoryName is null or has no match.
                                mainCatArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                mainCat.setAdapter(mainCatArrayAdapter);
                                mainCat.setSelection(getIndex(mainCat, mainCategoryName));

                            } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                                customToast.show(getApplicationContext(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        LogHandler.logH_PrintErrorTrace(Log.INFO, error.toString(),BusinessProfileScreen.this);
                        // Stays null when the error matches none of the listed types, and that
                        // null is passed to the toast as is.
                        String errorMsg = null;
                        if (error instanceof NetworkError) {
                            errorMsg = Constants.NETWORK_CONNECTION_ERROR;

                        } else if (error instanceof ServerError) {
                            errorMsg = Constants.SERVER_CONNECTION_ERROR;
                        } else if (error instanceof AuthFailureError) {
                            errorMsg = Constants.AUTH_FAILURE_ERROR;
                        } else if (error instanceof ParseError) {
                            errorMsg = Constants.PARSE_ERROR;
                        } else if (error instanceof NoConnectionError) {
                            errorMsg = Constants.NO_CONNECTION_ERROR;
                        } else if (error instanceof TimeoutError) {
                            errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                        }

                        customToast.show(getApplicationContext(), errorMsg);
                    }
                }
        ) {

            // Overrides Volley's default body content type with the one from Constants.
            @Override
            public String getBodyContentType() {
                return Constants.HTTP_HEADER_CONTENT_TYPE;
            }

            @Override
            protected Map<String, String> getParams() {
                // No parameters are sent. The map is built only so it can be logged.
                Map<String, String> params = new HashMap<String, String>();
                LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), BusinessProfileScreen.this);
                return params;
            }

        };
        // The request goes on the shared queue, created with the application context so it does
        // not hold on to this activity.
        MySingleton.getInstance(getApplication()).addToRequestQueue(postRequest);
    }

    /**
     * Linear scan comparing each item's toString, which is the category name, without regard to
     * case. Returns the first match. Returns 0, the placeholder, when the list holds no match or
     * myString is null, since equalsIgnoreCase(null) is false.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same lookup as getIndex, used for the sub category spinner with subCategoryName.
     */
    private int getIndex1(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Fetches sub categories for getMainCatID and rebuilds the sub spinner. It runs on every main
     * selection, so overlapping responses each rebuild the list in the order they arrive.
     */
    private void getSubCat() {

        StringRequest postRequest = new StringRequest(Request.Method.POST, Constants.apiUrl + "getBusinessSubCategories",

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The list is cleared before parsing, so an error or failure status leaves
                        // only the placeholder added next. The adapter is backed by the same list.
                        subCatArrayList.clear();
                        subCatArrayAdapter.clear();
                        // The placeholder goes in first on every refresh, so real sub categories
                        // always start at index 1.
                        subCatArrayList.add(new SubCat("", "Please Select Sub Cat"));
                        LogHandler.logH_PrintResponseTrace(Log.INFO, response, BusinessProfileScreen.this);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int a = 0; a < jsonArray.length(); a++) {
                                    final JSONObject jobje = jsonArray.getJSONObject(a);
                                    String subCatId = jobje.getString("id");
                                    String subCatName = jobje.getString("category_name");
                                    // Each sub category keeps its server id for the update request
                                    // and its name for display and matching.
                                    subCatArrayList.add(new SubCat(subCatId, subCatName));
                                }

                                subCatArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subCat.setAdapter(subCatArrayAdapter);
                                // Restores the saved sub category when its name is in the new
                                // list. Otherwise it selects the placeholder at index 0.
                                subCat.setSelection(getIndex1(subCat, subCategoryName));

                            } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                                customToast.show(getApplicationContext(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        LogHandler.logH_PrintErrorTrace(Log.INFO, error.toString(),BusinessProfileScreen.this);
                        String errorMsg = null;
                        if (error instanceof NetworkError) {
                            errorMsg = Constants.NETWORK_CONNECTION_ERROR;

                        } else if (error instanceof ServerError) {
                            errorMsg = Constants.SERVER_CONNECTION_ERROR;
                        } else if (error instanceof AuthFailureError) {
                            errorMsg = Constants.AUTH_FAILURE_ERROR;
                        } else if (error instanceof ParseError) {
                            errorMsg = Constants.PARSE_ERROR;
                        } else if (error instanceof NoConnectionError) {
                            errorMsg = Constants.NO_CONNECTION_ERROR;
                        } else if (error instanceof TimeoutError) {
                            errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                        }
                        customToast.show(getApplicationContext(), errorMsg);
                    }
                }
        ) {

            @Override
            public String getBodyContentType() {
                return Constants.HTTP_HEADER_CONTENT_TYPE;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getMainCatID is read when Volley builds the body, not when the request is
                // queued, so it carries the id current at send time.
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("mainCat", getMainCatID);
                LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), BusinessProfileScreen.this);
                return params;
            }

        };
        MySingleton.getInstance(getApplication()).addToRequestQueue(postRequest);
    }

    /**
     * The photoId parameter is used only by Remove. Take and Choose rely on the photoId field that
     * onClick sets, which onActivityResult later hands to Progress.
     */
    private void selectImage(final String photoId) {
        Log.d("jordan", photo1+photo2+photo3+photo4);
        // Branches match on these exact strings. Renaming an item means changing its equals check
        // here and the userChoosenTask checks in onRequestPermissionsResult.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Remove", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(BusinessProfileScreen.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    // userChoosenTask is stored before the check so that, if permission is not yet
                    // granted, the permission callback can start the same action after the user
                    // answers.
                    boolean result = Utility.checkPermission(BusinessProfileScreen.this);
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    boolean result = Utility.checkPermission(BusinessProfileScreen.this);
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryIntent();
                } else if (items[item].equals("Remove")) {
                    userChoosenTask = "Remove";
                    // Clears the path so no earlier file is associated with a removed slot.
                    str_path = "";
                    removeprofile_pictureAPI(photoId);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Starts a camera app that writes a full-size image into a new file exposed through a
     * FileProvider URI. Nothing happens when no activity handles the capture intent.
     */
    private void cameraIntent() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                // If the file cannot be created the stack trace is printed and the method returns
                // without launching the camera.
                photoFile = createImageFile();

            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            // The authority must be packageName + ".provider" to match the FileProvider declared
            // for this app, or getUriForFile throws.
            photoURI = FileProvider.getUriForFile(BusinessProfileScreen.this,
                    getPackageName() + ".provider",
                    photoFile);

            // Each activity that can handle the capture intent gets read and write access to the
            // URI, so whichever camera app the user picks can write to the file.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // With EXTRA_OUTPUT the image is written to photoURI, and onActivityResult reads it
            // from that field rather than from the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        }
    }

    /**
     * Creates an empty file in the app's external pictures directory and stores its path in
     * str_path. The crop step later replaces str_path with the cropped file's path.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // An empty suffix gives a file name with no extension. The prefix is well over
        // createTempFile's three-character minimum.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                "",         /* suffix */
                storageDir      /* directory */
        );
        str_path = image.getAbsolutePath();
        return image;
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Chains capture or pick into the crop activity, then uploads the cropped file. Every branch
     * is inside the RESULT_OK check, so a cancelled camera, gallery or crop does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {

                // The camera result comes from photoURI, which cameraIntent set before launching.
                // The returned intent is not used.
                CropImage.activity(photoURI)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            }

            if (requestCode == SELECT_FILE) {
                if (data != null) {
                    // A gallery result with null data is ignored and no crop starts.
                    CropImage.activity(data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                }
            }

            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();

                    File file = new File(resultUri.getPath());
                    long file_size = file.length();

                    // The cropped file's path replaces the camera temp path and is what Progress
                    // decodes.
                    str_path = resultUri.getPath();

                    // Passes the photoId field, the slot clicked before the dialog opened, so the
                    // upload targets that slot.
                    Progress(photoId);
                    Log.e("convertedpath", str_path);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        }
    }

    /**
     * Asks the server to delete one slot's photo. Only a success status puts the placeholder back
     * in that slot. Any other status, including unparseable JSON, leaves the slot unchanged and
     * shows a toast.
     */
    private void removeprofile_pictureAPI(final String photoId) {
        progressdialogs.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, Constants.apiUrl + "removeImage",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        LogHandler.logH_PrintResponseTrace(Log.INFO, response, BusinessProfileScreen.this);
                        // The placeholder is restored only when the server reports success;
                        // otherwise its message is shown.
                        String status = "", message = Constants.SOMETHING_WRONG;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            status = jsonObject.getString("status");
                            message = jsonObject.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!status.equals(Constants.API_RESPONSE_SUCCESS)) {
                            customToast.show(getApplicationContext(), message);
                        } else if(photoId.equalsIgnoreCase("1")) {
                            Glide.with(BusinessProfileScreen.this).load(R.drawable.profile_pic).apply(bitmapTransform(new CropCircleTransformation())).into(profile1);
                        }else if(photoId.equalsIgnoreCase("2")){
                            Glide.with(BusinessProfileScreen.this).load(R.drawable.profile_pic).apply(bitmapTransform(new CropCircleTransformation())).into(profile2);
                        }else if(photoId.equalsIgnoreCase("3")){
                            Glide.with(BusinessProfileScreen.this).load(R.drawable.profile_pic).apply(bitmapTransform(new CropCircleTransformation())).into(profile3);
                        }else if(photoId.equalsIgnoreCase("4")){
                            Glide.with(BusinessProfileScreen.this).load(R.drawable.profile_pic).apply(bitmapTransform(new CropCircleTransformation())).into(profile4);
                        }
                        progressdialogs.dismissDialog();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed first so a failed request never leaves it open.
                        progressdialogs.dismissDialog();
                        LogHandler.logH_PrintErrorTrace(Log.INFO, error.toString(), BusinessProfileScreen.this);
                        String errorMsg = null;
                        if (error instanceof NetworkError) {
                            errorMsg = Constants.NETWORK_CONNECTION_ERROR;

                        } else if (error instanceof ServerError) {
                            errorMsg = Constants.SERVER_CONNECTION_ERROR;
                        } else if (error instanceof AuthFailureError) {
                            errorMsg = Constants.AUTH_FAILURE_ERROR;
                        } else if (error instanceof ParseError) {
                            errorMsg = Constants.PARSE_ERROR;
                        } else if (error instanceof NoConnectionError) {
                            errorMsg = Constants.NO_CONNECTION_ERROR;
                        } else if (error instanceof TimeoutError) {
                            errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                        }

                        customToast.show(getApplicationContext(), errorMsg);
                    }
                }
        ) {

            // userId and photoId identify the slot to clear. loginType is always "mobile".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("userId", sharedpreferences.getValue(BusinessProfileScreen.this, "userid"));
                params.put("photoId", photoId);
                params.put("loginType", "mobile");
                LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), BusinessProfileScreen.this);
                return params;
            }

            // The session token is sent in an APIKEY header here, while the Retrofit calls pass it
            // as a call argument.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("APIKEY", sharedpreferences.getValue(BusinessProfileScreen.this, "token"));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return Constants.HTTP_HEADER_CONTENT_TYPE;
            }
        };
        MySingleton.getInstance(getApplication()).addToRequestQueue(postRequest);
    }

    /**
     * Re-encodes the cropped file as JPEG bytes in byte_array, then starts the upload. The
     * progress dialog shown here is dismissed by the upload callbacks.
     */
    private void Progress(String photoId) {
        progressdialogs.show();
        Bitmap bitmap = BitmapFactory.decodeFile(str_path);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 re-encodes whatever format the cropped file had as JPEG, so the multipart
        // part below always carries JPEG data.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte_array = stream.toByteArray();

        update_profile_pictureAPI(photoId);
    }

    /**
     * Sends a multipart upload made of the photoId and userId text parts plus the image bytes,
     * then shows the returned image in the matching slot.
     */
    private void update_profile_pictureAPI(final String photoId) {
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), sharedpreferences.getValue(BusinessProfileScreen.this, "userid"));
        RequestBody photoIds = RequestBody.create(MediaType.parse("text/plain"), photoId);
        final RequestBody requestFile;

        // Reads byte_array as filled by Progress, so this method must run after Progress has
        // encoded the current image.
        requestFile = RequestBody.create(MediaType.parse("image/*"), byte_array);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part imagefile = MultipartBody.Part.createFormData("userfile", "a.jpeg", requestFile);
        Log.e("imagefile1", "im1 " + requestFile.toString());
        Log.e("userid", ": " + userId);

        // The stored token is passed as the first call argument, ahead of the text parts and the
        // file part.
        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> responseCall = apiService.upload_image(sharedpreferences.getValue(BusinessProfileScreen.this, "token"),

                photoIds, userId, imagefile);
        responseCall.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    LogHandler.logH_PrintResponseTrace(Log.INFO,
                            response.body().toString(), BusinessProfileScreen.this);

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // The server message is shown before the status check, so both success and
                    // failure show it.
                    customToast.show(getApplicationContext(), message);
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        // imgData is used as a complete address, unlike startup, where imgUrl is
                        // prefixed to a file name.
                        String imgData = jsonObject.getString("imgData");

                        Bitmap profilePhoto = null;
                        // An empty imgData after a successful upload shows the placeholder in the
                        // clicked slot.
                        if(imgData!=null && !imgData.isEmpty()) {
                            if (!imgData.isEmpty()) {
                                profilePhoto = BitmapFactory.decodeFile(imgData);
                            }

                            // The slot id chooses the target view. An id outside "1" to "4"
                            // updates nothing.
                            if (photoId.equalsIgnoreCase("1")) {
                                Picasso.with(BusinessProfileScreen.this).load(imgData).into(profile1);

                            } else if (photoId.equalsIgnoreCase("2")) {
                                Picasso.with(BusinessProfileScreen.this).load(imgData).into(profile2);
                            } else if (photoId.equalsIgnoreCase("3")) {
                                Picasso.with(BusinessProfileScreen.this).load(imgData).into(profile3);
                            } else if (photoId.equalsIgnoreCase("4")) {
                                Picasso.with(BusinessProfileScreen.this).load(imgData).into(profile4);
                            }
                        } else{
                            if(photoId.equalsIgnoreCase("1")) {
                                Glide.with(BusinessProfileScreen.this)
                                        .load(R.drawable.profile_pic)
                                        .apply(bitmapTransform(new CropCircleTransformation()))
                                        .into(profile1);
                            }else if(photoId.equalsIgnoreCase("2")){
                                Glide.with(BusinessProfileScreen.this)
                                        .load(R.drawable.profile_pic)
                                        .apply(bitmapTransform(new CropCircleTransformation()))
                                        .into(profile2);
                            }else if(photoId.equalsIgnoreCase("3")){
                                Glide.with(BusinessProfileScreen.this)
                                        .load(R.drawable.profile_pic)
                                        .apply(bitmapTransform(new CropCircleTransformation()))
                                        .into(profile3);
                            }else if(photoId.equalsIgnoreCase("4")){
                                Glide.with(BusinessProfileScreen.this)
                                        .load(R.drawable.profile_pic)
                                        .apply(bitmapTransform(new CropCircleTransformation()))
                                        .into(profile4);
                            }
                        }
                        // On success the dialog is dismissed only after the slot view has been
                        // updated.
                        progressdialogs.dismissDialog();

                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        progressdialogs.dismissDialog();
                    }
                } catch (Exception e) {
                    progressdialogs.dismissDialog();
                    e.printStackTrace();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Same ordered type chain as the other Retrofit failures. Anything unmatched keeps
                // SOMETHING_WRONG, and the dialog is always dismissed first.
                t.printStackTrace();

                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(), BusinessProfileScreen.this);
                String errorMsg = Constants.SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMsg = Constants.NETWORK_CONNECTION_ERROR;

                } else if (t instanceof ServerError) {
                    errorMsg = Constants.SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMsg = Constants.AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMsg = Constants.PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMsg = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof TimeoutError) {
                    errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                }
                customToast.show(getApplicationContext(), errorMsg);
            }
        });
    }

    /**
     * Resumes the action the user chose once permission is granted. Request code 123 is the only
     * code handled. A denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // userChoosenTask is set before the permission check in selectImage, so it is
                    // never null on this path.
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if (userChoosenTask.equals("Choose from Library"))
                        galleryIntent();
                }
                break;
        }
    }

    /**
     * One handler for every clickable view. ButterKnife routes the clicks, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.backButton, R.id.editBusinessProfileIcon, R.id.addFacilitiesBtn,
            R.id.profile1, R.id.profile2, R.id.profile3, R.id.profile4,
            R.id.mOpenTime,R.id.mClosetime,
            R.id.wOpenTime,R.id.wCloseTime,
            R.id.tOpenTime,R.id.tCloseTime,
            R.id.thOpenTime,R.id.thCloseTime,
            R.id.fOpenTime,R.id.fCloseTime,
            R.id.sOpenTime,R.id.sCloseTime,
            R.id.suOpenTime,R.id.suCloseTime,
            R.id.updateBusinessProfileButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.profile1:
                // selectImage only shows the dialog. Its item handlers run later, after the next
                // line has set photoId, so the field already names this slot when any activity
                // result arrives.
                selectImage("1");
                photoId="1";
                break;
            case R.id.profile2:
                selectImage("2");
                photoId="2";
                break;
            case R.id.profile3:
                selectImage("3");
                photoId="3";
                break;
            case R.id.profile4:
                selectImage("4");photoId="4";
                break;
            // Each time field gets its own picker with the same 24-to-12 hour conversion. The last
            // argument false shows the picker in 12-hour mode.
            case R.id.mOpenTime:
                // Launch Time Picker Dialog
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Worked cases: hour 0 gives 12 AM, hour 12 gives 12 PM, hour 15
                                // gives 3 PM, and hour 9 stays 9 AM.
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    // format is a shared field, and each picker callback sets it
                                    // before reading it, so the pickers never mix suffixes.
                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                // convertDate pads both parts to two digits with no space before
                                // the suffix. For example, 15:05 becomes "03:05PM".
                                mOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Closing time for the first pair, converted the same way. For example, 18:30 becomes
            // "06:30PM".
            case R.id.mClosetime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                mClosetime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the wOpenTime field. Hour 0 with minute 7 becomes "12:07AM".
            case R.id.wOpenTime:
                // Launch Time Picker Dialog
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                wOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the wCloseTime field. Hour 12 with minute 0 becomes "12:00PM".
            case R.id.wCloseTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                wCloseTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the tOpenTime field with the same conversion. Hour 8 with minute 45 stays in
            // the morning as "08:45AM".
            case R.id.tOpenTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                tOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the tCloseTime field. Hour 23 with minute 59 becomes "11:59PM".
            case R.id.tCloseTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                tCloseTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the thOpenTime field with the same conversion and padding.
            case R.id.thOpenTime:
                // Launch Time Picker Dialog
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                thOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the thCloseTime field. Hour 13 with minute 1 becomes "01:01PM".
            case R.id.thCloseTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                thCloseTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the fOpenTime field. Hour 10 with minute 10 stays "10:10AM".
            case R.id.fOpenTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                fOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the fCloseTime field. Hour 21 with minute 0 becomes "09:00PM".
            case R.id.fCloseTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                fCloseTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the sOpenTime field with the same conversion and padding.
            case R.id.sOpenTime:
                // Launch Time Picker Dialog
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                sOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the sCloseTime field. The text written is what the save path later trims and
            // joins with " To ".
            case R.id.sCloseTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                sCloseTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the suOpenTime field, the first field of the last pair in timming.
            case R.id.suOpenTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                suOpenTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Fills the suCloseTime field, which ends the timming string with no trailing comma.
            case R.id.suCloseTime:
                mTimePicker = new TimePickerDialog(BusinessProfileScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }
                                suCloseTime.setText(convertDate(hourOfDay) + ":"+convertDate(minute)+""+format);

                            }
                        }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Only unlocks the form and shows the update button. Nothing is sent until that button
            // is clicked.
            case R.id.editBusinessProfileIcon:
                enableAllFields();

                break;
            case R.id.updateBusinessProfileButton:
                // Re-enables every input before reading it, so the values are read from enabled
                // fields even if a prior save locked them.
                businessNameValue.setEnabled(true);
                businessAddrsValue.setEnabled(true);
                keywordValue.setEnabled(true);
                descriptionValue.setEnabled(true);
                addFacilitiesBtn.setEnabled(true);
                mOpenTime.setEnabled(true);
                mClosetime.setEnabled(true);
                tOpenTime.setEnabled(true);
                tCloseTime.setEnabled(true);
                wOpenTime.setEnabled(true);
                wCloseTime.setEnabled(true);
                thOpenTime.setEnabled(true);
                thCloseTime.setEnabled(true);
                fOpenTime.setEnabled(true);
                fCloseTime.setEnabled(true);
                sOpenTime.setEnabled(true);
                sCloseTime.setEnabled(true);
                suOpenTime.setEnabled(true);
                suCloseTime.setEnabled(true);
                mainCat.setEnabled(true);
                subCat.setEnabled(true);

                // The trimmed values are stored in fields because updatebusinessProfile reads
                // them, so these assignments must precede that call.
                getBusinessNameValue = businessNameValue.getText().toString().trim();
                getBusinessAddrsValue = businessAddrsValue.getText().toString().trim();
                getKeywordValue = keywordValue.getText().toString().trim();
                getDescriptionValue = descriptionValue.getText().toString().trim();

                // All seven days are always sent. Timing for each day is carried in timming by
                // position.
                days = "1,2,3,4,5,6,7";

                // Rebuilds the string that onCreate and getUserBusinessDetails parse. For example,
                // it yields "09:00AM To 06:00PM,09:00AM To 06:00PM,…", seven pairs in field order.
                // An empty field still leaves its " To " and comma in place.
                timming = mOpenTime.getText().toString().trim()+" To "+mClosetime.getText().toString().trim()+","+
                        tOpenTime.getText().toString().trim()+" To "+tCloseTime.getText().toString().trim()+","+
                        wOpenTime.getText().toString().trim()+" To "+wCloseTime.getText().toString().trim()+","+
                        thOpenTime.getText().toString().trim()+" To "+thCloseTime.getText().toString().trim()+","+
                        fOpenTime.getText().toString().trim()+" To "+fCloseTime.getText().toString().trim()+","+
                        sOpenTime.getText().toString().trim()+" To "+sCloseTime.getText().toString().trim()+","+
                        suOpenTime.getText().toString().trim()+" To "+suCloseTime.getText().toString().trim();


                Log.d("jordan",""+days);
                Log.d("casey", ""+timming);

                // Validation receives the main category id and the sub category name. Only when it
                // returns true is the update request sent.
                boolean businessProfileValidation = validation.businessProfileValidation(BusinessProfileScreen.this,
                        getBusinessNameValue,
                        getBusinessAddrsValue,
                        getMainCatID,
                        getSubCatName,
                        getKeywordValue);
                if (businessProfileValidation) {
                    updatebusinessProfile();
                }
                break;
            // Carries the current form contents, including unsaved edits and the photo names, to
            // AddFacilitiesScreen, then finishes this activity so it does not stay on the back
            // stack.
            case R.id.addFacilitiesBtn:
                Intent i = new Intent(BusinessProfileScreen.this, AddFacilitiesScreen.class);
                i.putExtra("facelitiesId",facelitiesId);
                i.putExtra("facelitiesNames",facelitiesNames);
                i.putExtra("businessName",businessNameValue.getText().toString().trim());
                i.putExtra("businessAddrs",businessAddrsValue.getText().toString().trim());
                i.putExtra("mainCat",getMainCatName);
                i.putExtra("subCat",getSubCatName);
                i.putExtra("keyword",keywordValue.getText().toString().trim());
                i.putExtra("description",descriptionValue.getText().toString().trim());
                i.putExtra("photo1",photo1);
                i.putExtra("photo2",photo2);
                i.putExtra("photo3",photo3);
                i.putExtra("photo4",photo4);
                i.putExtra("imgUrl",imgUrl);
                // Uses the same seven-pair format as timming, built directly from the fields at
                // click time.
                i.putExtra("time",mOpenTime.getText().toString().trim()+" To "+mClosetime.getText().toString().trim()+","+
                        tOpenTime.getText().toString().trim()+" To "+tCloseTime.getText().toString().trim()+","+
                        wOpenTime.getText().toString().trim()+" To "+wCloseTime.getText().toString().trim()+","+
                        thOpenTime.getText().toString().trim()+" To "+thCloseTime.getText().toString().trim()+","+
                        fOpenTime.getText().toString().trim()+" To "+fCloseTime.getText().toString().trim()+","+
                        sOpenTime.getText().toString().trim()+" To "+sCloseTime.getText().toString().trim()+","+
                        suOpenTime.getText().toString().trim()+" To "+suCloseTime.getText().toString().trim());
                startActivity(i);
                finish();
                break;
        }

    }

    /**
     * Switches the form to edit mode by enabling every input, setting text to black, showing the
     * update button and hiding the edit icon. A successful save reverses each of these steps.
     */
    void enableAllFields() {
        businessNameValue.setEnabled(true);
        businessAddrsValue.setEnabled(true);
        keywordValue.setEnabled(true);
        descriptionValue.setEnabled(true);
        addFacilitiesBtn.setEnabled(true);
        mOpenTime.setEnabled(true);
        mClosetime.setEnabled(true);
        tOpenTime.setEnabled(true);
        tCloseTime.setEnabled(true);
        wOpenTime.setEnabled(true);
        wCloseTime.setEnabled(true);
        thOpenTime.setEnabled(true);
        thCloseTime.setEnabled(true);
        fOpenTime.setEnabled(true);
        fCloseTime.setEnabled(true);
        sOpenTime.setEnabled(true);
        sCloseTime.setEnabled(true);
        suOpenTime.setEnabled(true);
        suCloseTime.setEnabled(true);
        mainCat.setEnabled(true);
        subCat.setEnabled(true);

        // Black text marks editable fields. The grey that is set after a save marks them read-only
        // again.
        businessNameValue.setTextColor(Color.parseColor("#000000"));
        businessAddrsValue.setTextColor(Color.parseColor("#000000"));
        keywordValue.setTextColor(Color.parseColor("#000000"));
        descriptionValue.setTextColor(Color.parseColor("#000000"));
        addFacilitiesBtn.setTextColor(Color.parseColor("#000000"));
        mOpenTime.setTextColor(Color.parseColor("#000000"));
        mClosetime.setTextColor(Color.parseColor("#000000"));
        tOpenTime.setTextColor(Color.parseColor("#000000"));
        tCloseTime.setTextColor(Color.parseColor("#000000"));
        wOpenTime.setTextColor(Color.parseColor("#000000"));
        wCloseTime.setTextColor(Color.parseColor("#000000"));
        thOpenTime.setTextColor(Color.parseColor("#000000"));
        thCloseTime.setTextColor(Color.parseColor("#000000"));
        fOpenTime.setTextColor(Color.parseColor("#000000"));
        fCloseTime.setTextColor(Color.parseColor("#000000"));
        sOpenTime.setTextColor(Color.parseColor("#000000"));
        sCloseTime.setTextColor(Color.parseColor("#000000"));
        suOpenTime.setTextColor(Color.parseColor("#000000"));
        suCloseTime.setTextColor(Color.parseColor("#000000"));


        updateBusinessProfileButton.setVisibility(View.VISIBLE);
        editBusinessProfileIcon.setVisibility(View.GONE);
    }

    /**
     * Pads a non-negative number below 10 with a leading zero. For example, 5 gives "05" and 12
     * gives "12". The time pickers use it for both hours and minutes, whatever the parameter name
     * says.
     */
    public String convertDate(int month) {
        if (month < 10) {
            return "0" + String.valueOf(month);
        } else {
            return String.valueOf(month);
        }
    }

    /**
     * Converts a 0 to 23 hour into a 12-hour value with a suffix and no padding. For example, 0
     * gives "12AM", 12 gives "12PM", 17 gives "5PM" and 9 gives "9AM".
     */
    String amPmFormate(int hour){
        String amPm;
        if (hour == 0) {
            hour += 12;
            amPm="AM";
        } else if (hour == 12) {
            amPm="PM";

        } else if (hour > 12) {
            hour -= 12;
            amPm="PM";

        } else {
            amPm="AM";
        }

        return hour+amPm;
    }


    /**
     * Sends the snapshot fields and the selected ids with Retrofit. On success it stores the firm
     * name and address locally and returns the form to read-only mode.
     */
    public void updatebusinessProfile() {
        progressdialogs.ShowWait();

        Map<String, String> params = new HashMap<String, String>();

        // Ids are sent for the categories and facilities. An id is "" while its placeholder is
        // selected.
        params.put("category", getMainCatID);
        params.put("subCat", getSubCatID);
        params.put("address", getBusinessAddrsValue);
        params.put("firmName", getBusinessNameValue);
        params.put("keyWords", getKeywordValue);
        params.put("description", getDescriptionValue);
        params.put("weekDays", days);
        params.put("timing", timming);
        params.put("facilities", facelitiesId);
        params.put("userId", sharedpreferences.getValue(BusinessProfileScreen.this, "userid"));

        LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), BusinessProfileScreen.this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        // The token is passed as a call argument, as in getUserBusinessDetails.
        Call<JsonObject> call = apiService.updateBusinessProfile(sharedpreferences.getValue(BusinessProfileScreen.this, "token"), params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is dismissed before parsing, so the catch below does not need to
                // dismiss it.
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Log.INFO, response.body().toString(),
                            BusinessProfileScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        // The saved name and address are written to SharedPreference only after
                        // the server confirms, so the stored values match what the server
                        // accepted.
                        sharedpreferences.save(BusinessProfileScreen.this, "firm_address", getBusinessAddrsValue);
                        sharedpreferences.save(BusinessProfileScreen.this, "firm_name", getBusinessNameValue);

                        // Locks every input again, the same set of inputs that enableAllFields
                        // unlocks.
                        businessNameValue.setEnabled(false);
                        businessAddrsValue.setEnabled(false);
                        keywordValue.setEnabled(false);
                        descriptionValue.setEnabled(false);
                        addFacilitiesBtn.setEnabled(false);
                        mOpenTime.setEnabled(false);
                        mClosetime.setEnabled(false);
                        tOpenTime.setEnabled(false);
                        tCloseTime.setEnabled(false);
                        wOpenTime.setEnabled(false);
                        wCloseTime.setEnabled(false);
                        thOpenTime.setEnabled(false);
                        thCloseTime.setEnabled(false);
                        fOpenTime.setEnabled(false);
                        fCloseTime.setEnabled(false);
                        sOpenTime.setEnabled(false);
                        sCloseTime.setEnabled(false);
                        suOpenTime.setEnabled(false);
                        suCloseTime.setEnabled(false);
                        mainCat.setEnabled(false);
                        subCat.setEnabled(false);

                        // Grey text marks the read-only state, reversing the black that
                        // enableAllFields set.
                        businessNameValue.setTextColor(Color.parseColor("#797777"));
                        businessAddrsValue.setTextColor(Color.parseColor("#797777"));
                        keywordValue.setTextColor(Color.parseColor("#797777"));
                        descriptionValue.setTextColor(Color.parseColor("#797777"));
                        addFacilitiesBtn.setTextColor(Color.parseColor("#797777"));
                        mOpenTime.setTextColor(Color.parseColor("#797777"));
                        mClosetime.setTextColor(Color.parseColor("#797777"));
                        tOpenTime.setTextColor(Color.parseColor("#797777"));
                        tCloseTime.setTextColor(Color.parseColor("#797777"));
                        wOpenTime.setTextColor(Color.parseColor("#797777"));
                        wCloseTime.setTextColor(Color.parseColor("#797777"));
                        thOpenTime.setTextColor(Color.parseColor("#797777"));
                        thCloseTime.setTextColor(Color.parseColor("#797777"));
                        fOpenTime.setTextColor(Color.parseColor("#797777"));
                        fCloseTime.setTextColor(Color.parseColor("#797777"));
                        sOpenTime.setTextColor(Color.parseColor("#797777"));
                        sCloseTime.setTextColor(Color.parseColor("#797777"));
                        suOpenTime.setTextColor(Color.parseColor("#797777"));
                        suCloseTime.setTextColor(Color.parseColor("#797777"));


                        // Swaps the controls back so the edit icon is again the only way to start
                        // editing.
                        updateBusinessProfileButton.setVisibility(View.GONE);
                        editBusinessProfileIcon.setVisibility(View.VISIBLE);

                        customToast.show(getApplicationContext(), message);

                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        customToast.show(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit failures are mapped with the same ordered type chain as the details
                // request.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(),
                        BusinessProfileScreen.this);
                String errorMsg = Constants.SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMsg = Constants.NETWORK_CONNECTION_ERROR;

                } else if (t instanceof ServerError) {
                    errorMsg = Constants.SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMsg = Constants.AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMsg = Constants.PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMsg = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof java.net.SocketTimeoutException) {
                    errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMsg = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMsg = Constants.SOMETHING_WRONG;
                }
                customToast.show(BusinessProfileScreen.this, errorMsg);
            }
        });
    }

    /**
     * Calls the default back handling and then finish(), so the activity also closes on back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Spinner item for a main category. toString returns the name, which the adapter displays and
     * getIndex matches on, while the id is what requests send.
     */
    public static class MainCat {

        private String id;
        private String name;

        public MainCat(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * The display text and the matching key for spinner lookups are both this name.
         */
        public String toString() {
            return name;
        }
    }

    /**
     * Spinner item for a sub category. Like MainCat, its name is shown and matched, and its id is
     * sent on update.
     */
    public static class SubCat {
        private String id;
        private String name;

        public SubCat(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
