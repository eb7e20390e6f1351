/*
 * Shows either the privacy policy or the terms and conditions in a WebView, chosen by the "type"
 * intent extra: "pp" in any letter case means privacy policy, and any other value means terms.
 * onCreate sets both titles, configures the WebView and then calls loadUrl. loadUrl asks the
 * server for the page address, sending the token saved in shared preferences, and loads the
 * returned "data" string into the same WebView. A wait dialog is shown at the start of the request
 * and dismissed on network failure, on a parse error, or when the status equals the success or
 * failure constant.
 */
package com.fenvorix.knowyourcity.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyScreen extends AppCompatActivity{

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.versionNo)
    TextView versionNo;
    @BindView(R.id.privacyPolicyView)
    WebView privacyPolicyView;
    CustomToast customToast;
    @BindView(R.id.profileName)
    TextView profileName;
    SharedPreference sharedpreferences;
    Progressdialogs progressdialogs;
    /**
     * Page selector read from the extras. onCreate and loadUrl both compare it with "pp", so the
     * title and the endpoint always match.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_screen);
        ButterKnife.bind(this);

        // The helpers are created before loadUrl runs, because it uses the dialog and the stored
        // token.
        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();
        progressdialogs = new Progressdialogs(this);
        Bundle b = getIntent().getExtras();
        if(b != null) {
            type = b.getString("type");

        }

        // The comparison ignores case, so "PP" also picks the privacy policy. A value such as "tc"
        // falls to the terms branch.
        if(type.equalsIgnoreCase("pp")){
            profileName.setText("Privacy Policy");
            versionNo.setText("Privacy Policy");
        }else{
            profileName.setText("Terms and Conditions");
            versionNo.setText("Terms and Conditions");
        }

        // The client is set before any page loads, so links tapped on the first page already stay
        // in this view.
        privacyPolicyView.setWebViewClient(new CustomWebViewClient());
        WebSettings webSettings = privacyPolicyView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDisplayZoomControls(true);

        // This runs last, after type is read and the WebView is configured, because loadUrl needs
        // both.
        loadUrl();
    }

    // Keeps navigation inside the WebView
    private class CustomWebViewClient extends WebViewClient {
        /**
         * Returning true tells the WebView the app handled the navigation, and the same URL is
         * then loaded here instead of in another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Builds the request for the current type and enqueues it. The page itself is loaded later, in
     * the callback.
     */
    public void loadUrl(){
        progressdialogs.ShowWait();

        // The map stays empty. It is logged and sent as the request body only.
        HashMap<String, String> map = new HashMap<String, String>();
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog,map.toString(),PrivacyPolicyScreen.this);

        ApiInterface functionListInterface = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> responseBodyCall;

            if(type.equalsIgnoreCase("pp")){
            // The token is read under the "token" key and passed as the first argument to the
            // endpoint.
            responseBodyCall = functionListInterface.getPrivacyPolicy(sharedpreferences.getValue(PrivacyPolicyScreen.this,"token"),map);

        }else{
            responseBodyCall = functionListInterface.getTermsConditions(sharedpreferences.getValue(PrivacyPolicyScreen.this,"token"),map);
        }
        // enqueue returns at once. The callbacks run later, when the call completes.
        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try{
                    // The body is turned into a string and parsed again with org.json to read its
                    // fields. A missing "status" or "message" key throws and ends in the generic
                    // toast.
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), PrivacyPolicyScreen.this);


                    JSONObject jsonRootObject = new JSONObject(response.body().toString());

                        String status = jsonRootObject.getString("status");
                        String message = jsonRootObject.getString("message");


                        if (status.equals(Constants.API_RESPONSE_SUCCESS)) {
                            // "data" holds the page URL
                            String url = jsonRootObject.getString("data");
                            // The dialog closes once the WebView starts loading. Page progress is
                            // not tracked.
                            privacyPolicyView.loadUrl(url);
                            progressdialogs.dismissDialog();
                        } else if (status.equals(Constants.API_RESPONSE_FAILURE)) {
                            progressdialogs.dismissDialog();
                            customToast.show(getApplicationContext(), message);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressdialogs.dismissDialog();
                    customToast.show(getApplicationContext(), Constants.SOMETHING_WRONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The dialog is dismissed before the error is classified, so it closes whatever
                // the throwable is.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), PrivacyPolicyScreen.this);

                // A throwable that matches none of the listed types keeps the generic message.
                String errorMessage = Constants.SOMETHING_WRONG;
                // The first matching type wins. SocketTimeoutException and NetworkError both map
                // to the timeout message.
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

                customToast.show(PrivacyPolicyScreen.this, errorMessage);
            }
        });
    }




    @OnClick(R.id.backButton)
    public void onClick() {
        // Closes this screen and returns to whatever started it.
        finish();
    }
}
