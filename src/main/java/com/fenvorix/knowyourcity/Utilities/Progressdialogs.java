package com.fenvorix.knowyourcity.Utilities;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One ProgressDialog per instance. Each show method sets its message and shows the dialog (a
 * second call while it is showing only changes the message); dismissDialog closes it if it is
 * showing, so it can be called any number of times.
 */
public class Progressdialogs {

    ProgressDialog progressDialog;

    public Progressdialogs(Context context) {
        progressDialog = new ProgressDialog(context);
    }

    public void ShowWait() {
        showMessage("Please wait...");
    }

    public void verifyUser() {
        showMessage("Verifying user ...");
    }

    public void ShowLogoutDialog() {
        showMessage("Logging out...");
    }

    public void show() {
        showMessage("Loading...");
    }

    public void dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showMessage(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}
