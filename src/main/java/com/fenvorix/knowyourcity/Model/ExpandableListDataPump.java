/*
 * Combines two independent pieces. The first is a static builder of a fixed map of three group
 * titles, each holding five item strings. The second is an instance method that posts fixed form
 * fields to the getBusinessLeadsData endpoint, using the token stored in SharedPreference under
 * "token". The constructor supplies both the context and the SharedPreference the request needs.
 * The request runs asynchronously, and the outcome is reported to the user only as a CustomToast
 * when the call or its parsing fails.
 */
package com.fenvorix.knowyourcity.Model;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpandableListDataPump {

    Context context;
    SharedPreference sharedpreferences;

    public ExpandableListDataPump(Context context) {
        sharedpreferences = new SharedPreference();
        this.context = context;
    }

    /**
     * A HashMap is used, so iterating the groups does not follow the insertion order below.
     */
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> cricket = new ArrayList<String>();
        cricket.add("India");
        cricket.add("Pakistan");
        cricket.add("Australia");
        cricket.add("England");
        cricket.add("South Africa");

        List<String> football = new ArrayList<String>();
        football.add("Brazil");
        football.add("Spain");
        football.add("Germany");
        football.add("Netherlands");
        football.add("Italy");

        List<String> basketball = new ArrayList<String>();
        basketball.add("United States");
        basketball.add("Spain");
        basketball.add("Argentina");
        basketball.add("France");
        basketball.add("Russia");

        // The keys are the group titles and each value is that group's item list, giving three
        // groups with five items each.
        expandableListDetail.put("CRICKET TEAMS", cricket);
        expandableListDetail.put("FOOTBALL TEAMS", football);
        expandableListDetail.put("BASKETBALL TEAMS", basketball);

        return expandableListDetail;
    }

    public void shareApp() {
        HashMap<String, String> map = new HashMap<>();
        // Every call sends these same literal values; no field comes from the caller or from
        // stored preferences.
        map.put("userId", "15");
        map.put("fromDate", "2018-7-3");
        map.put("toDate", "2019-7-3");
        map.put("connType", "1");

        // Builds a service proxy from the Retrofit instance shared through ApiInterface on each
        // call.
        ApiInterface apiInterface = ApiInterface.retrofit.create(ApiInterface.class);
        // The token is read under the literal key "token", which matches
        // Constants.PREFS_KEY_TOKEN, and is sent in the APIKEY header.
        final Call<JsonObject> call = apiInterface.getBusinessLeadsData(sharedpreferences.getValue(context, "token"), map);

        // enqueue returns at once. On Android, Retrofit delivers onResponse or onFailure on the
        // main thread, which lets both callbacks show toasts.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // body() is null for a non-2xx response. The resulting exception, and any
                    // missing-key JSONException below, lands in the catch, which shows the generic
                    // message.
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // getString throws JSONException if "status" is absent, and that exception is
                    // sent to the catch below.
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");

                    // status is compared with "1" and "0"; any other value matches neither branch
                    // and produces no message.
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        jsonObject.getJSONArray("data");


                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Whatever the parse failure, the user sees the single generic message.
                    new CustomToast().show(context, Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Starts from the generic message so that an unmatched throwable still gets a
                // toast.
                String message = Constants.SOMETHING_WRONG;
                // The first matching type picks the message. A throwable of any other type keeps
                // the generic one.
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
                // Exactly one toast is shown per failure, whichever branch chose the message.
                new CustomToast().show(context, message);
            }
        });
    }
}
