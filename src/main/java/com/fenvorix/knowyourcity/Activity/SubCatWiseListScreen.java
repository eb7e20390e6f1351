/*
 * Shows the sub-categories of one main category in a searchable list. onCreate reads the category
 * name, an id and a city id from the launching intent, binds the views and calls
 * getAllSubCategories. That method posts the id as "mainCat" with a stored token. On a success
 * status it turns each entry of the "data" array into a model and sets a new adapter on the
 * RecyclerView. Typing in the search box passes the text to that adapter's filter, once the
 * adapter exists, and shows or hides a clear button that empties the box. Errors are reported with
 * a toast.
 */
package com.fenvorix.knowyourcity.Activity;

import android.os.Bundle;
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
import com.fenvorix.knowyourcity.Adapter.SubCatWiseListAdapter;
import com.fenvorix.knowyourcity.Model.SubCatWiseListModel;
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

public class SubCatWiseListScreen extends AppCompatActivity {

    /**
     * Static, so the values are shared across instances. They are assigned only when the intent
     * carries extras, so a launch without extras keeps the previous values, or null.
     */
    public static String catName, id, cityId;

    /**
     * Created in the constructor and handed to the adapter as is. The response loop appends to it
     * and never clears it.
     */
    List<SubCatWiseListModel> subCatWiseListModels;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.profileName)
    TextView profileName;
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.crossbutoon)
    ImageView crossbutoon;
    CustomToast customToast;
    Progressdialogs progressdialogs;

    SharedPreference sharedpreferences;

    /**
     * Null until the first response with a success status. The text watcher checks for this, so
     * typing before the data arrives does not touch the list.
     */
    private SubCatWiseListAdapter subCatWiseListAdapter;

    public SubCatWiseListScreen() {
        subCatWiseListModels = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat_wise_list_screen);

        // Must follow setContentView, since the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);

        sharedpreferences = new SharedPreference();

        customToast = new CustomToast();

        progressdialogs = new Progressdialogs(this);

        // getExtras returns null when the intent has no extras. In that case the static fields are
        // left unchanged.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            catName = bundle.getString("catName");

            id = bundle.getString("id");

            cityId = bundle.getString("cityId");

        }

        profileName.setText(catName);

        // The request goes out before the RecyclerView gets its layout manager below. This order
        // works because the adapter is only set later, in the asynchronous callback.
        getAllSubCategories();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke passes the full current text to the filter. Before the adapter
                // exists, nothing is filtered.
                if (subCatWiseListAdapter != null)

                    subCatWiseListAdapter.getFilter().filter(s);

                // The clear button is visible only while the box holds text. For example, deleting
                // the last character hides it again.
                if (!search.getText().toString().equals(""))
                    crossbutoon.setVisibility(View.VISIBLE);
                else
                    crossbutoon.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerViewList.setLayoutManager(linearLayoutManager);

        recyclerViewList.setItemAnimator(new DefaultItemAnimator());

        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));   //divider line in recylerview
    }

    /**
     * Shows a wait dialog, builds a body holding only "mainCat", and enqueues the call with the
     * value stored under "token". Both callback paths dismiss the dialog first.
     */
    public void getAllSubCategories() {

        progressdialogs.ShowWait();

        HashMap<String, String> params = new HashMap<>();

        params.put("mainCat", id);

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, params.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);

        Call<JsonObject> callList = apiService.allSubCat(sharedpreferences.getValue(SubCatWiseListScreen.this, "token"), params);

        callList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Dismissed before parsing, so the dialog also closes when parsing throws.
                progressdialogs.dismissDialog();

                // Any exception inside ends in the catch with the generic message. This includes a
                // null body (Retrofit gives no body for non-2xx responses), a missing key or a
                // value of the wrong type.
                try {

                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), SubCatWiseListScreen.this);

                    // The Gson tree is turned into text and parsed again with org.json.
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    String strStatus = jsonObject.getString("status");

                    // "message" is read before the status is checked, so a success response
                    // without it also ends in the catch.
                    String message = jsonObject.getString("message");

                    // A success status builds the list and a failure status shows the server's
                    // message. Any other status value shows nothing.
                    if (strStatus.equals(Constants.API_RESPONSE_SUCCESS)) {

                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Each entry needs all four keys. If, say, the third of five entries lacks
                        // "isEditable", getString throws, the first two models stay in the list
                        // and no adapter is set.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            final JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String strID = jsonObject1.getString("id");
                            String strSubCatName = jsonObject1.getString("category_name");
                            String strMainCategory = jsonObject1.getString("main_category");
                            String strIsEditable = jsonObject1.getString("isEditable");

                            SubCatWiseListModel subCatWiseListModel = new SubCatWiseListModel(strID, strSubCatName, strMainCategory, strIsEditable);

                            subCatWiseListModels.add(subCatWiseListModel);
                        }

                        // A new adapter is created on each success, wrapping the shared list.
                        subCatWiseListAdapter = new SubCatWiseListAdapter(SubCatWiseListScreen.this, subCatWiseListModels);

                        recyclerViewList.setAdapter(subCatWiseListAdapter);

                    } else if (strStatus.equals(Constants.API_RESPONSE_FAILURE)) {

                        customToast.show(getApplicationContext(), message);

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), SubCatWiseListScreen.this);

                // Throwable types not listed below keep the generic message.
                String message = Constants.SOMETHING_WRONG;

                // The first matching type wins. For example, a SocketTimeoutException gives
                // CONNECTION_TIMEOUT_ERROR.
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

                else if (t instanceof NetworkError) {
                    message = Constants.CONNECTION_TIMEOUT_ERROR;

                } else if (t instanceof JsonParseException) {

                    message = Constants.SOMETHING_WRONG;
                }

                customToast.show(SubCatWiseListScreen.this, message);
            }
        });

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }

    /**
     * Clearing the search text fires onTextChanged. That passes an empty string to the filter and
     * hides the clear button.
     */
    @OnClick({R.id.backButton, R.id.crossbutoon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.crossbutoon:

                search.setText("");
                break;
        }
    }
}
