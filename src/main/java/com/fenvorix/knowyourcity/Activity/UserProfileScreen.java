/*
 * Shows the signed-in user's profile from values kept in SharedPreference, read-only until the
 * edit icon is tapped, and lets the user change it. onCreate fills the fields, builds the state
 * and city spinners and calls allState; the state spinner's selection then drives getStateCity,
 * which rebuilds the city list for that state id. Tapping update validates and sends the profile
 * through updateUserProfile, which on success writes the same preference keys back. The mobile
 * number changes only through updateMobileDialog and updateContactNumber, which hand off to
 * OtpScreen. Every request goes through Retrofit enqueue, so results arrive in callbacks after the
 * click handler or onCreate has returned.
 */
package com.fenvorix.knowyourcity.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in fields shared by the click handler and the Retrofit callbacks: spinner
 * selections feed the update request, and the update callback reads the same fields again to save
 * them.
 */
public class UserProfileScreen extends AppCompatActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.backButton)
    ImageView backButton;

    @BindView(R.id.editProfileIcon)
    ImageView editProfileIcon;

    @BindView(R.id.nameValue)
    EditText nameValue;

    @BindView(R.id.emailValue)
    EditText emailValue;

    /**
     * A TextView rather than an EditText; its text is read on update but never put into the update
     * request, since the number changes only through the OTP dialog.
     */
    @BindView(R.id.contactNoValue)
    TextView contactNoValue;

    @BindView(R.id.whatsAppNoValue)
    EditText whatsAppNoValue;

    @BindView(R.id.stateValue)
    Spinner stateValue;

    @BindView(R.id.cityValue)
    Spinner cityValue;

    @BindView(R.id.updateProfileButton)
    Button updateProfileButton;

    @BindView(R.id.upadteMobileButton)
    TextView upadteMobileButton;

    /**
     * Helpers created in onCreate; every method below assumes onCreate has already run.
     */
    CustomToast customToast;
    SharedPreference sharedpreferences;
    Progressdialogs progressdialogs;
    Validation validation;

    /**
     * Trimmed text read from the fields when update is tapped; updateUserProfile sends these and
     * its success callback saves them, so they must be set before that call.
     */
    String getNameValue, getEmailValue, getContactNoValue, getWhatsAppNoValue;

    /**
     * Values loaded from SharedPreference in onCreate. stateName and cityName preselect spinner
     * items once the lists arrive; the callbacks reach them as UserProfileScreen.this.stateName
     * because their local variables share the names.
     */
    String userName, email, number, whatsAppNo, stateId, stateName, cityId, cityName;

    ArrayAdapter<StateNameModel> stateAdapter;
    /**
     * Backing list of the state adapter: the prompt entry with an empty id first, then server
     * states appended by allState. It is never cleared, so allState must run only once per
     * activity.
     */
    final ArrayList<StateNameModel> stateNameModels = new ArrayList<>();

    String getSelectStateNameCat;

    /**
     * Name of the current state selection, saved under statename after a successful update.
     */
    String getStateName = "";

    /**
     * Pairs a state id sent to the server with the name shown in the spinner; toString returns the
     * name, which is what ArrayAdapter draws and what getIndex compares. The outer class reads the
     * private fields directly, which Java allows for a nested class.
     */
    public static class StateNameModel {

        private String id;
        private String name;

        public StateNameModel(String id, String name) {

            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * State id sent by getStateCity and updateUserProfile. Its starting value holds only until the
     * state spinner reports a selection, which replaces it with the chosen item's id, or with an
     * empty string for the prompt entry.
     */
    String getStateID = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_screen);
        // Binds the @BindView fields and the @OnClick handler; it must come after setContentView,
        // since the views are looked up in that layout.
        ButterKnife.bind(this);

        validation = new Validation();
        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(UserProfileScreen.this);

        // The screen starts read-only; the edit icon enables these and a successful update
        // disables them again.
        nameValue.setEnabled(false);
        emailValue.setEnabled(false);
        contactNoValue.setEnabled(false);
        whatsAppNoValue.setEnabled(false);
        stateValue.setEnabled(false);
        cityValue.setEnabled(false);

        // These keys are the ones updateUserProfile writes on success, so a saved edit shows here
        // the next time the screen opens.
        userName = sharedpreferences.getValue(this, "username");
        email = sharedpreferences.getValue(this, "email_id");
        number = sharedpreferences.getValue(this, "contact_number");
        whatsAppNo = sharedpreferences.getValue(this, "wa_number");
        stateId = sharedpreferences.getValue(this, "firm_state");
        stateName = sharedpreferences.getValue(this, "statename");
        cityId = sharedpreferences.getValue(this, "firm_city");
        cityName = sharedpreferences.getValue(this, "cityname");

        nameValue.setText(userName);
        emailValue.setText(email);
        contactNoValue.setText(number);
        whatsAppNoValue.setText(whatsAppNo);

        // Added before the server list so it stays at index 0; getIndex falls back to it when the
        // stored state name is not found.
        stateNameModels.add(new StateNameModel("", "Please Select State"));
        // Created here, before allState, because the allState callback fills this adapter's list
        // and attaches it to the spinner.
        stateAdapter = new ArrayAdapter<StateNameModel>(this, android.R.layout.simple_spinner_item, stateNameModels);
        stateValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                getSelectStateNameCat = parent.getItemAtPosition(selectedItemPosition).toString();

                // The model is read back from the adapter to get the id, which toString does not
                // expose.
                StateNameModel currentModel = (StateNameModel) parent.getAdapter().getItem(selectedItemPosition);
                getStateName = currentModel.name;
                getStateID = currentModel.id;
                // The prompt entry has an empty id, so choosing it loads no cities. Example: the
                // preselection in allState fires this listener; a stored name that matches gives a
                // real id and starts getStateCity, while no match gives index 0 and nothing is
                // loaded.
                if (!getStateID.isEmpty()) {
                    getStateCity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // allState returns at once and its callback runs later on the main thread, after the rest
        // of onCreate, so cityAdapter below is assigned before any state selection can reach
        // getStateCity.
        allState();
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cityNameModels);
        cityValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSelectCityNameCat = parent.getItemAtPosition(position).toString();

                // Only the name and id of the choice are kept; they feed validation and the update
                // request. Choosing the prompt entry sets the city id to an empty string.
                CityNameModel currentModel = (CityNameModel) parent.getAdapter().getItem(position);
                getCityName = currentModel.name;
                getCityID = currentModel.id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fetches the whole state list without parameters, fills the state spinner and preselects the
     * stored state by name.
     */
    public void allState() {

        HashMap<String, String> params = new HashMap<>();
        LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), this);

        ApiInterface service = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = service.state();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // Retrofit's body() is null for a non-2xx reply; the NullPointerException
                    // lands in the catch below and shows the generic message, as does a missing
                    // status, message or data key.
                    String json = response.body().toString();
                    LogHandler.logH_PrintResponseTrace(Log.INFO, json, UserProfileScreen.this);

                    JSONObject response1 = new JSONObject(json);

                    String status = response1.getString("status");
                    String message = response1.getString("message");

                    // A status matching neither constant shows nothing and leaves the spinner
                    // without an adapter.
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        JSONArray jsonArray = response1.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String stateId = jsonObject.getString("id");
                            String stateName = jsonObject.getString("name");

                            stateNameModels.add(new StateNameModel(stateId, stateName));

                        }

                        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Setting the adapter and then the selection is what fires the state
                        // listener, which may call getStateCity.
                        stateValue.setAdapter(stateAdapter);
                        // Preselects by the stored name, not the stored id.
                        stateValue.setSelection(getIndex(stateValue, UserProfileScreen.this.stateName));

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
                // Maps the failure type to a message; the first matching branch wins and an
                // unmatched type keeps the generic message.
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(), UserProfileScreen.this);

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
                    // A socket timeout and a NetworkError both end with the timeout message.
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    errorMessage = Constants.SOMETHING_WRONG;
                }
                customToast.show(UserProfileScreen.this, errorMessage);
            }
        });

    }

    /**
     * Linear search over the spinner's items comparing each item's toString, the name, ignoring
     * case; the first match wins. Example: items Please Select State, Alpha, Beta with a stored
     * name of beta give 2; a null or unmatched name gives 0, the prompt entry.
     */
    private int getIndex(Spinner spinner, String state) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(state)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search as getIndex, used with the city spinner and the stored city name.
     */
    private int getIndex1(Spinner spinner, String city) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(city)) {
                return i;
            }
        }
        return 0;
    }

    ArrayAdapter<CityNameModel> cityAdapter;
    /**
     * Backing list of cityAdapter. ArrayAdapter keeps this list as its data, so
     * cityAdapter.clear() in getStateCity empties it, and entries added to the list afterwards
     * show through the adapter.
     */
    ArrayList<CityNameModel> cityNameModels = new ArrayList<>();
    /**
     * Same shape as StateNameModel for cities: the name is displayed and matched, the id goes into
     * the update request.
     */
    public static class CityNameModel {

        private String id;
        private String name;

        public CityNameModel(String id, String name) {

            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    String getSelectCityNameCat;

    /**
     * Current city selection; both stay empty until the city spinner reports a choice, and the id
     * is what validation and updateUserProfile read.
     */
    String getCityName = "";
    String getCityID = "";

    /**
     * Loads cities for getStateID, sending the saved token with the id as stateid, under a wait
     * dialog that both callbacks dismiss. Called from the state listener for every selection with
     * a non-empty id, including the automatic one after the state list loads.
     */
    public void getStateCity() {

        progressdialogs.ShowWait();

        HashMap<String, String> params = new HashMap<>();
        params.put("stateid", getStateID);

        LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), this);

        ApiInterface service = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = service.stateCity(sharedpreferences.getValue(this, "token"), params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // The list is cleared and the prompt entry re-added before parsing, so a failed or
                // unparsable reply leaves only the prompt entry instead of the previous state's
                // cities.
                cityAdapter.clear();
                progressdialogs.dismissDialog();
                cityNameModels.add(new CityNameModel("", "Please Select City"));
                try {

                    String json = response.body().toString();
                    LogHandler.logH_PrintResponseTrace(Log.INFO, json, UserProfileScreen.this);

                    JSONObject response1 = new JSONObject(json);

                    String status = response1.getString("status");
                    String message = response1.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        JSONArray jsonArray = response1.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String cityId = jsonObject.getString("id");
                            String cityName = jsonObject.getString("name");

                            cityNameModels.add(new CityNameModel(cityId, cityName));
                        }

                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cityValue.setAdapter(cityAdapter);
                        // If the stored city is not in this state's list, index 0 is chosen, which
                        // sets getCityID to an empty string.
                        cityValue.setSelection(getIndex1(cityValue, UserProfileScreen.this.cityName));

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

                // Dismissed first so the wait dialog closes whatever the error.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(), UserProfileScreen.this);

                // Same mapping as in allState; the JsonParseException branch leaves the generic
                // message as it was.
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
                customToast.show(UserProfileScreen.this, errorMessage);
            }
        });

    }

    /**
     * One handler for four views bound by ButterKnife; the view id picks the branch.
     */
    @OnClick({R.id.backButton, R.id.editProfileIcon, R.id.updateProfileButton, R.id.upadteMobileButton})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backButton:
                // Opens HomeScreen and finishes, the same as onBackPressed.
                startActivity(new Intent(this, HomeScreen.class));
                finish();
                break;

            // Enters edit mode: enables the fields, turns the text black, shows both update
            // buttons and hides the edit icon; the success path of updateUserProfile reverses each
            // step.
            case R.id.editProfileIcon:

                nameValue.setEnabled(true);
                emailValue.setEnabled(true);
                contactNoValue.setEnabled(true);
                whatsAppNoValue.setEnabled(true);
                stateValue.setEnabled(true);
                cityValue.setEnabled(true);

                nameValue.setTextColor(Color.parseColor("#000000"));
                emailValue.setTextColor(Color.parseColor("#000000"));
                contactNoValue.setTextColor(Color.parseColor("#000000"));
                whatsAppNoValue.setTextColor(Color.parseColor("#000000"));

                upadteMobileButton.setVisibility(View.VISIBLE);
                updateProfileButton.setVisibility(View.VISIBLE);
                editProfileIcon.setVisibility(View.GONE);

                break;

            case R.id.updateProfileButton:

                // Enabling again keeps the form editable; the fields are locked only by a
                // successful update.
                nameValue.setEnabled(true);
                emailValue.setEnabled(true);
                contactNoValue.setEnabled(true);
                whatsAppNoValue.setEnabled(true);
                stateValue.setEnabled(true);
                cityValue.setEnabled(true);

                getNameValue = nameValue.getText().toString().trim();
                getEmailValue = emailValue.getText().toString().trim();
                getContactNoValue = contactNoValue.getText().toString().trim();
                getWhatsAppNoValue = whatsAppNoValue.getText().toString().trim();

                // Only the name, state id and city id go to the validator; email and WhatsApp
                // values are sent trimmed but as typed. Nothing is sent when validation returns
                // false.
                Boolean profile = validation.ProfileValidation(UserProfileScreen.this, getNameValue
                        , getStateID, getCityID);

                if (profile) {
                    updateUserProfile();
                }

                break;

            case R.id.upadteMobileButton:

                updateMobileDialog();

                break;

            default:
                break;
        }

    }

    /**
     * Sends the field values, the selected ids, the stored userid and a fixed login type with the
     * saved token, under a wait dialog.
     */
    public void updateUserProfile() {

        progressdialogs.ShowWait();

        HashMap<String, String> params = new HashMap<>();
        params.put("username", getNameValue);
        params.put("email", getEmailValue);
        params.put("state", getStateID);
        params.put("city", getCityID);
        params.put("waNumber", getWhatsAppNoValue);
        params.put("userId", sharedpreferences.getValue(this, "userid"));
        params.put("loginType", "mobile");

        LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), this);

        ApiInterface service = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = service.updateUserProfile(sharedpreferences.getValue(this, "token"), params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {

                    String json = response.body().toString();
                    LogHandler.logH_PrintResponseTrace(Log.INFO, json, UserProfileScreen.this);

                    JSONObject response1 = new JSONObject(json);

                    String status = response1.getString("status");
                    String message = response1.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        // Written back under the keys onCreate reads, so later launches show the
                        // new values; contact_number is left alone because the number changes only
                        // through the OTP flow.
                        sharedpreferences.save(UserProfileScreen.this, "username", getNameValue);
                        sharedpreferences.save(UserProfileScreen.this, "email_id", getEmailValue);
                        sharedpreferences.save(UserProfileScreen.this, "statename", getStateName);
                        sharedpreferences.save(UserProfileScreen.this, "cityname", getCityName);
                        sharedpreferences.save(UserProfileScreen.this, "firm_city", getCityID);
                        sharedpreferences.save(UserProfileScreen.this, "firm_state", getStateID);
                        sharedpreferences.save(UserProfileScreen.this, "wa_number", getWhatsAppNoValue);

                        // Returns to read-only mode; with a failure status this block is skipped
                        // and the form stays editable for a retry.
                        nameValue.setEnabled(false);
                        emailValue.setEnabled(false);
                        contactNoValue.setEnabled(false);
                        whatsAppNoValue.setEnabled(false);
                        stateValue.setEnabled(false);
                        cityValue.setEnabled(false);

                        nameValue.setTextColor(Color.parseColor("#797777"));
                        emailValue.setTextColor(Color.parseColor("#797777"));
                        contactNoValue.setTextColor(Color.parseColor("#797777"));
                        whatsAppNoValue.setTextColor(Color.parseColor("#797777"));

                        upadteMobileButton.setVisibility(View.GONE);
                        updateProfileButton.setVisibility(View.GONE);
                        editProfileIcon.setVisibility(View.VISIBLE);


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
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(), UserProfileScreen.this);

                // Starts from the generic message, so a Throwable type not listed below still
                // produces a toast.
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
                customToast.show(UserProfileScreen.this, errorMessage);
            }
        });

    }

    /**
     * Set by the dialog before updateContactNumber runs; the request and its success callback both
     * read it, so OtpScreen receives the number that was sent.
     */
    String newMobileNoValue = "";

    /**
     * Builds a title-less, full-width dialog with a transparent background that closes on an
     * outside tap; a new dialog is made on each call.
     */
    private void updateMobileDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_mobile_number_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button sendOtpButton = dialog.findViewById(R.id.sendOtpButton);
        final EditText newMobileNo = dialog.findViewById(R.id.newMobileNo);

        sendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                newMobileNoValue = newMobileNo.getText().toString().trim();
                Boolean mobileValidation = validation.UpdateContactValidation(UserProfileScreen.this, newMobileNoValue);

                // With a valid number the request starts and the dialog closes at once, before the
                // reply, so a failure is reported only by toast and the user must reopen the
                // dialog. An invalid number keeps it open.
                if (mobileValidation) {
                    updateContactNumber();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    /**
     * Asks the server to check the new number and send an OTP, using the fixed action
     * updateMobileNo, the stored userid and the saved token.
     */
    public void updateContactNumber() {

        progressdialogs.ShowWait();

        HashMap<String, String> params = new HashMap<>();

        params.put("mobileNo", newMobileNoValue);
        params.put("action", "updateMobileNo");
        params.put("userId", sharedpreferences.getValue(this, "userid"));
        params.put("loginType", "mobile");

        LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), this);

        ApiInterface service = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = service.checkMobileAndSendOtp(sharedpreferences.getValue(this, "token"), params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {

                    String json = response.body().toString();
                    LogHandler.logH_PrintResponseTrace(Log.INFO, json, UserProfileScreen.this);

                    JSONObject response1 = new JSONObject(json);

                    String status = response1.getString("status");
                    String message = response1.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        // Hands the number, a mode flag and the user id to OtpScreen; this
                        // activity is not finished, so it stays below OtpScreen on the back stack.
                        Intent OTPIntent = new Intent(UserProfileScreen.this, OtpScreen.class);
                        OTPIntent.putExtra("mobileNo", newMobileNoValue);
                        OTPIntent.putExtra("contact_updtae", "updateMobile");
                        OTPIntent.putExtra("user_ID", sharedpreferences.getValue(UserProfileScreen.this, "userid"));
                        startActivity(OTPIntent);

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
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Log.INFO, t.toString(), UserProfileScreen.this);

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
                customToast.show(UserProfileScreen.this, errorMessage);
            }
        });

    }

    /**
     * The default back handling closes this screen; HomeScreen is then started so system back
     * lands there, matching the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(UserProfileScreen.this, HomeScreen.class));
        finish();
    }

}
