/*
 * Runs account registration: the user enters a mobile number and password and picks a state and a
 * city, then the server is asked to check the number and send an OTP, and on success the details
 * are handed to OtpScreen. onCreate seeds the state list with a placeholder whose id is empty,
 * sets the selection listeners and starts the state request. Choosing a state stores its name and
 * id and starts the city request, which rebuilds the city list. The chosen ids live in shared
 * fields that are read later by validation, by the request parameters and by the OtpScreen intent.
 * All three requests go through the MySingleton queue, and failures are reported as toasts.
 */
package com.fenvorix.knowyourcity.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.MySingleton;
import com.fenvorix.knowyourcity.Utilities.Validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAnAccountScreen extends AppCompatActivity {

    Validation validation;
    CustomToast customToast;

    /**
     * Read from the "userType" extra and left null when the intent has no extras; it is passed to
     * validation and forwarded to OtpScreen.
     */
    String userType;

    @BindView(R.id.mobile)
    TextInputEditText mobile;
    /**
     * Set from the trimmed field text on each register click, then read by the OTP request's
     * getParams and put into the OtpScreen intent.
     */
    String getmobileNo;

    @BindView(R.id.password)
    TextInputEditText password;
    String getPassword;
    /**
     * Holds the LoginScreen.md5 result for the trimmed password and is recomputed on every
     * register click, even when validation then fails; this value, not getPassword, is the one
     * sent to OtpScreen.
     */
    String hashLoginPwd = null;

    @BindView(R.id.registerbutton)
    Button registerbutton;
    @BindView(R.id.backToLogin)
    LinearLayout backToLogin;

    @BindView(R.id.stateMainLayout)
    RelativeLayout stateMainLayout;

    @BindView(R.id.disstMainLayout)
    RelativeLayout disstMainLayout;

    @BindView(R.id.userState)
    Spinner userState;

    /**
     * Wraps the stateModels list itself, so entries appended by the state response show up once
     * this adapter is attached to the spinner.
     */
    ArrayAdapter <StateModel> stateModelArrayAdapter;

    @BindView(R.id.userDist)
    Spinner userDist;

    /*--------------------------------------------------------------------------------------*/
    /*------------------------------------ Start State  ------------------------------------*/
    /*--------------------------------------------------------------------------------------*/

    public static class StateModel{
        /**
         * The id is the value stored in getStateID, checked by validation and sent to the server;
         * the name is only for display.
         */
        private String id;
        private String name;

        public StateModel(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * ArrayAdapter draws each row from the item's toString, so the spinner shows the state
         * name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Index 0 is the placeholder added in onCreate, with an empty id; state responses append after
     * it and never clear it.
     */
    final ArrayList <StateModel> stateModels = new ArrayList <StateModel>();
    /**
     * Both stay empty until the listener runs; selecting the placeholder also sets the id to "".
     */
    String getStateName = "" ,getStateID = "" ;
    ArrayAdapter <CityModel> cityModelArrayAdapter;

    /*--------------------------------------------------------------------------------------*/
    /*------------------------------------ Start City ---------------------------*/
    /*--------------------------------------------------------------------------------------*/

    public static class CityModel {
        private String id;
        private String name;

        public CityModel(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the name so the city spinner rows show readable labels rather than object text.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Cleared on every city response and refilled as the placeholder followed by the returned
     * cities, so index 0 always has an empty id.
     */
    final ArrayList <CityModel> cityModels = new ArrayList <CityModel>();
    String getCityName = "" ,getCityID = "" ;
    /**
     * Created only in ProcessBox, so it is null until the first register click that passes
     * validation; handlers that can run earlier have to check for null, as the city error handler
     * does.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_an_account_screen);
        ButterKnife.bind(this);

        validation = new Validation();
        customToast = new CustomToast();

        // getExtras returns null when the activity is started with no extras, so userType then
        // stays null.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            userType = bundle.getString("userType");
        }

        /*--------------------------------------------------------------------------------------*/
        /*------------------------------------ Start state  ---------------------------*/
        /*--------------------------------------------------------------------------------------*/
        stateModels.add(new StateModel("", "Please Select State"));
        // The adapter is built here but is only attached to the spinner when the state response
        // arrives, so the spinner stays empty until then.
        stateModelArrayAdapter = new ArrayAdapter<StateModel>(this, android.R.layout.simple_spinner_item, stateModels);
        userState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


                // The cast holds because this adapter only ever contains StateModel items.
                StateModel stateModelName = (StateModel) adapterView.getAdapter().getItem(position);
                getStateName = stateModelName.name;
                getStateID = stateModelName.id;

                // Runs on every selection, including the placeholder: for example, picking "Please
                // Select State" sends a city request with stateid "".
                getCityListApi();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Asynchronous: the result is handled in the listener later, after onCreate has returned.
        getStateListApi();

        /*--------------------------------------------------------------------------------------*/
        /*------------------------------------ Start city  ---------------------------*/
        /*--------------------------------------------------------------------------------------*/

        cityModelArrayAdapter = new ArrayAdapter <CityModel>(this, android.R.layout.simple_spinner_item, cityModels);
        userDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The cast holds because the city adapter only contains CityModel items; picking
                // the placeholder sets getCityID back to "".
                CityModel cityModelName = (CityModel) adapterView.getAdapter().getItem(position);
                getCityName = cityModelName.name;
                getCityID = cityModelName.id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @OnClick({R.id.registerbutton, R.id.backToLogin, R.id.stateMainLayout,R.id.disstMainLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerbutton:
                // Both values are trimmed, so a password with surrounding spaces is validated and
                // hashed without them.
                getmobileNo = mobile.getText().toString().trim();
                getPassword = password.getText().toString().trim();

                hashLoginPwd = LoginScreen.md5(getPassword);

                // Gets the trimmed plain password plus the stored ids; an empty state or city id,
                // left by a placeholder, is passed as is. The dialog and the request only start
                // when this returns true.
                Boolean checkvalidation = validation.RegistrationValidate(CreateAnAccountScreen.this, userType, getmobileNo,
                        getPassword, getStateID, getCityID);
                if (checkvalidation) {
                    ProcessBox();
                }
                break;

            case R.id.backToLogin:
                // The login screen is started and this one is finished, so back from login does
                // not return here.
                startActivity(new Intent(CreateAnAccountScreen.this, LoginScreen.class));
                finish();
                break;
        }
    }

    /* Process Box*/
    private void ProcessBox() {
        // A new dialog is made on each call and stored in the shared field so the OTP response and
        // error handlers can dismiss it.
        progressDialog = new ProgressDialog(CreateAnAccountScreen.this);
        progressDialog.setMessage("Verifying user ...");
        progressDialog.show();
        // The dialog is shown before the request is queued, so it is already on screen when a
        // response arrives to dismiss it.
        RegistrationApi();
    }

    private void RegistrationApi() {
        // The argument is not used for the request body; getParams reads the getmobileNo field.
        checkMobileAndSendOtpAPI(getmobileNo);
    }


    /* API to check the mobile number and send an OTP for registration */
    private boolean checkMobileAndSendOtpAPI(final String mobileNo) {
        // Sent as POST with the body built from getParams and labelled with
        // Constants.HTTP_HEADER_CONTENT_TYPE.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.apiUrl + "checkMobileAndSendOtp",
                new Response.Listener <String>() {
                    @Override
                    public void onResponse(String response) {
                        LogHandler.logH_PrintResponseTrace(Log.INFO, response, CreateAnAccountScreen.this);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "status" or "message" is
                            // missing, which leads to the catch block and a generic toast.
                            String statusResponse = jsonObject.getString("status");
                            String messageResponse = jsonObject.getString("message");

                            // Dismissed before the status check, so a status that matches neither
                            // constant clears the dialog and shows nothing else.
                            progressDialog.dismiss();
                            if (statusResponse.equals(Constants.API_RESPONSE_SUCCESS)){
                                // The result is discarded, but the call throws when "data" is
                                // missing or is not an object, so such a response goes to the
                                // catch block instead of opening OtpScreen.
                                jsonObject.getJSONObject("data");

                                Intent m = new Intent(CreateAnAccountScreen.this, OtpScreen.class);
                                m.putExtra("mobileNo",getmobileNo);
                                m.putExtra("password",hashLoginPwd);
                                m.putExtra("userType",userType);
                                m.putExtra("state_id",getStateID);
                                m.putExtra("city_id",getCityID);
                                // CLEAR_TOP together with the finish below leaves no copy of this
                                // screen behind OtpScreen.
                                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                CreateAnAccountScreen.this.startActivity(m);
                                finish();

                            } else if (statusResponse.equals(Constants.API_RESPONSE_FAILURE)){
                                progressDialog.dismiss();

                                AlertDialog.Builder builder = new AlertDialog.Builder(CreateAnAccountScreen.this);
                                // The server's message is shown unchanged.
                                builder.setMessage(messageResponse);

                                builder.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            // Left empty because an AlertDialog closes itself when
                                            // its button is pressed.
                                            public void onClick(final DialogInterface dialog, final int id) {
                                            }
                                        });
                                final AlertDialog alert = builder.create();
                                alert.show();

                                // getButton only returns the button after show(), so these steps
                                // must follow alert.show(); the cast assumes the button's parent
                                // lays it out with LinearLayout parameters.
                                final Button yesBtn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                LinearLayout.LayoutParams neutralBtnLP = (LinearLayout.LayoutParams) yesBtn.getLayoutParams();
                                neutralBtnLP.gravity = Gravity.CENTER;
                                yesBtn.setLayoutParams(neutralBtnLP);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            customToast.show(CreateAnAccountScreen.this.getApplicationContext(), Constants.SOMETHING_WRONG);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                error.printStackTrace();
                LogHandler.logH_PrintErrorTrace(Log.INFO, error.toString(), CreateAnAccountScreen.this);
                // Stays null when the error matches none of the types below, and that null is
                // passed to the toast.
                String message = null;
                // The checks run in order and the first instanceof that matches picks the message.
                if (error instanceof NetworkError) {
                    message = Constants.NETWORK_CONNECTION_ERROR;
                } else if (error instanceof ServerError) {
                    message = Constants.SERVER_CONNECTION_ERROR;
                } else if (error instanceof AuthFailureError) {
                    message = Constants.AUTH_FAILURE_ERROR;
                } else if (error instanceof ParseError) {
                    message = Constants.PARSE_ERROR;
                } else if (error instanceof NoConnectionError) {
                    message = Constants.NO_CONNECTION_ERROR;
                } else if (error instanceof TimeoutError) {
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                }
                customToast.show(CreateAnAccountScreen.this.getApplicationContext(), message);
            }
        }) {
            @Override
            protected Map <String, String> getParams() {
                Map <String, String> params = new HashMap <String, String>();

                params.put("mobileNo", getmobileNo);
                params.put("masterCode", "");
                params.put("action", "register");
                params.put("loginType", "mobile");
                params.put("appType", "S");

                // Logs the full parameter map, including the mobile number.
                LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), CreateAnAccountScreen.this);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return Constants.HTTP_HEADER_CONTENT_TYPE;
            }
        };
        // The request is queued and the method returns true right away, before any response
        // arrives.
        MySingleton.getInstance(getApplication()).addToRequestQueue(stringRequest);
        return true;
    }

    /*-------------------------------------------------------------------------------*/
    /*-----------------------------Start State---------------------------------------*/
    /*-------------------------------------------------------------------------------*/

    private void getStateListApi() {
        // A GET request; Volley only writes a body for methods such as POST and PUT.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants.apiUrl + "fetchAllStatesJson",
                new Response.Listener <String>() {
                    @Override
                    public void onResponse(String response) {
                        LogHandler.logH_PrintResponseTrace(Log.INFO, response, CreateAnAccountScreen.this);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusResponse = jsonObject.getString("status");
                            String messageResponse = jsonObject.getString("message");

                            // A success response is expected to carry a "data" array of objects
                            // with "id" and "name"; any missing key throws and ends in the catch
                            // toast.
                            if (statusResponse.equals(Constants.API_RESPONSE_SUCCESS)) {
                                JSONArray jsonObjData = jsonObject.getJSONArray("data");
                                for (int i=0; i < jsonObjData.length(); i++) {
                                    JSONObject jsonObj = jsonObjData.getJSONObject(i);

                                    String id = jsonObj.getString("id");
                                    String name = jsonObj.getString("name");
                                    // Entries are appended after the placeholder; nothing clears
                                    // the list first.
                                    stateModels.add(new StateModel(id, name));
                                }
                                stateModelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Once attached, the spinner selects its first item, the
                                // placeholder, so the state listener runs and a city request with
                                // an empty stateid follows.
                                userState.setAdapter(stateModelArrayAdapter);

                            } else if (statusResponse.equals(Constants.API_RESPONSE_FAILURE)) {
                                // On failure the adapter is never attached, so the state spinner
                                // stays empty.
                                customToast.show(CreateAnAccountScreen.this.getApplicationContext(), messageResponse);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            customToast.show(CreateAnAccountScreen.this.getApplicationContext(), Constants.SOMETHING_WRONG);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                LogHandler.logH_PrintErrorTrace(Log.INFO, error.toString(), CreateAnAccountScreen.this);
                // Same mapping as the OTP error handler, but no dialog is dismissed because none
                // is shown during this request.
                String message = null;
                if (error instanceof NetworkError) {
                    message = Constants.NETWORK_CONNECTION_ERROR;
                } else if (error instanceof ServerError) {
                    message = Constants.SERVER_CONNECTION_ERROR;
                } else if (error instanceof AuthFailureError) {
                    message = Constants.AUTH_FAILURE_ERROR;
                } else if (error instanceof ParseError) {
                    message = Constants.PARSE_ERROR;
                } else if (error instanceof NoConnectionError) {
                    message = Constants.NO_CONNECTION_ERROR;
                } else if (error instanceof TimeoutError) {
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                }
                customToast.show(CreateAnAccountScreen.this.getApplicationContext(), message);
            }
        }) {
            @Override
            protected Map <String, String> getParams() {
                Map <String, String> params = new HashMap <String, String>();
                LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), CreateAnAccountScreen.this);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return Constants.HTTP_HEADER_CONTENT_TYPE;
            }
        };
        MySingleton.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    /*-------------------------------------------------------------------------------*/
    /*-----------------------------Start City----------------------------------------*/
    /*-------------------------------------------------------------------------------*/

    private void getCityListApi() {
        // Sent as POST with the selected state id in the form body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.apiUrl + "getCitiesByStateJson",
                new Response.Listener <String>() {
                    @Override
                    public void onResponse(String response) {
                        // The list is reset before parsing, so after a failure status or a JSON
                        // error it holds only the placeholder.
                        cityModels.clear();
                        cityModels.add(new CityModel("", "Please Select City"));
                        LogHandler.logH_PrintResponseTrace(Log.INFO, response, CreateAnAccountScreen.this);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusResponse = jsonObject.getString("status");
                            String messageResponse = jsonObject.getString("message");

                            if (statusResponse.equals(Constants.API_RESPONSE_SUCCESS)) {
                                JSONArray jsonObjData = jsonObject.getJSONArray("data");
                                for (int i=0; i < jsonObjData.length(); i++) {
                                    JSONObject jsonObj = jsonObjData.getJSONObject(i);

                                    String id = jsonObj.getString("id");
                                    String name = jsonObj.getString("name");
                                    // Each returned city is added after the placeholder in
                                    // response order.
                                    cityModels.add(new CityModel(id, name));
                                }
                                cityModelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Setting the adapter again moves the spinner back to the
                                // placeholder, so its listener sets getCityID to "" until the user
                                // picks a city.
                                userDist.setAdapter(cityModelArrayAdapter);

                            } else if (statusResponse.equals(Constants.API_RESPONSE_FAILURE)) {
                                // The server message is shown; the list now holds only the
                                // placeholder.
                                customToast.show(CreateAnAccountScreen.this.getApplicationContext(), messageResponse);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            customToast.show(CreateAnAccountScreen.this.getApplicationContext(), Constants.SOMETHING_WRONG);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The city list loads on state selection, before any progress dialog exists
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                error.printStackTrace();
                LogHandler.logH_PrintErrorTrace(Log.INFO, error.toString(), CreateAnAccountScreen.this);
                String message = null;
                if (error instanceof NetworkError) {
                    message = Constants.NETWORK_CONNECTION_ERROR;
                } else if (error instanceof ServerError) {
                    message = Constants.SERVER_CONNECTION_ERROR;
                } else if (error instanceof AuthFailureError) {
                    message = Constants.AUTH_FAILURE_ERROR;
                } else if (error instanceof ParseError) {
                    message = Constants.PARSE_ERROR;
                } else if (error instanceof NoConnectionError) {
                    message = Constants.NO_CONNECTION_ERROR;
                } else if (error instanceof TimeoutError) {
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                }
                customToast.show(CreateAnAccountScreen.this.getApplicationContext(), message);
            }
        }) {
            @Override
            protected Map <String, String> getParams() throws AuthFailureError {
                Map <String, String> params = new HashMap <String, String>();
                // getStateID is read when the request is sent, so a later state selection before
                // sending changes the id in the body.
                params.put("stateid", getStateID);

                LogHandler.logH_PrintBodyTrace(Log.INFO, params.toString(), CreateAnAccountScreen.this);

                return params;
            }

            @Override
            public String getBodyContentType() {
                return Constants.HTTP_HEADER_CONTENT_TYPE;
            }
        };
        MySingleton.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; LoginScreen is then opened in its place.
        super.onBackPressed();
        startActivity(new Intent(CreateAnAccountScreen.this,LoginScreen.class));
        finish();
    }
}
