/*
 * Shows a running total of downloaded data on a speedometer screen and loads a banner ad for users
 * with no stored purchase. Each call to a() adds the download figure, in KB, to a float kept in
 * this activity's private preferences, then rewrites the total label in KB or MB. The total
 * persists across launches because every step reads from and writes to preferences instead of a
 * field. The lifecycle overrides forward pause, resume and destroy to the banner only when it was
 * created in onCreate.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.a.i.m.f_2;

import com.anchorfree.sdk.m6;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

public class DataUsageActivity extends AppCompatActivity implements f_2 {

    private AdView adView;

    TubeSpeedometer speedometer;

    private TextView totalDataSizeView;

    /**
     * Writes the running total, in KB, under one key in this activity's own preferences file;
     * apply() commits in memory at once and writes to disk in the background, so the next load
     * sees the new value.
     */
    private void saveDataUsage(float dataUsage) {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat("totaldatausagesize", dataUsage);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been saved yet, so the first update starts the total from zero.
     */
    private float loadDataUsage() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        return settings.getFloat("totaldatausagesize", 0);
    }


    /**
     * Integer division drops any remainder below 1024 bytes, so a dlSpeed of 2047 adds only 1 KB.
     * Example: a stored total of 1000 plus dlSpeed 51200 gives 1000 + 50 = 1050, which is at least
     * 1024 and shows "Network Data = 1.03 MB".
     */
    @Override
    public void a(long dlSpeed, long ulSpeed) {

        long speed = dlSpeed / 1024;
        saveDataUsage(loadDataUsage() + speed);

        // Below 1024 KB the float is printed as is, so a total of 11 shows as "11.0 KB".
        if (loadDataUsage() < 1024) {
            totalDataSizeView.setText(String.format("Network Data = %s KB", String.valueOf(loadDataUsage())));
        } else
            totalDataSizeView.setText(String.format("Network Data = %.2f MB", (float) loadDataUsage() / 1024));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_usage);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.battery_toolbar);

        toolbar.setTitle(R.string.title_data_consumption);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        speedometer = findViewById(R.id.dataSpeedometer);
        speedometer.setMaxSpeed(100);
        speedometer.c(95);
        totalDataSizeView = findViewById(R.id.total_data_size);

        // The banner is requested only when both the offline transaction details and the product
        // id are empty strings; otherwise adView stays null.
        PreferencesStore appConfig = new PreferencesStore(this);
        if (appConfig.getOfflineTransactionDetails().equals("") && appConfig.getProductId().equals("")) {

            adView = findViewById(R.id.data_adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad view is made visible only once an ad has actually loaded.
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // adView is null when the ad branch in onCreate was skipped, so each lifecycle forward is
        // guarded.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        m6.a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        m6.b(this);
    }
}
