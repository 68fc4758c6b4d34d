/*
 * Does all its work in onCreate: it inflates the layout, gives the toolbar the back icon and
 * title, installs it as the action bar and makes its navigation arrow finish the activity.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

/**
 * Shows the privacy policy text (in the layout) under a toolbar with a back arrow.
 */
public class privacy_policy_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = findViewById(R.id.privacy_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle(getString(R.string.privacy_policy));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen below on the back stack instead of opening a new
                // one.
                finish();
            }
        });
    }
}
