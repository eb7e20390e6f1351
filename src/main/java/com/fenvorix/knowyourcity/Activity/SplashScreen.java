/*
 * Shows the splash layout for SPLASH_TIME_OUT milliseconds, then routes the user. A non-null,
 * non-empty stored "userid" leads to HomeScreen; otherwise the app goes to LoginScreen. The
 * delayed runnable is posted in onResume and removed in onPause. Leaving the screen before the
 * delay ends therefore cancels the navigation, and coming back starts a fresh 3000 ms wait.
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.CustomToast;
import com.fenvorix.knowyourcity.Utilities.SharedPreference;

public class SplashScreen extends AppCompatActivity{
    SharedPreference sharedpreferences;
    /**
     * The delay is in milliseconds, so 3000 is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    CustomToast customToast;
    /**
     * The Handler is created while the activity is constructed, so the runnable runs on that same
     * thread.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        sharedpreferences = new SharedPreference();
        customToast = new CustomToast();

    }
    @Override
    protected void onResume() {
        super.onResume();
       // The runnable is posted on each resume, so the delay is counted from the moment the screen
       // last came to the front; onPause drops it.
       handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or empty "userid" both count as signed out. For example, "" leads to
                // LoginScreen.
                if (sharedpreferences.getValue(SplashScreen.this,"userid")!= null && !sharedpreferences.getValue(SplashScreen.this,"userid").equals("")) {
                    Intent loginIntent = new Intent(SplashScreen.this, HomeScreen.class);
                    loginIntent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    finish();
                }else{
                    Intent loginIntent = new Intent(SplashScreen.this, LoginScreen.class);
                    loginIntent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onPause() {
        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
