/*
 * Shows one business's details. onCreate reads businessOwnerId from the launching intent and the
 * user id from shared preferences. getBusinessDetails then sends both, with the stored token, and
 * fills the text views, the photo pager and the weekly hours from the response. A Timer posts to
 * the main thread every two seconds to advance the pager, and onDestroy cancels it. The contact
 * handlers branch on whether the signed-in user owns the listing: the owner dials, messages or
 * opens WhatsApp directly, while anyone else goes through leadsCount, which records a lead first
 * and opens the same action only on a success status.
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenvorix.knowyourcity.Adapter.SubCatSpecificDetailsBannerAdapter;
import com.fenvorix.knowyourcity.Model.SubCatSpecificDetailsBannerModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.squareup.picasso.Picasso;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SubCatSpecificDetailsScreen extends AppCompatActivity {

    /**
     * Base URL from the details response; photo1 is appended to it for mainImg. It is static, so
     * every instance of this screen shares it and the last response to arrive sets it.
     */
    public static String imgUrl;

    @BindView(R.id.shareBtn)
    Button shareBtn;
    @BindView(R.id.addrs)
    TextView addrs;
    @BindView(R.id.nameVal)
    TextView nameVal;
    @BindView(R.id.mobileNo)
    TextView mobileNo;
    @BindView(R.id.emailID)
    TextView emailID;
    @BindView(R.id.featuredListingVal)
    TextView featuredListingVal;
    @BindView(R.id.descriptionVal)
    TextView descriptionVal;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.cancelorder_btn)
    Button cancelorderBtn;
    @BindView(R.id.mainImg)
    ImageView mainImg;
    @BindView(R.id.mOpenTime)
    TextView mOpenTime;
    @BindView(R.id.tOpenTime)
    TextView tOpenTime;
    @BindView(R.id.wOpenTime)
    TextView wOpenTime;
    @BindView(R.id.thOpenTime)
    TextView thOpenTime;
    @BindView(R.id.fOpenTime)
    TextView fOpenTime;
    @BindView(R.id.sOpenTime)
    TextView sOpenTime;
    @BindView(R.id.suOpenTime)
    TextView suOpenTime;
    @BindView(R.id.adList)
    ViewPager adList;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    List<SubCatSpecificDetailsBannerModel> subCatSpecificDetailsBannerModelList = new ArrayList<>();
    /**
     * userID comes from preferences, and businessOwnerId starts as the intent extra. The other
     * fields are set only by a successful details response, so the share and contact handlers see
     * null values until then.
     */
    String userID, businessOwnerId, emailId, firmName, firmAddress, waNumber, contactNumber;
    SubCatSpecificDetailsBannerAdapter subCatSpecificDetailsBannerAdapter;
    SharedPreference sharedpreferences;
    CustomToast customToast;
    Progressdialogs progressdialogs;

    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.callLyt)
    RelativeLayout callLyt;
    @BindView(R.id.callToMobile)
    LinearLayout callToMobile;
    @BindView(R.id.msgLyt)
    RelativeLayout msgLyt;
    @BindView(R.id.whatAppLyt)
    RelativeLayout whatAppLyt;
    @BindView(R.id.whatsAppNo)
    TextView whatsAppNo;
    @BindView(R.id.whatsAppLyt)
    LinearLayout whatsAppLyt;
    @BindView(R.id.emailLyt)
    RelativeLayout emailLyt;
    @BindView(R.id.emailSend)
    LinearLayout emailSend;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Index of the next page the auto-scroll shows. It is only touched inside update, which runs
     * on the main thread through the Handler.
     */
    int currentPage = 0;
    Timer timer;
    /**
     * The first tick comes 500 ms after onCreate and the following ones every 2000 ms, so once
     * three photos are loaded, pages 0, 1, 2, 0 show at two-second steps.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat_specific_details_screen);
        // Must follow setContentView so the @BindView fields are found in the inflated layout.
        ButterKnife.bind(this);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(SubCatSpecificDetailsScreen.this);

        Bundle extras = getIntent().getExtras();
        // Without extras businessOwnerId stays null until a successful response replaces it.
        if (extras != null) {
            businessOwnerId = extras.getString("businessOwnerId");
        }
        userID = sharedpreferences.getValue(SubCatSpecificDetailsScreen.this, "userid");

        // The request is asynchronous, so the tab setup and timer below run before any response
        // arrives, and the pager has no adapter until onResponse sets one.
        getBusinessDetails();

        // Passing true makes TabLayout rebuild its tabs when the adapter changes, so the indicator
        // tabs appear once onResponse installs the banner adapter.
        tabLayout.setupWithViewPager(adList, true);

        // Auto-scroll the banner pager
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // The counter moves the pager through the loaded photos and then wraps.
                // Post-increment sets the current value first, so the sequence is 0,1,…,last,0.
                if (adList.getAdapter() == null || currentPage >= adList.getAdapter().getCount()) {
                    currentPage = 0;
                }
                adList.setCurrentItem(currentPage++, true);
            }
        };
        timer = new Timer(); // This will create a new Thread
        // TimerTask runs on the Timer's own thread, so it only posts update to handler, which was
        // created on the main thread in onCreate and runs it there, where views may be changed.
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(update);
            }
        }, DELAY_MS, PERIOD_MS);

    }

    /**
     * Shows the wait dialog, sends businessOwnerId and userId as a map together with the stored
     * token, and handles the reply in the callback below.
     */
    public void getBusinessDetails() {
        progressdialogs.ShowWait();
        HashMap<String, String> map = new HashMap<>();
        map.put("businessOwnerId", businessOwnerId);
        map.put("userId", sharedpreferences.getValue(SubCatSpecificDetailsScreen.this, "userid"));
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, map.toString(), SubCatSpecificDetailsScreen.this);
        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        final Call<JsonObject> call = apiService.getBusinessDetails(sharedpreferences.getValue(SubCatSpecificDetailsScreen.this, "token"), map);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                subCatSpecificDetailsBannerModelList.clear();
                // Dismissed before parsing, so the dialog closes even if body() is null or a key
                // is missing. The catch below shows the generic message for those exceptions.
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), SubCatSpecificDetailsScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // getString throws JSONException on a missing key. An absent status or
                    // message, or any absent data field read below, goes to the catch before a
                    // single view is updated.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // A status matching neither the success nor the failure constant only closes
                    // the dialog.
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        imgUrl = jsonObject.getString("imgUrl");
                        JSONObject data = jsonObject.getJSONObject("data");
                        firmName = data.getString("firmName");
                        firmAddress = data.getString("firmAddress");
                        String photo1 = data.getString("photo1");
                        String photo2 = data.getString("photo2");
                        String photo3 = data.getString("photo3");
                        String photo4 = data.getString("photo4");
                        waNumber = data.getString("waNumber");
                        // The values are discarded, but these reads still throw if either key is
                        // missing, which sends the whole response to the catch.
                        data.getString("contactPerson");
                        data.getString("facility");
                        String time = data.getString("time");
                        contactNumber = data.getString("contactNumber");
                        emailId = data.getString("emailId");
                        String description = data.getString("Description");
                        String facilityName = data.getString("facilityName");
                        // Replaces the intent's id with the server's value, which the owner check
                        // in onClick and the leadsCount request then use.
                        businessOwnerId = data.getString("businessOwnerId");

                        nameVal.setText(firmName);
                        mobileNo.setText(contactNumber);
                        emailID.setText(emailId);
                        addrs.setText(firmAddress);
                        descriptionVal.setText(description);
                        // facilityName is comma separated. For example, "Parking,Lift" shows as
                        // two lines.
                        featuredListingVal.setText(facilityName.replaceAll(",", "\n"));
                        // When the two numbers match ignoring case, the separate WhatsApp row is
                        // hidden. Otherwise that row shows waNumber.
                        if (contactNumber.equalsIgnoreCase(waNumber)) {
                            whatsAppLyt.setVisibility(View.GONE);
                        } else {
                            whatsAppNo.setText(waNumber);
                            whatsAppLyt.setVisibility(View.VISIBLE);
                        }
                        // Empty photo names are skipped, so the pager gets 0 to 4 entries in
                        // photo1 to photo4 order. For example, "a.jpg", "", "c.jpg", "" gives
                        // {"a.jpg", "c.jpg"}.
                        ArrayList<String> img = new ArrayList<>();

                        if (!photo1.equals("")) {
                            img.add(photo1);
                        }

                        if (!photo2.equals("")) {
                            img.add(photo2);
                        }

                        if (!photo3.equals("")) {
                            img.add(photo3);
                        }

                        if (!photo4.equals("")) {
                            img.add(photo4);
                        }
                        String[] strings = img.toArray(new String[img.size()]);

                        subCatSpecificDetailsBannerAdapter = new SubCatSpecificDetailsBannerAdapter(SubCatSpecificDetailsScreen.this, strings);
                        adList.setAdapter(subCatSpecificDetailsBannerAdapter);

                        // mainImg shows imgUrl plus photo1, or the bundled profile picture cropped
                        // to a circle when photo1 is empty.
                        if (photo1 == null || photo1.isEmpty()) {
                            Glide.with(SubCatSpecificDetailsScreen.this)
                                    .load(R.drawable.profile_pic)
                                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                    .into(mainImg);
                        } else {
                            if (!photo1.isEmpty()) {
                                Picasso.with(SubCatSpecificDetailsScreen.this)
                                        .load(imgUrl + photo1)
                                        .into(mainImg);
                            }
                        }

                        // time must hold seven comma-separated entries, Monday first. For example,
                        // "9-5,9-5,9-5,9-5,9-5,10-2,Closed" puts Closed under Sunday. With fewer
                        // parts the indexing throws ArrayIndexOutOfBoundsException, and the catch
                        // shows the generic message after the views above are already filled.
                        String mon = time.split(",")[0];
                        String tue = time.split(",")[1];
                        String wed = time.split(",")[2];
                        String thu = time.split(",")[3];
                        String friday = time.split(",")[4];
                        String sat = time.split(",")[5];
                        String sun = time.split(",")[6];

                        mOpenTime.setText(mon);
                        tOpenTime.setText(tue);
                        wOpenTime.setText(wed);
                        thOpenTime.setText(thu);
                        fOpenTime.setText(friday);
                        sOpenTime.setText(sat);
                        suOpenTime.setText(sun);

                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        customToast.show(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Closes the dialog before choosing a message, so it never stays open when the
                // call fails.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), SubCatSpecificDetailsScreen.this);
                // Maps the failure type to a message, and anything unmatched keeps
                // SOMETHING_WRONG. For example, an UnknownHostException gives
                // NETWORK_CONNECTION_ERROR.
                String errorMessage = Constants.SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMessage = Constants.NETWORK_CONNECTION_ERROR;
                } else if (t instanceof ServerError) {
                    errorMessage = Constants.SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMessage = Constants.AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMessage = Constants.PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMessage = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMessage = Constants.SOMETHING_WRONG;
                }
                customToast.show(SubCatSpecificDetailsScreen.this, errorMessage);
            }
        });
    }

    @OnClick({R.id.backButton, R.id.shareBtn, R.id.callToMobile, R.id.emailSend, R.id.whatsAppLyt, R.id.callLyt, R.id.emailLyt, R.id.whatAppLyt, R.id.msgLyt})
    public void onClick(View view) {
        // The contact branches compare userID with businessOwnerId. A match means the viewer owns
        // the listing, so the action opens at once and no lead is recorded. Otherwise leadsCount
        // is called with "2" for a call, "3" for a message or "4" for WhatsApp.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.shareBtn:
                Intent intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("text/plain");
                // line.separator supplies the platform newline, so the shared text is four lines:
                // name, mobile, email and address.
                String shareBody = "Name : "+firmName + System.getProperty("line.separator") +
                                   "Mobile : "+contactNumber + System.getProperty("line.separator") +
                        "Email : "+emailId + System.getProperty("line.separator") +
                        "Firm Address : "+firmAddress;
                intentShare.putExtra(Intent.EXTRA_SUBJECT, "");
                intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intentShare, "Share via"));
                break;

            case R.id.callLyt:
                if (userID.equalsIgnoreCase(businessOwnerId)) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber)));
                }
                else{
                    leadsCount("2");
                }
                break;

            case R.id.callToMobile:
                // Same behaviour as callLyt, bound to a second view.
                if (userID.equalsIgnoreCase(businessOwnerId)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber)));
                }
                else{
                    leadsCount("2");
                }
                break;

            case R.id.msgLyt:
                if (userID.equalsIgnoreCase(businessOwnerId)) {
                    Intent intentMsg = new Intent(Intent.ACTION_VIEW);
                    // The sms: URI carries no number. The recipient goes in the address extra, and
                    // the body starts empty.
                    intentMsg.setData(Uri.parse("sms:"));
                    intentMsg.putExtra("address", contactNumber);
                    intentMsg.putExtra("sms_body", "");
                    startActivity(intentMsg);
                }
                else{
                    leadsCount("3");
                }
                break;

            case R.id.whatAppLyt:
                if (userID.equalsIgnoreCase(businessOwnerId)) {
                    // An empty waNumber falls back to contactNumber, and the field keeps that
                    // value for later taps.
                    if (waNumber.isEmpty()) {
                        waNumber = contactNumber;
                    }

                    Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW);
                    // The number is appended after the literal 91, so waNumber 12345 gives
                    // phone=9112345 with the prefilled text Hello.
                    String url = "http://api.whatsapp.com/send?phone=" + "91" + waNumber + "&text=" + "Hello";
                    intentWhatsApp.setData(Uri.parse(url));
                    // ActivityNotFoundException is raised when no installed app handles the URL.
                    // It becomes a toast instead of ending the screen.
                    try {
                        startActivity(intentWhatsApp);
                    } catch (ActivityNotFoundException ex) {
                        customToast.show(this, "WhatsApp have not been installed.");
                    }
                }
                else{
                    leadsCount("4");
                }
                break;

            case R.id.whatsAppLyt:
                if (userID.equalsIgnoreCase(businessOwnerId)) {
                    // This row uses waNumber as it stands, without the empty fallback above. It is
                    // only made visible when waNumber differs from contactNumber.
                    Intent intentWhatsApp1 = new Intent(Intent.ACTION_VIEW);

                    String url1 = "http://api.whatsapp.com/send?phone=" + "91" + waNumber + "&text=" + "Hello";
                    intentWhatsApp1.setData(Uri.parse(url1));
                    try {
                        startActivity(intentWhatsApp1);
                    } catch (ActivityNotFoundException ex) {
                        customToast.show(this, "WhatsApp have not been installed.");
                    }
                }
                else{
                    leadsCount("4");
                }
                break;

            case R.id.emailLyt:
                // Uri.fromParts builds a mailto URI for emailId with the address encoded, and
                // ACTION_SENDTO limits the chooser to apps that handle mailto. This branch and
                // emailSend behave the same and skip the owner check.
                Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", emailId, null));
                intent2.putExtra(Intent.EXTRA_SUBJECT, "");
                intent2.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent2, "Send email..."));
                break;

            case R.id.emailSend:
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", emailId, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send email..."));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer thread so no further update reaches the views of a destroyed screen.
        // timer is set in onCreate, so it is not null here.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Records a lead for businessOwnerId with the given type, "2" call, "3" message or "4"
     * WhatsApp. Only after a success status does it open the matching dialer, SMS or WhatsApp
     * intent. Any other type still posts the lead but opens nothing.
     */
    public void leadsCount(String leadConnType){

        progressdialogs.ShowWait();
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",sharedpreferences.getValue(SubCatSpecificDetailsScreen.this,"userid"));
        map.put("businessOwnerId",businessOwnerId);
        map.put("leadConnType",leadConnType);
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog,map.toString(),SubCatSpecificDetailsScreen.this);
        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        final Call<JsonObject> call = apiService.addLead(sharedpreferences.getValue(SubCatSpecificDetailsScreen.this,"token"),map);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed before parsing, as in getBusinessDetails, so the dialog closes
                // whatever the body holds.
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), SubCatSpecificDetailsScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        // leadConnType is captured by this callback, so the action chosen at tap
                        // time is the one opened when the reply arrives.
                        if (leadConnType.equalsIgnoreCase("2")) {
                            /* Call */
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber));
                            startActivity(callIntent);
                        }
                        else if (leadConnType.equalsIgnoreCase("3")) {
                            /* Message */
                            Intent intentMsg = new Intent(Intent.ACTION_VIEW);
                            intentMsg.setData(Uri.parse("sms:"));
                            intentMsg.putExtra("address", contactNumber);
                            intentMsg.putExtra("sms_body", "");
                            startActivity(intentMsg);
                        }
                        else if (leadConnType.equalsIgnoreCase("4")) {
                            /* WhatsApp */
                            if (waNumber.isEmpty()) {
                                waNumber = contactNumber;
                            }

                            Intent intentWhatsApp1 = new Intent(Intent.ACTION_VIEW);

                            String url1 = "http://api.whatsapp.com/send?phone=" + "91" + waNumber + "&text=" + "Hello";
                            intentWhatsApp1.setData(Uri.parse(url1));
                            try {
                                startActivity(intentWhatsApp1);
                            } catch (ActivityNotFoundException ex) {
                                customToast.show(SubCatSpecificDetailsScreen.this, "WhatsApp have not been installed.");
                            }
                        }
                    }
                    else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        progressdialogs.dismissDialog();
                        customToast.show(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), SubCatSpecificDetailsScreen.this);
                String errorMessage = Constants.SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    errorMessage = Constants.NETWORK_CONNECTION_ERROR;
                } else if (t instanceof ServerError) {
                    errorMessage = Constants.SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    errorMessage = Constants.AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    errorMessage = Constants.PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    errorMessage = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMessage = Constants.SOMETHING_WRONG;
                }
                customToast.show(SubCatSpecificDetailsScreen.this, errorMessage);
            }
        });
    }
}
