/*
 * Lists facilities fetched from the server, lets the user select some, and returns to
 * BusinessProfileScreen with all the business details it was started with. onCreate reads those
 * details from the intent, starts the request and sets up the RecyclerView. A successful response
 * fills the model list and attaches an AddFacilitiesAdapter, which records the user's choices in
 * its static id and name lists. The add button joins those choices with commas and sends them back
 * with enable "1". The back button and the system back key send the facility values this screen
 * received, with enable "2".
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenvorix.knowyourcity.Adapter.AddFacilitiesAdapter;
import com.fenvorix.knowyourcity.Model.AddFacilitiesModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;
import com.fenvorix.knowyourcity.Utilities.Validation;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFacilitiesScreen extends AppCompatActivity {

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.addFacilitiesList)
    RecyclerView addFacilitiesList;
    @BindView(R.id.addFacilitiesBtn)
    Button addFacilitiesBtn;

    /**
     * Filled by the loop in getFacilities' success branch; the adapter is handed this same list.
     */
    List<AddFacilitiesModel> addFacilitiesModelList = new ArrayList<>();
    private AddFacilitiesAdapter addFacilitiesAdapter;

    /**
     * Filled in the same order as the adapter's selection, so index i in the id list matches index
     * i in the name list before both are joined.
     */
    List<String> facelitiesId_array = new ArrayList<>();
    List<String> facelitiesName_array = new ArrayList<>();

    CustomToast customToast;
    Validation validation;
    SharedPreference sharedpreferences;
    Progressdialogs progressdialogs;

    String facelitiesId, facelitiesName;
    String businessName, businessAddrs, mainCat, subCat, keyword, description, time;

    /**
     * Static, set from the incoming extras and sent back unchanged on both back paths, so leaving
     * without adding returns the previous facility values.
     */
    public static String facelitiesNames;
    public static String getFacelitiesId;
    /**
     * Not used on this screen; every return intent carries them back to BusinessProfileScreen.
     */
    String photo1, photo2, photo3, photo4, imgUrl;

    @BindView(R.id.responseMsg)
    TextView responseMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_facilities_screen);

        // Must follow setContentView, because binding looks up the views of the layout just set,
        // and the RecyclerView setup below uses the bound field.
        ButterKnife.bind(this);

        sharedpreferences = new SharedPreference();
        validation = new Validation();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(this);

        // A missing key leaves its field null, and that null is passed on in the return intents.
        // With no extras at all, the instance fields stay null while the two static ones keep
        // whatever an earlier instance stored.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getFacelitiesId = extras.getString("facelitiesId");
            facelitiesNames = extras.getString("facelitiesNames");
            businessName = extras.getString("businessName");
            businessAddrs = extras.getString("businessAddrs");
            mainCat = extras.getString("mainCat");
            subCat = extras.getString("subCat");
            keyword = extras.getString("keyword");
            description = extras.getString("description");
            time = extras.getString("time");
            photo1 = extras.getString("photo1");
            photo2 = extras.getString("photo2");
            photo3 = extras.getString("photo3");
            photo4 = extras.getString("photo4");
            imgUrl = extras.getString("imgUrl");
        }

        // enqueue returns at once and Retrofit delivers the callback on the main thread, so the
        // layout manager set below is already in place when the adapter is attached.
        getFacilities();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        addFacilitiesList.setLayoutManager(mLayoutManager);
        addFacilitiesList.setItemAnimator(new DefaultItemAnimator());
        addFacilitiesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /*------------------ Get Facilities API ------------------*/
    public void getFacilities() {

        // Dismissed first thing in both onResponse and onFailure, so the wait dialog closes on
        // every outcome.
        progressdialogs.ShowWait();

        // The request body is an empty map; the stored token, passed as a separate argument, is
        // the only per-user input.
        final HashMap<String, String> body = new HashMap<>();

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body.toString(), AddFacilitiesScreen.this);

        final ApiInterface apiInterface = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getFacilities(sharedpreferences.getValue(this, "token"), body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    // For a non-2xx reply, Retrofit's body() is null, so toString throws here and
                    // the catch shows the generic message.
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), AddFacilitiesScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // getString throws if status or message is absent, which also lands in the
                    // catch. A status that matches neither constant only closes the dialog.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Every item needs both id and name. For example, an array of three items
                        // adds three models in array order. A missing key throws partway through,
                        // leaving the earlier models in the list with no adapter attached.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject facilities = data.getJSONObject(i);
                            String id = facilities.getString("id");
                            String name = facilities.getString("name");
                            AddFacilitiesModel model = new AddFacilitiesModel(id,name);
                            addFacilitiesModelList.add(model);
                        }
                        // Created only after the whole array has been read, so the list appears
                        // all at once or not at all.
                        addFacilitiesAdapter = new AddFacilitiesAdapter(addFacilitiesModelList);
                        addFacilitiesList.setAdapter(addFacilitiesAdapter);

                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        customToast.show(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), AddFacilitiesScreen.this);
                String message;
                // Checked top to bottom, first match wins. Any other throwable gets the generic
                // message.
                if (t instanceof UnknownHostException)
                    message = Constants.NETWORK_CONNECTION_ERROR;
                else if (t instanceof ServerError)
                    message = Constants.SERVER_CONNECTION_ERROR;
                else if (t instanceof AuthFailureError)
                    message = Constants.AUTH_FAILURE_ERROR;
                else if (t instanceof ParseError)
                    message = Constants.PARSE_ERROR;
                else if (t instanceof NoConnectionError)
                    message = Constants.NO_CONNECTION_ERROR;
                else if (t instanceof SocketTimeoutException)
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                else if (t instanceof NetworkError)
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                else if (t instanceof JsonParseException)
                    message = Constants.SOMETHING_WRONG;
                else
                    message = Constants.SOMETHING_WRONG;
                // Uses the activity as the toast context, whereas the onResponse toasts use the
                // application context.
                customToast.show(AddFacilitiesScreen.this, message);
            }
        });
    }
    /*------------------ Get Facilities API ------------------*/

    @OnClick({R.id.backButton, R.id.addFacilitiesBtn})
    public void onClick(View view) {
        // @OnClick binds both ids to this method, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.backButton:

                // Leaving without adding: the facility extras are the ones this screen received,
                // not any new selection.
                Intent intent1 = new Intent(AddFacilitiesScreen.this, BusinessProfileScreen.class);
                intent1.putExtra("enable","2");
                intent1.putExtra("businessName",businessName);
                intent1.putExtra("businessAddrs",businessAddrs);
                intent1.putExtra("mainCat",mainCat);
                intent1.putExtra("subCat",subCat);
                intent1.putExtra("keyword",keyword);
                intent1.putExtra("description",description);
                // The time goes back under the key "times", although it arrived under "time".
                intent1.putExtra("times",time);
                intent1.putExtra("facelitiesId",getFacelitiesId);
                intent1.putExtra("facelitiesName",facelitiesNames);

                intent1.putExtra("photo1",photo1);
                intent1.putExtra("photo2",photo2);
                intent1.putExtra("photo3",photo3);
                intent1.putExtra("photo4",photo4);
                intent1.putExtra("imgUrl",imgUrl);

                // finish keeps this screen out of the back stack, so going back from the profile
                // screen does not return here.
                startActivity(intent1);
                finish();

                break;
            case R.id.addFacilitiesBtn:

                // The selection lives in static lists on AddFacilitiesAdapter, so this check reads
                // whatever the adapter last recorded there.
                if (AddFacilitiesAdapter.facelitiesId.size() == 0) {
                    customToast.show(AddFacilitiesScreen.this, "Please select at least one Facelities.");
                } else {
                    // The same index is used for the name list, so the adapter's two lists must be
                    // the same length; a shorter name list throws IndexOutOfBoundsException.
                    for (int i = 0; i < AddFacilitiesAdapter.facelitiesId.size(); i++) {
                        facelitiesId_array.add(AddFacilitiesAdapter.facelitiesId.get(i));
                        facelitiesName_array.add(AddFacilitiesAdapter.facelitiesName.get(i));
                    }

                    // For example, ids 2 and 5 with names Wifi and Parking give "2,5" and
                    // "Wifi,Parking".
                    facelitiesId = TextUtils.join(",", facelitiesId_array);
                    facelitiesName = TextUtils.join(",", facelitiesName_array);

                    Intent intent = new Intent(AddFacilitiesScreen.this, BusinessProfileScreen.class);
                    intent.putExtra("facelitiesId", facelitiesId);
                    intent.putExtra("facelitiesName", facelitiesName);
                    // The back paths send "2" here, so the receiving screen can tell a new
                    // selection from a plain return.
                    intent.putExtra("enable", "1");
                    intent.putExtra("businessName", businessName);
                    intent.putExtra("businessAddrs", businessAddrs);
                    intent.putExtra("mainCat", mainCat);
                    intent.putExtra("subCat", subCat);
                    intent.putExtra("keyword", keyword);
                    intent.putExtra("description", description);
                    intent.putExtra("times", time);

                    intent.putExtra("photo1",photo1);
                    intent.putExtra("photo2",photo2);
                    intent.putExtra("photo3",photo3);
                    intent.putExtra("photo4",photo4);
                    intent.putExtra("imgUrl",imgUrl);

                    startActivity(intent);
                    finish();
                }


                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and the intent below still opens the
        // profile screen with the same extras as the back-button branch.
        super.onBackPressed();
        Intent intent1 = new Intent(AddFacilitiesScreen.this, BusinessProfileScreen.class);
        intent1.putExtra("enable","2");
        intent1.putExtra("businessName",businessName);
        intent1.putExtra("businessAddrs",businessAddrs);
        intent1.putExtra("mainCat",mainCat);
        intent1.putExtra("subCat",subCat);
        intent1.putExtra("keyword",keyword);
        intent1.putExtra("description",description);
        intent1.putExtra("times",time);
        intent1.putExtra("facelitiesId",getFacelitiesId);
        intent1.putExtra("facelitiesName",facelitiesNames);

        intent1.putExtra("photo1",photo1);
        intent1.putExtra("photo2",photo2);
        intent1.putExtra("photo3",photo3);
        intent1.putExtra("photo4",photo4);
        intent1.putExtra("imgUrl",imgUrl);

        startActivity(intent1);
        finish();
    }
}
