/*
 * Shows the business categories fetched from the server under a title passed in by the caller,
 * with a search box that filters the list as the user types. onCreate reads the extras, sets the
 * title and the RecyclerView, starts the request and attaches a TextWatcher. A successful response
 * builds the model list and the AllListByCategoriesAdapter. The watcher then hands each text
 * change to that adapter's filter and shows the cross button only while the box has text. Tapping
 * the cross button empties the box, which runs the watcher again.
 */
package com.fenvorix.knowyourcity.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.fenvorix.knowyourcity.Adapter.AllListByCategoriesAdapter;
import com.fenvorix.knowyourcity.Model.AllListByCategoriesModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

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

public class AllListByCategoriesScreen extends AppCompatActivity {

    @BindView(R.id.profileName)
    TextView profileName;
    Progressdialogs progressdialogs;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.recyclerViewAllList)
    RecyclerView recyclerViewAllList;
    @BindView(R.id.searchCat)
    EditText searchCat;
    @BindView(R.id.crossbutoon)
    ImageView crossbutoon;
    /**
     * Null until a successful response; the text watcher checks for this before filtering.
     */
    AllListByCategoriesAdapter allListByCategoriesAdapter;

    CustomToast customToast;
    SharedPreference sharedpreferences;

    /**
     * Appended to by the success branch and passed to the adapter as its data.
     */
    List<AllListByCategoriesModel> allListByCategoriesModels = new ArrayList<>();

    /**
     * Static, so when the intent carries no extras they keep the values an earlier instance
     * stored.
     */
    public static String name, cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list_by_categories_screen);

        // Must come after setContentView so the views of this layout are bound before profileName
        // and the list are used below.
        ButterKnife.bind(this);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            cityId = extras.getString("cityId");
        }

        // A missing "name" extra leaves name null, and the title shows no text.
        profileName.setText(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewAllList.setLayoutManager(layoutManager);
        recyclerViewAllList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAllList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Called after the layout manager is set, so the adapter attached by the response has one
        // to use.
        getAllBusinessCategories();

        searchCat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is set only after a successful response, so text typed before then
                // filters nothing.
                if (allListByCategoriesAdapter != null)
                    allListByCategoriesAdapter.getFilter().filter(s);
                // For example, typing "a" shows the cross button, and deleting back to empty hides
                // it again.
                if (!searchCat.getText().toString().equals(""))
                    crossbutoon.setVisibility(View.VISIBLE);
                else
                    crossbutoon.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*------------------ get_all_business_categories API ------------------*/
    public void getAllBusinessCategories() {

        // Dismissed first thing in both callbacks, so every outcome closes the wait dialog.
        progressdialogs.ShowWait();

        // Empty request body; the stored token passed beside it is the only per-user input.
        final HashMap<String, String> body = new HashMap<>();

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body.toString(), AllListByCategoriesScreen.this);

        ApiInterface apiInterface = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.allCat(sharedpreferences.getValue(this, "token"), body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    // body() is null for a non-2xx reply, so toString throws here and the catch
                    // below shows the generic message.
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), AllListByCategoriesScreen.this);
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    // A status that matches neither constant shows nothing and only closes the
                    // dialog.
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Each item needs all four keys. A missing key throws and stops the loop,
                        // and the catch below shows the generic message.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject getData = data.getJSONObject(i);
                            String id = getData.getString("id");
                            String categoryName = getData.getString("category_name");
                            String mainCategory = getData.getString("main_category");
                            String isEditable = getData.getString("isEditable");

                            AllListByCategoriesModel allListByCategoriesModel = new AllListByCategoriesModel(id, categoryName, mainCategory, isEditable);
                            allListByCategoriesModels.add(allListByCategoriesModel);
                        }
                        // Built only after every item has parsed, with the activity as its
                        // context.
                        allListByCategoriesAdapter = new AllListByCategoriesAdapter(AllListByCategoriesScreen.this, allListByCategoriesModels);
                        recyclerViewAllList.setAdapter(allListByCategoriesAdapter);
                    } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                        customToast.show(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), AllListByCategoriesScreen.this);
                String message;
                // First match wins. A SocketTimeoutException and a NetworkError map to the same
                // message, and any unmatched throwable gets the generic one.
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
                customToast.show(AllListByCategoriesScreen.this, message);
            }
        });
    }
    /*------------------ get_all_business_categories API ------------------*/

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the screen and returns to the activity that
        // started it.
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.backButton, R.id.crossbutoon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:

                // Returns to the caller without sending a result or any extras.
                finish();
                break;

            case R.id.crossbutoon:
                // Clearing the text runs onTextChanged, which refilters with an empty query and
                // hides this button.
                searchCat.setText("");
                break;
        }
    }
}
