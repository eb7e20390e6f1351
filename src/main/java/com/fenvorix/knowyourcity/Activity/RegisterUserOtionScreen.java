/*
 * Lets a new user choose between a business account and an individual account. Either image opens
 * CreateAnAccountScreen with a "userType" extra, "business" or "user", then finishes this screen.
 * Pressing back goes to LoginScreen instead.
 */
package com.fenvorix.knowyourcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvorix.knowyourcity.R;

public class RegisterUserOtionScreen extends AppCompatActivity {

    @BindView(R.id.business)
    ImageView business;
    @BindView(R.id.individual)
    ImageView individual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_otion_screen);
        ButterKnife.bind(this);
    }

    /**
     * Both images share one handler, and the switch on the view id picks the account type.
     */
    @OnClick({R.id.business, R.id.individual})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.business:
                Intent intent = new Intent(RegisterUserOtionScreen.this, CreateAnAccountScreen.class);
                intent.putExtra("userType","business");
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back on the
                // account screen does not return here.
                finish();
                break;
            case R.id.individual:
                Intent intent1 = new Intent(RegisterUserOtionScreen.this, CreateAnAccountScreen.class);
                intent1.putExtra("userType","user");
                startActivity(intent1);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {

        // By default super finishes this activity. LoginScreen is then started explicitly as the
        // back destination.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),LoginScreen.class));
        finish();
    }
}
