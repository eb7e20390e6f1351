package com.fenvorix.knowyourcity.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvorix.knowyourcity.R;

/**
 * Shows the app's version name; the back button closes the screen.
 */
public class AboutUsScreen extends AppCompatActivity {

    @BindView(R.id.versionNo)
    TextView versionNo;
    @BindView(R.id.backButton)
    ImageView backButton;
    PackageInfo pinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_screen);
        ButterKnife.bind(this);

        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionNo.setText("Version " + pinfo.versionName);
    }

    @OnClick(R.id.backButton)
    public void onClick() {
        finish();
    }
}
