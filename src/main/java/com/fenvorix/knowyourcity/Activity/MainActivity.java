/*
 * Loads a server list of business leads and shows it grouped by day in an expandable list.
 * onCreate inflates the layout, finds the list view and starts getBusinessLeadsData at once. That
 * method posts fixed filter values with the stored "token" value and returns before any reply
 * arrives. The Retrofit callback then parses the reply into expandableListDetail, a title-to-rows
 * map kept in fields, and hands the titles and the map to CustomExpandableListAdapter. Failed
 * calls and unreadable replies end in a CustomToast message instead of a list.
 */
package com.fenvorix.knowyourcity.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenvorix.knowyourcity.Adapter.CustomExpandableListAdapter;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    SharedPreference sharedpreferences;
    List<String> expandableListTitle;
    /**
     * Rows for the day being parsed. This list object goes into the map before it is filled and is
     * replaced after each day, so each group ends up with its own list.
     */
    List<String> dayLeads = new ArrayList<>();
    /**
     * This method never clears it, so a second call of getBusinessLeadsData adds its groups beside
     * those already present.
     */
    HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();
    ExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedpreferences = new SharedPreference();
        expandableListView = findViewById(R.id.expandableListView);

        // The list view has no adapter until the reply is parsed, so the screen shows an empty
        // list until then.
        getBusinessLeadsData();
    }

    public void getBusinessLeadsData() {
        HashMap<String, String> body_param = new HashMap<String, String>();
        body_param.put("userId", "15");
        body_param.put("fromDate", "2018-7-3");
        body_param.put("toDate", "2019-7-3");
        body_param.put("connType", "1");

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        // The value stored under "token" goes with the request. enqueue returns at once, and on
        // Android Retrofit runs the callbacks on the main thread, so they may touch views.
        Call<JsonObject> call = apiService.getBusinessLeadsData(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, so this line throws and the
                    // catch below shows the generic message.
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), MainActivity.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    // getString throws when "status" is missing, and the catch turns that into the
                    // generic message.
                    String status = object.getString("status");
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        JSONArray result = object.getJSONArray("data");

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject user = result.getJSONObject(i);

                            String date = user.getString("date");
                            String leadsCount = user.getString("leadsCount");
                            // The map keeps a reference to dayLeads, so rows added below still
                            // land under this key. A later day with the same date and count
                            // replaces this group.
                            expandableListDetail.put("Date : " + date + " Leads : " + leadsCount, dayLeads);

                            JSONArray dayLeadsData = user.getJSONArray("dayLeadsData");
                            for (int j = 0; j < dayLeadsData.length(); j++) {
                                JSONObject data = dayLeadsData.getJSONObject(j);

                                String buyerName = data.getString("buyerName");
                                String time = data.getString("time");
                                String mobileNo = data.getString("mobileNo");
                                String waNumber = data.getString("waNumber");
                                // Example: buyerName A, time 10:30, mobileNo 111 and waNumber 222
                                // become the single row "A,10:30,111,222". The adapter receives
                                // only this joined string.
                                dayLeads.add(buyerName + "," + time + "," + mobileNo + "," + waNumber);
                            }
                            // Without a new list, the next day would add its rows to the list
                            // already stored under the previous title.
                            dayLeads = new ArrayList<>();
                        }
                        // Groups keep the order of "data".
                        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
                        // The adapter gets the same map instance that was filled above, with
                        // titles as the group keys.
                        expandableListAdapter = new CustomExpandableListAdapter(MainActivity.this, expandableListTitle, expandableListDetail);
                        expandableListView.setAdapter(expandableListAdapter);
                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new CustomToast().show(MainActivity.this, Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable error) {
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, error.toString(), MainActivity.this);
                String errorMessage = Constants.SOMETHING_WRONG;
                // The first match wins. A NetworkError that is not a NoConnectionError gets the
                // timeout message, and any unmatched Throwable keeps SOMETHING_WRONG.
                if (error instanceof UnknownHostException) {
                    errorMessage = Constants.NETWORK_CONNECTION_ERROR;
                } else if (error instanceof ServerError) {
                    errorMessage = Constants.SERVER_CONNECTION_ERROR;
                } else if (error instanceof AuthFailureError) {
                    errorMessage = Constants.AUTH_FAILURE_ERROR;
                } else if (error instanceof ParseError) {
                    errorMessage = Constants.PARSE_ERROR;
                } else if (error instanceof NoConnectionError) {
                    errorMessage = Constants.NO_CONNECTION_ERROR;
                } else if (error instanceof SocketTimeoutException) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (error instanceof NetworkError) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (error instanceof JsonParseException) {
                    errorMessage = Constants.SOMETHING_WRONG;
                }
                new CustomToast().show(MainActivity.this, errorMessage);
            }
        });
    }
}
