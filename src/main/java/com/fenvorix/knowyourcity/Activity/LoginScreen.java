package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with mobile number and password, starts the forgot-password OTP flow, or opens
 * registration.
 */
public class LoginScreen extends AppCompatActivity {

    TextInputEditText mobile;
    TextInputEditText password;
    Button loginButton;
    TextView forgotPassword;
    TextView createAccount;

    SharedPreference sharedpreferences;
    CustomToast customToast;
    Validation validation;
    Progressdialogs progressdialogs;

    String getmobileNo;
    String getPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);

        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        loginButton = findViewById(R.id.loginButton);
        forgotPassword = findViewById(R.id.forgotPassword);
        createAccount = findViewById(R.id.createAccount);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        validation = new Validation();
        progressdialogs = new Progressdialogs(this);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getmobileNo = mobile.getText().toString().trim();
                getPassword = password.getText().toString().trim();
                if (validation.LoginValidate(LoginScreen.this, getmobileNo, getPassword)) {
                    loginApi();
                }
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getmobileNo = mobile.getText().toString().trim();
                if (validation.ForgotPasswrdValidation(LoginScreen.this, getmobileNo)) {
                    forgotPasswordApi();
                }
            }
        });

        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RegisterUserOtionScreen and CreateAnAccountScreen start a new LoginScreen to come
                // back, so this one finishes.
                startActivity(new Intent(LoginScreen.this, RegisterUserOtionScreen.class));
                finish();
            }
        });
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text; the server stores and compares passwords in this form.
     */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Logs in, saves the returned profile under the same keys as account creation, and opens
     * HomeScreen on a fresh task.
     */
    public void loginApi() {

        progressdialogs.verifyUser();

        HashMap<String, String> body_param = new HashMap<String, String>();
        body_param.put("mobile", getmobileNo);
        body_param.put("password", md5(getPassword));
        body_param.put("loginType", "mobile");
        body_param.put("appType", "S");
        body_param.put("deviceType", "A");

        // the password is kept out of the trace
        HashMap<String, String> log_param = new HashMap<String, String>(body_param);
        log_param.remove("password");
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, log_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.login(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), LoginScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");
                    String message = object.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        JSONObject data = object.getJSONObject("data");

                        sharedpreferences.save(LoginScreen.this, "userid", data.getString("userId"));
                        sharedpreferences.save(LoginScreen.this, "username", data.getString("username"));
                        sharedpreferences.save(LoginScreen.this, "firm_name", data.getString("firm_name"));
                        sharedpreferences.save(LoginScreen.this, "firm_state", data.getString("state"));
                        sharedpreferences.save(LoginScreen.this, "statename", data.getString("statename"));
                        sharedpreferences.save(LoginScreen.this, "firm_city", data.getString("city"));
                        sharedpreferences.save(LoginScreen.this, "cityname", data.getString("cityname"));
                        sharedpreferences.save(LoginScreen.this, "email_id", data.getString("email"));
                        sharedpreferences.save(LoginScreen.this, "wa_number", data.getString("waNumber"));
                        sharedpreferences.save(LoginScreen.this, "contact_number", getmobileNo);

                        Intent intent = new Intent(LoginScreen.this, HomeScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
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
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), LoginScreen.this);
                customToast.show(LoginScreen.this, errorMessage(t));
            }
        });
    }

    /**
     * Sends an OTP to a registered number, then opens OtpScreen in its forgot-password mode.
     */
    public void forgotPasswordApi() {

        progressdialogs.ShowWait();

        HashMap<String, String> body_param = new HashMap<String, String>();
        body_param.put("mobileNo", getmobileNo);
        body_param.put("action", "forgot");
        body_param.put("loginType", "mobile");
        body_param.put("appType", "S");

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, body_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.checkMobileAndSendOtp(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), LoginScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");
                    String message = object.getString("message");

                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        Intent intent = new Intent(LoginScreen.this, OtpScreen.class);
                        intent.putExtra("mobileNo", getmobileNo);
                        intent.putExtra("forget_password", "forgot");
                        startActivity(intent);
                    } else {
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
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), LoginScreen.this);
                customToast.show(LoginScreen.this, errorMessage(t));
            }
        });
    }

    // Same mapping as OtpScreen, also used by ForgotPasswordScreen; any other failure gives null.
    static String errorMessage(Throwable t) {
        if (t instanceof UnknownHostException) {
            return Constants.NETWORK_CONNECTION_ERROR;
        } else if (t instanceof ServerError) {
            return Constants.SERVER_CONNECTION_ERROR;
        } else if (t instanceof AuthFailureError) {
            return Constants.AUTH_FAILURE_ERROR;
        } else if (t instanceof ParseError) {
            return Constants.PARSE_ERROR;
        } else if (t instanceof NoConnectionError) {
            return Constants.NO_CONNECTION_ERROR;
        } else if (t instanceof SocketTimeoutException) {
            return Constants.CONNECTION_TIMEOUT_ERROR;
        } else if (t instanceof NetworkError) {
            return Constants.CONNECTION_TIMEOUT_ERROR;
        } else if (t instanceof JsonParseException) {
            return Constants.SOMETHING_WRONG;
        }
        return Constants.SOMETHING_WRONG;
    }
}
