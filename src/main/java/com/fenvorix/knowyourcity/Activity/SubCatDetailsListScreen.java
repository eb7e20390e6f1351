/*
 * Lists businesses from the server in one of three modes set by the "type" extra: "home" lists
 * everything in a city, "notHome" lists one category in a city, and "homeSearch" lists matches for
 * a search text. onCreate reads the extras, sets the title, connects the search box to the
 * adapter's filter and starts getDetailsUnderSubCategories. That request picks its parameters and
 * endpoint from the same type string. The response's "data" array becomes SubCatDetailsListModel
 * items in a list that feeds a new adapter. The static imgUrl, name and cityId hold the last
 * values written by any instance.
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
import com.fenvorix.knowyourcity.Adapter.SubCatDetailsListAdapter;
import com.fenvorix.knowyourcity.Model.SubCatDetailsListModel;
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

public class SubCatDetailsListScreen extends AppCompatActivity{
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.backButton)
    ImageView backButton;

    CustomToast customToast;
    SharedPreference sharedpreferences;
    Progressdialogs progressdialogs;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.crossbutoon)
    ImageView crossbutoon;
    private SubCatDetailsListAdapter subCatDetailsListAdapter;
    /**
     * Items are appended on each successful response, and nothing in this class clears the list.
     */
    List<SubCatDetailsListModel> subCatDetailsListModels = new ArrayList<>();
    @BindView(R.id.profileName)
    TextView profileName;
    String id;
    /**
     * These are static, so each new instance overwrites them. imgUrl comes from the response, and
     * name and cityId come from the extras.
     */
    public static String imgUrl,name,cityId;
    String CityID,type,searchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat_details_list_screen);
        ButterKnife.bind(this);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(this);
        Bundle b = getIntent().getExtras();
        // Without extras, these fields stay null.
        if(b != null) {
            name = b.getString("subCat");
            id = b.getString("catId");
            cityId = b.getString("cityId");
            type = b.getString("type");
            searchName = b.getString("searchName");
        }

        // The listener is attached before any adapter exists, which is why filtering is guarded by
        // a null check.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (subCatDetailsListAdapter != null) {
                    // Filtering is left to the adapter's Filter. Until the first response arrives,
                    // typing only toggles the cross button.
                    subCatDetailsListAdapter.getFilter().filter(s);
                }

                // The cross button is visible only while the box holds text.
                if(!search.getText().toString().equals("")){
                    crossbutoon.setVisibility(View.VISIBLE);
                }else{
                    crossbutoon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // An unrecognised type leaves the title from the layout.
        if(type.equalsIgnoreCase("home")){
            profileName.setText("All Listings");
        }else if(type.equalsIgnoreCase("notHome")){
            profileName.setText(name);
        }else if(type.equalsIgnoreCase("homeSearch")){
            profileName.setText("Business List");
        }

        // The request starts before the layout manager is set. The callback runs only after
        // onCreate returns, so the RecyclerView has its manager when the adapter arrives.
        getDetailsUnderSubCategories();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewList.setLayoutManager(mLayoutManager);
        recyclerViewList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


    }

    public void getDetailsUnderSubCategories(){
        progressdialogs.ShowWait();

        // The parameters depend on type. "notHome" sends catId and cityId, "home" sends only
        // cityId, and "homeSearch" sends search and cityId.
        HashMap<String, String> map = new HashMap<>();
        if(type.equalsIgnoreCase("notHome")){
            map.put("catId", id);
            map.put("cityId", cityId);
        }else if(type.equalsIgnoreCase("home")){
            map.put("cityId", cityId);
        }else if(type.equalsIgnoreCase("homeSearch")){
            map.put("search", searchName);
            map.put("cityId", cityId);
        }
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog,map.toString(),SubCatDetailsListScreen.this);

        ApiInterface functionListInterface = ApiInterface.retrofit.create(ApiInterface.class);
        // The endpoint is chosen with the same three type strings as the map above, so the
        // parameters match the call.
        Call<JsonObject> responseBodyCall = null;
        if(type.equalsIgnoreCase("home")){
            responseBodyCall = functionListInterface.getAllBusinessList(sharedpreferences.getValue(SubCatDetailsListScreen.this,"token"),map);
        }else if(type.equalsIgnoreCase("notHome")){
            responseBodyCall = functionListInterface.getBusinessUnderCategory(sharedpreferences.getValue(SubCatDetailsListScreen.this,"token"),map);
        }else if(type.equalsIgnoreCase("homeSearch")){
            responseBodyCall = functionListInterface.searchKeywords(sharedpreferences.getValue(SubCatDetailsListScreen.this,"token"),map);
        }
        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The dialog is dismissed before parsing, so every response closes it,
                    // whatever its status.
                    progressdialogs.dismissDialog();
                try{
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), SubCatDetailsListScreen.this);


                    JSONObject jsonRootObject = new JSONObject(response.body().toString());

                        String status = jsonRootObject.getString("status");
                        String message = jsonRootObject.getString("message");
                        if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                            // imgUrl is read before the array. A response without it throws before
                            // any item is added.
                            imgUrl = jsonRootObject.getString("imgUrl");
                            //Storing the Array of JSON String to our JSON Array
                            JSONArray jsonArray = jsonRootObject.getJSONArray("data");

                            // Every element must have all five keys. If item 3 of 5 lacks
                            // "category", items 1 and 2 stay in the list, but no adapter is set
                            // for this response.
                            for (int i = 0; i <jsonArray.length ();i++){
                                JSONObject categoryObject = jsonArray.getJSONObject(i);

                                String businessName = categoryObject.getString("firmName");
                                String businessAddress = categoryObject.getString("firmAddress");
                                String businessImage = categoryObject.getString("photo");
                                String businessId = categoryObject.getString("businessOwnerId");
                                String category = categoryObject.getString("category");

                                SubCatDetailsListModel subCatDetailsListModel = new SubCatDetailsListModel(businessName,businessAddress,businessImage,businessId,category);
                                subCatDetailsListModels.add(subCatDetailsListModel);
                            }
                            // The adapter is built after the loop, so it gets the whole list and
                            // its filter covers every item.
                            subCatDetailsListAdapter = new SubCatDetailsListAdapter(SubCatDetailsListScreen.this, subCatDetailsListModels);
                            recyclerViewList.setAdapter(subCatDetailsListAdapter);
                        } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                            // Only the failure constant shows the server's message; any other
                            // status shows nothing.
                            customToast.show(getApplicationContext(), message);
                        }
                } catch (Exception e) {
                    // The dialog is dismissed again here in case the exception came before the
                    // dismiss at the top.
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), SubCatDetailsListScreen.this);

                String errorMessage = Constants.SOMETHING_WRONG;
                // The first match wins. SocketTimeoutException and NetworkError share the timeout
                // message.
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

                customToast.show(SubCatDetailsListScreen.this, errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.backButton, R.id.crossbutoon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.crossbutoon:
                // Clearing the text fires onTextChanged, which resets the filter to empty and
                // hides this button.
                search.setText("");
                break;
        }
    }
}
