/*
 * Shows a contact form prefilled with the stored user name and email, checks that email and
 * message are filled in, and posts them with the stored user id and token through the Retrofit
 * contactUs call. onCreate binds the views, creates the preference, toast and dialog helpers, and
 * wires the bottom navigation. The submit button reaches submitContactUsDetails through onClick.
 * That method shows a wait dialog, and both async callbacks dismiss it before showing a toast. A
 * success status closes the screen.
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ContactUsScreen extends AppCompatActivity {

    /**
     * Helpers created in onCreate and shared by the click handler and the network callbacks, so
     * they must exist before any view event arrives.
     */
    SharedPreference sharedpreferences;
    CustomToast customToast;
    Progressdialogs progressdialogs;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.enterNameVal)
    EditText enterNameVal;
    @BindView(R.id.enterEmailVal)
    EditText enterEmailVal;
    @BindView(R.id.enterMsgVal)
    EditText enterMsgVal;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_screen);
        // Must run right after setContentView and before any bound field is read; it fills the
        // @BindView fields and routes back and submit clicks to onClick.
        ButterKnife.bind(this);
        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(ContactUsScreen.this);

        /*Set Data*/
        enterNameVal.setText(sharedpreferences.getValue(ContactUsScreen.this, "username"));
        // Email is restored from the "email_id" preference key, while the request later reads the
        // user id from "userid" and the token from "token".
        enterEmailVal.setText(sharedpreferences.getValue(ContactUsScreen.this, "email_id"));


        /*Bottom navigation view*/
        BottomNavigationView navigationVw = findViewById(R.id.navigation);
        // The current tab is marked before the listener is attached, so this initial selection
        // does not fire the listener.
        navigationVw.setSelectedItemId(R.id.navigation_setting);
        navigationVw.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        Intent i = new Intent(ContactUsScreen.this, HomeScreen.class);
                        startActivity(i);
                        // Each tab that opens a screen finishes this one, so the screens replace
                        // each other instead of piling up on the back stack.
                        finish();
                        break;
                    case R.id.navigation_share:
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, "");
                        share.putExtra(Intent.EXTRA_TEXT, "");
                        // Sharing opens a chooser and leaves this screen open, with an empty
                        // subject and text.
                        startActivity(Intent.createChooser(share, "Share via"));

                        break;
                    case R.id.navigation_about:
                        Intent i1 = new Intent(ContactUsScreen.this, AboutUsScreen.class);
                        startActivity(i1);
                        finish();
                        break;
                    case R.id.navigation_setting:
                        // The settings tab starts a fresh instance of this same screen and
                        // finishes the current one.
                        Intent i2 = new Intent(ContactUsScreen.this, ContactUsScreen.class);
                        startActivity(i2);
                        finish();

                        break;

                }
                // Returning false tells the BottomNavigationView not to show the tapped item as
                // selected.
                return false;
            }
        });
    }

    @OnClick({R.id.backButton, R.id.submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitBtn:
                // Only message and email are required after trimming, so a message of just spaces
                // counts as empty; the name field is not checked.
                if (!enterMsgVal.getText().toString().trim().isEmpty() && !enterEmailVal.getText().toString().trim().isEmpty()) {
                    submitContactUsDetails();
                } else {
                    customToast.show(ContactUsScreen.this, "Please Enter Email && Message");
                }
                break;
        }
    }

    /*Sends the contact form to the server*/
    public void submitContactUsDetails() {
        // The dialog stays up until a callback dismisses it; both onResponse and onFailure dismiss
        // it on every path.
        progressdialogs.ShowWait();
        HashMap<String, String> jsonParams = new HashMap<>();
        jsonParams.put("userId", sharedpreferences.getValue(ContactUsScreen.this, "userid"));
        // The trimmed message text is sent under the key "enquiryName", and the name field is not
        // sent.
        jsonParams.put("enquiryName", enterMsgVal.getText().toString().trim());
        jsonParams.put("email", enterEmailVal.getText().toString().trim());

        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, jsonParams.toString(), ContactUsScreen.this);
        ApiInterface apiService = ApiInterface.retrofit.create(ApiInterface.class);
        // The stored token is passed as the first argument of contactUs next to the parameter map.
        Call<JsonObject> call = apiService.contactUs(sharedpreferences.getValue(ContactUsScreen.this, "token"), jsonParams);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, so they can touch views and show toasts.
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                progressdialogs.dismissDialog();
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), ContactUsScreen.this);

                    // A null body or a missing "status" or "message" key throws here; the catch
                    // closes the dialog and shows the generic message.
                    JSONObject json = new JSONObject(response.body().toString());
                    String status = json.getString("status");
                    String message = json.getString("message");

                    // A status other than the success constant keeps the screen open, but the
                    // server's message is still shown.
                    if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                        finish();
                    }
                    // The application context is used here because the activity may already be
                    // finishing after a success.
                    customToast.show(ContactUsScreen.this.getApplicationContext(), message);

                } catch (Exception e) {
                    e.printStackTrace();
                    // The dialog was already dismissed before the try; it is dismissed again here,
                    // and the user gets the generic message.
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), ContactUsScreen.this);

                // The exception type picks the toast text. SocketTimeoutException and NetworkError
                // both map to the timeout message, and any type not listed falls back to
                // SOMETHING_WRONG.
                String message = Constants.SOMETHING_WRONG;
                if (t instanceof UnknownHostException) {
                    message = Constants.NETWORK_CONNECTION_ERROR;
                } else if (t instanceof ServerError) {
                    message = Constants.SERVER_CONNECTION_ERROR;
                } else if (t instanceof AuthFailureError) {
                    message = Constants.AUTH_FAILURE_ERROR;
                } else if (t instanceof ParseError) {
                    message = Constants.PARSE_ERROR;
                } else if (t instanceof NoConnectionError) {
                    message = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof SocketTimeoutException) {
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    message = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof JsonParseException) {
                    message = Constants.SOMETHING_WRONG;
                } else {
                    message = Constants.SOMETHING_WRONG;
                }
                customToast.show(ContactUsScreen.this, message);

            }
        });
    }
}
