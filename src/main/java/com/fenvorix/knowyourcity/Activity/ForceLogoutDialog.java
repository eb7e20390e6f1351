/*
 * Shows an error message from the "errorMessage" extra in a dialog-styled activity; on OK it
 * clears stored preferences and opens LoginScreen as the only screen in a new task. Touching
 * outside the window does not close it, so only OK or back dismisses it.
 */
package com.fenvorix.knowyourcity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

public class ForceLogoutDialog extends Activity {

    TextView error;
    Button okbutton;
    SharedPreference sharedpreferences;
    String errorMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is built with the dialog style.
        setTheme(android.R.style.Theme_Dialog);
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_delete_user_alert_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFinishOnTouchOutside(false);
        // Stretches the dialog to full width and sizes its height to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        error = findViewById(R.id.error);
        okbutton = findViewById(R.id.okbutton);

        sharedpreferences = new SharedPreference();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is absent, replacing the "" default.
            errorMessage = bundle.getString("errorMessage");
        }
        error.setText(errorMessage);

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are cleared before navigating, so LoginScreen starts with nothing
                // stored.
                sharedpreferences.clearSharedPreference(ForceLogoutDialog.this);
                Intent inHome = new Intent(ForceLogoutDialog.this, LoginScreen.class);
                // NEW_TASK with CLEAR_TASK removes every earlier activity in the task, so back
                // from LoginScreen cannot reach the screens behind.
                inHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ForceLogoutDialog.this.startActivity(inHome);
                finish();
            }
        });
    }
}
