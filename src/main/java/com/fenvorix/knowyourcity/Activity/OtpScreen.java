/*
 * Takes the one-time code sent to a mobile number and, once the server accepts it, finishes one of
 * three flows chosen by the launching intent: password reset, mobile number change or account
 * creation. onCreate copies the intent extras and the app version code into fields. onViewClicked
 * reads the typed code and calls verifyOTP, whose success branch picks the forgot-password screen,
 * updateMobileApi or createAccount. ResendOTPAPI asks for a new code for the same number. Each
 * request sends the stored "token" value, calls a progressdialogs method before sending and calls
 * dismissDialog first in both callbacks.
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpScreen extends AppCompatActivity {

    @BindView(R.id.otpValue)
    EditText otpValue;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.reSendOtp)
    TextView reSendOtp;

    /**
     * These helpers are created in onCreate, and every request method uses them, so no request may
     * start before onCreate has run.
     */
    SharedPreference sharedpreferences;
    CustomToast customToast;
    Validation validation;
    Progressdialogs progressdialogs;

    /**
     * These keep "" if the activity starts without extras. In that case forgot, contact and
     * userId stay null.
     */
    String mobileNo = "";
    String password = "";
    String userType = "";
    String stateId_str = "";
    String cityId_str = "";
    /**
     * Holds the code typed at the last submit. verifyOTP sends it, so it must be set before that
     * call.
     */
    String getOtpNo;
    String forgot;
    String contact;
    String userId;
    /**
     * Marker values compared with the "contact_updtae" and "forget_password" extras to choose the
     * flow after a verified code.
     */
    String checkcontact = "updateMobile";
    String checkforget = "forgot";
    PackageInfo pinfo = null;

    /**
     * App version code, sent as "appVersion" only by createAccount.
     */
    int versionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_screen);
        // Binds the annotated views and the click handler. It must follow setContentView so that
        // the views exist.
        ButterKnife.bind(this);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        validation = new Validation();
        progressdialogs = new Progressdialogs(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so if extras exist but a key is
            // absent, the field becomes null instead of keeping "".
            mobileNo = bundle.getString("mobileNo");
            password = bundle.getString("password");
            userType = bundle.getString("userType");
            stateId_str = bundle.getString("state_id");
            cityId_str = bundle.getString("city_id");

            // These three choose the flow in verifyOTP and in updateMobileApi. Each is null when
            // its key is absent.
            forgot = bundle.getString("forget_password");
            contact = bundle.getString("contact_updtae");
            userId = bundle.getString("user_ID");

        }

        try {
            // Reads this app's own package info only to take its version code.
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionNumber = pinfo.versionCode;
    }

    @OnClick({R.id.cancelButton, R.id.submitButton, R.id.reSendOtp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                // Cancel closes the screen without contacting the server.
                finish();
                break;
            case R.id.submitButton:
                getOtpNo = otpValue.getText().toString();
                // The request is sent only when OtpValidation returns true. Otherwise the click
                // ends here.
                Boolean otpValidation = validation.OtpValidation(OtpScreen.this, getOtpNo);

                if (otpValidation) {
                    verifyOTP();
                }
                break;
            case R.id.reSendOtp:
                // Resend uses the same mobileNo the code was first sent to.
                ResendOTPAPI();
                break;
        }
    }

    public void verifyOTP() {

        progressdialogs.verifyUser();

        HashMap<String, String> body_param = new HashMap<String, String>();
        // The server checks the typed code against this number.
        body_param.put("entered_otp", getOtpNo);
        body_param.put("mobileNo", mobileNo);

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.verifyOTPApi(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), OtpScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");
                    // message is read before status is checked, so a reply without it goes to the
                    // catch even when the status is success.
                    String message = object.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        // equals is called on the constant, so a null extra just fails the match.
                        // Forgot-password is tried before mobile update, and every other case,
                        // including no extras, creates an account.
                        if (checkforget.equals(forgot)) {
                            Intent intent = new Intent(OtpScreen.this, ForgotPasswordScreen.class);
                            // The extra key here is "mobile_No", which differs from the "mobileNo"
                            // key this screen reads.
                            intent.putExtra("mobile_No", mobileNo);
                            // If ForgotPasswordScreen is already in the task, the activities above
                            // it are removed and it comes to the front.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (checkcontact.equals(contact)) {
                            updateMobileApi();

                        } else {
                            createAccount();
                        }

                    } else {
                        // On a non-success status the server's message is shown and the screen
                        // stays open for another try.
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
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), OtpScreen.this);
                String errorMessage = Constants.SOMETHING_WRONG;
                // The first match wins. Volley's NoConnectionError extends NetworkError, so it is
                // tested earlier to keep its own message. NetworkError shares the timeout message.
                // Any other Throwable keeps the generic message.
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
                }
                customToast.show(getApplicationContext(), errorMessage);
            }
        });
    }

    /**
     * Records mobileNo as the number for userId on the server, then returns to the profile
     * screen.
     */
    public void updateMobileApi() {
        progressdialogs.ShowWait();

        HashMap<String, String> body_param = new HashMap<String, String>();
        body_param.put("mobile", mobileNo);
        // userId comes from the "user_ID" extra and is null when the launcher did not supply it.
        body_param.put("userId", userId);
        body_param.put("loginType", "mobile");

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.updateMobileNumber(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), OtpScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");
                    String message = object.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {

                        // The number is stored only after the server confirms it, so the saved
                        // contact matches the server.
                        sharedpreferences.save(OtpScreen.this, "contact_number", mobileNo);

                        Intent intent = new Intent(OtpScreen.this, UserProfileScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }
                    // Shown for success and non-success statuses alike. The application context
                    // lets it appear after finish.
                    customToast.show(getApplicationContext(), message);

                } catch (Exception e) {
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), OtpScreen.this);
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
                customToast.show(OtpScreen.this, errorMessage);
            }
        });
    }

    public void createAccount() {

        progressdialogs.ShowWait();

        HashMap<String, String> body_param = new HashMap<String, String>();
        body_param.put("mobile", mobileNo);
        body_param.put("password", password);
        body_param.put("action", "create");
        // referalCode and username are sent empty. The reply may return a username in "data".
        body_param.put("referalCode", "");
        body_param.put("deviceType", "A");
        body_param.put("appType", "S");
        body_param.put("state", stateId_str);
        body_param.put("city", cityId_str);
        body_param.put("username", "");
        body_param.put("appVersion", String.valueOf(versionNumber));

        // the password is kept out of the trace
        HashMap<String, String> log_param = new HashMap<String, String>(body_param);
        // Removing the key from the copy leaves body_param, which is what gets sent, with the
        // password still in it.
        log_param.remove("password");
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, log_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.createAccount(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), OtpScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");
                    String message = object.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        // All required keys are read before the first save, so a missing one
                        // throws into the catch and leaves the stored preferences unchanged.
                        JSONObject data = object.getJSONObject("data");

                        String firm_Name = data.getString("firm_name");
                        String firm_state = data.getString("state");
                        String firm_statename = data.getString("statename");
                        String firm_city = data.getString("city");
                        String firm_cityname = data.getString("cityname");
                        String firm_userId = data.getString("userId");
                        String firm_userName = "";
                        // username is optional in the reply and defaults to "".
                        if (data.has("username")) {
                            firm_userName = data.getString("username");
                        }

                        sharedpreferences.save(OtpScreen.this, "username", firm_userName);
                        // The new account starts with an empty stored profile picture.
                        sharedpreferences.save(OtpScreen.this, "profile_pic", "");
                        sharedpreferences.save(OtpScreen.this, "contact_number", mobileNo);
                        // The category comes from the launching intent, not from the reply.
                        sharedpreferences.save(OtpScreen.this, "user_category", userType);
                        sharedpreferences.save(OtpScreen.this, "firm_city", firm_city);
                        sharedpreferences.save(OtpScreen.this, "firm_state", firm_state);
                        sharedpreferences.save(OtpScreen.this, "statename", firm_statename);
                        sharedpreferences.save(OtpScreen.this, "cityname", firm_cityname);
                        sharedpreferences.save(OtpScreen.this, "firm_name", firm_Name);
                        sharedpreferences.save(OtpScreen.this, "userid", firm_userId);

                        Intent intent = new Intent(OtpScreen.this, HomeScreen.class);
                        // NEW_TASK with CLEAR_TASK makes HomeScreen the only activity of a fresh
                        // task, so Back does not return to this screen or to the screens before
                        // it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    // Reached for any status. On failure the server's message is the only
                    // feedback.
                    customToast.show(getApplicationContext(), message);
                } catch (Exception e) {
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), OtpScreen.this);
                String errorMessage = Constants.SOMETHING_WRONG;
                // The same first-match mapping as in verifyOTP, plus a JsonParseException branch
                // that keeps the generic message.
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
                customToast.show(OtpScreen.this, errorMessage);
            }
        });
    }

    public void ResendOTPAPI() {

        progressdialogs.ShowWait();

        HashMap<String, String> body_param = new HashMap<String, String>();
        // Only the number is sent, so the server decides which code to resend.
        body_param.put("mobileNo", mobileNo);

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.resendOTP(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), OtpScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    // status is not checked. Whatever message the server returns is shown, success
                    // or not.
                    String message = object.getString("message");
                    customToast.show(getApplicationContext(), message);
                } catch (Exception e) {
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), OtpScreen.this);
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
                customToast.show(OtpScreen.this, errorMessage);
            }
        });
    }
}
