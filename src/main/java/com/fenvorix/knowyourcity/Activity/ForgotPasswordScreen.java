package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.ApiInterface;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.LogHandler;
import com.fenvorix.knowyourcity.Utilities.Progressdialogs;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password for the number verified by OtpScreen ("mobile_No"), then returns to
 * LoginScreen.
 */
public class ForgotPasswordScreen extends AppCompatActivity {

    TextInputEditText newPassword;
    TextInputEditText confirmPassword;
    Button submitButton;

    SharedPreference sharedpreferences;
    CustomToast customToast;
    Progressdialogs progressdialogs;

    String mobileNo = "";
    String getNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_screen);

        newPassword = findViewById(R.id.newPassword);
        confirmPassword = findViewById(R.id.confirmPassword);
        submitButton = findViewById(R.id.submitButton);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobileNo = bundle.getString("mobile_No");
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewPassword = newPassword.getText().toString().trim();
                String getConfirmPassword = confirmPassword.getText().toString().trim();
                if (getNewPassword.length() < Constants.MIN_PASSWORD_LENGTH) {
                    customToast.show(ForgotPasswordScreen.this, Constants.MIN_PASSWORD_CHAR);
                } else if (!getNewPassword.equals(getConfirmPassword)) {
                    customToast.show(ForgotPasswordScreen.this, Constants.PASSWORD_MISMATCH);
                } else {
                    resetPassword();
                }
            }
        });
    }

    public void resetPassword() {

        progressdialogs.ShowWait();

        HashMap<String, String> body_param = new HashMap<String, String>();
        body_param.put("mobile", mobileNo);
        body_param.put("password", LoginScreen.md5(getNewPassword));

        // the password is kept out of the trace
        HashMap<String, String> log_param = new HashMap<String, String>(body_param);
        log_param.remove("password");
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, log_param.toString(), this);

        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiService.resetPassword(sharedpreferences.getValue(this, "token"), body_param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), ForgotPasswordScreen.this);
                    JSONObject object = new JSONObject(response.body().toString());
                    String status = object.getString("status");
                    String message = object.getString("message");

                    customToast.show(getApplicationContext(), message);
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        Intent intent = new Intent(ForgotPasswordScreen.this, LoginScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), ForgotPasswordScreen.this);
                customToast.show(ForgotPasswordScreen.this, LoginScreen.errorMessage(t));
            }
        });
    }
}
