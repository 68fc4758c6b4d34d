/*
 * Shows a help screen whose buttons open the user's mail app with a support address and a subject
 * chosen by the tapped button. A banner ad is loaded and shown only when no purchase details are
 * stored in preferences.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

public class HelpActivity extends AppCompatActivity {

    private AdView adView;
    private PreferencesStore appConfig;

    /**
     * Builds a mailto URI with an empty cc and body and the URL-encoded subject, for example "Slow
     * Speed" becomes "Slow%20Speed". The intent is started only if some app can handle it. An
     * ActivityNotFoundException is caught and ignored, so a missing mail app leaves the screen
     * unchanged.
     */
    private void sendEmail(String subject) {
        String emailId = "support@app.example";
        try {
            String uriText =
                    "mailto:" + emailId +
                            "?cc=" + "" +
                            "&subject=" + Uri.encode(subject) +
                            "&body=" + Uri.encode("");

            Uri uri = Uri.parse(uriText);

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(uri);

            // resolveActivity returns null when no installed app handles ACTION_SENDTO with this
            // URI, and in that case nothing is started.
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
            }
        } catch (ActivityNotFoundException e){

        }
    }

    /**
     * Maps each of the four view ids to a fixed subject line; a view with any other id falls
     * through the switch and sends nothing.
     */
    public void ConnectBtn(View view) {
        switch (view.getId()) {
            case R.id.no_server:
                sendEmail("Specific Server");
                break;
            case R.id.slow_speed:
                sendEmail("Slow Speed");
                break;
            case R.id.not_working:
                sendEmail("Not Working");
                break;
            case R.id.suggestion:
                sendEmail("Suggestion");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = findViewById(R.id.helptoolbar);

        toolbar.setTitle("Help");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appConfig = new PreferencesStore(this);
        // The same purchase check as the other screens: the ad loads only when both stored values
        // are empty strings.
        if (appConfig.getOfflineTransactionDetails().equals("") && appConfig.getProductId().equals("")) {
            adView = findViewById(R.id.help_adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


}
