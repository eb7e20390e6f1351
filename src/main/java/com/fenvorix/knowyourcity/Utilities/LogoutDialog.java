/*
 * Shows a yes/no confirmation dialog for signing out, and performs the sign-out either locally or
 * through a server call. ShowDialog creates the helper objects stored in the fields, so it must
 * run before LogoutApi, which reads those fields but never creates them. Both paths end the same
 * way: they wipe every stored preference, start LoginScreen in a fresh task and finish the calling
 * Activity. The network path sends the stored user id and token. On any failure it closes the
 * progress dialog and shows a toast, and it does not sign out.
 */
package com.fenvorix.knowyourcity.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.google.gson.JsonObject;
import com.fenvorix.knowyourcity.Activity.LoginScreen;
import com.fenvorix.knowyourcity.R;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutDialog {


  /**
   * These helpers are shared by both methods but created only in ShowDialog, so they stay null on
   * this instance until that method has been called.
   */
  Progressdialogs progressdialogs;
    SharedPreference sharedpreferences;
     CustomToast customToast;


    /**
     * The context must be an Activity, because the yes handler casts it to Activity to start the
     * login screen and finish itself; any other Context throws ClassCastException when Yes is
     * tapped.
     */
    public void ShowDialog(Context context) {
        progressdialogs = new Progressdialogs(context);
        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();

        final Dialog dialog = new Dialog(context, R.style.FullHeightDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog_layout);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame, and setLayout below gives full screen width with a height that
        // follows the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside closes the dialog just as No does, so nothing is cleared.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

        final Button yesButton = dialog.findViewById(R.id.yes_btn);
        final Button noButton = dialog.findViewById(R.id.no_btn);
        final TextView message = dialog.findViewById(R.id.alert_message);
        final TextView title = dialog.findViewById(R.id.alert_title);

        yesButton.setText("Yes");
        noButton.setText("No");

        title.setText(Constants.LOGOUT_TITLE);
        message.setText(Constants.LOGOUT);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Stored values are cleared before navigating, so LoginScreen starts with no saved
                // user id or token; no server request is made on this path.
                sharedpreferences.clearSharedPreference(context);
                Intent intent = new Intent(context, LoginScreen.class);
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so Back from LoginScreen cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((Activity) context).startActivity(intent);
                ((Activity) context).finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * ShowDialog must have run first on this instance, otherwise progressdialogs and
     * sharedpreferences are null here. The body carries the stored user id, and the token is
     * passed as a separate argument; either comes back null if the preferences hold no such key.
     */
    public void LogoutApi(final Context context) {
        progressdialogs.ShowLogoutDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", sharedpreferences.getValue(context, "userid"));
        params.put("appType", "S");
        params.put("loginType", "mobile");
        params.put("appType", "S");
        LogHandler.logH_PrintBodyTrace(Constants.FlagLog, params.toString(), context);
        ApiInterface apiInterface = ApiInterface.retrofit.create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.LogOutApi(sharedpreferences.getValue(context, "token"), params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any exception in this block, including the null body Retrofit gives for a
                // non-success HTTP status, lands in the catch, which keeps the stored session and
                // shows the generic message.
                try {
                    LogHandler.logH_PrintResponseTrace(Constants.FlagLog, response.body().toString(), context);
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // The values are discarded, but getString throws JSONException when a key is
                    // absent, so the sign-out below happens only if the reply holds both status
                    // and message.
                    jsonObject.getString("status");
                    jsonObject.getString("message");
                    progressdialogs.dismissDialog();
                    sharedpreferences.clearSharedPreference(context);
                    Intent intent = new Intent(context, LoginScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    progressdialogs.dismissDialog();
                    customToast.show(context, Constants.SOMETHING_WRONG);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure the dialog is closed and the stored session is kept, so
                // the user stays signed in.
                progressdialogs.dismissDialog();
                LogHandler.logH_PrintErrorTrace(Constants.FlagLog, t.toString(), context);
                // The first matching type picks the message; if none matches, errorMessage keeps the
                // generic one.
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
                    // NoConnectionError is tested before NetworkError because in Volley it is a
                    // subclass of NetworkError and would otherwise fall into the broader branch.
                    errorMessage = Constants.NO_CONNECTION_ERROR;
                } else if (t instanceof TimeoutError) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                } else if (t instanceof NetworkError) {
                    errorMessage = Constants.CONNECTION_TIMEOUT_ERROR;
                }
                customToast.show(context,errorMessage);

            }
        });


    }
}
