/*
 * An activity that lists regions and returns the chosen one as its result. onCreate sets up the
 * toolbar, the list and the adapter, and then calls loadRegions, which shows a spinner and
 * registers a callback through m6. On success the callback passes result.a() to the adapter's
 * setServers; on failure it schedules another attempt after three seconds while the activity is
 * not finishing. A country tap returns code, name and flag with RESULT_OK, while the back arrow
 * closes without setting a result.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.i.p.o;

import com.anchorfree.sdk.m6;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.country.CountryListAdapter;

public class RegionChooserDialog extends AppCompatActivity
    implements CountryListAdapter.OnCountrySelectedListener {
    private RecyclerView regionList;
    private ProgressBar progressBar;
    private CountryListAdapter regionAdapter;

    /**
     * INVISIBLE rather than GONE keeps the list's layout space while loading.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        regionList.setVisibility(View.INVISIBLE);
    }

    private void showRegions() {
        progressBar.setVisibility(View.GONE);
        regionList.setVisibility(View.VISIBLE);
    }

    private void loadRegions() {
        showProgress();
        m6.b().b().c(new c.a.i.m.b_2 < com.anchorfree.partner.api.i.a_2 > () {
            @Override
            public void a(com.anchorfree.partner.api.i.a_2 result) {

                // The list is made visible before it is filled; setServers then refreshes it.
                showRegions();
                regionAdapter.setServers(result.a());
            }

            @Override
            public void a(o VpnException) {

                // The spinner is hidden on failure, so the list, possibly empty, is shown until
                // the retry starts a new load.
                showRegions();
                // Asks again after a pause, until the screen is closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each failure schedules exactly one retry, and this check ends the chain
                        // once the activity is finishing.
                        if (!isFinishing()) {
                            loadRegions();
                        }
                    }
                }, 3000);
            }
        });
    }

    @Override
    public void onCountrySelected(String countryCode, String countryName, int flag) {
        // The caller must read these same extra keys to get the selection.
        Intent intent = new Intent();
        intent.putExtra("country_code", countryCode);
        intent.putExtra("country_name", countryName);
        intent.putExtra("country_flag", flag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_region_chooser);
        Toolbar toolbar = (Toolbar) findViewById(R.id.server_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle(getString(R.string.select_server));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        regionList = (RecyclerView) findViewById(R.id.regions_recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.regions_progress);
        // Fixed size is valid because the list's bounds come from the layout, not from its
        // contents.
        regionList.setHasFixedSize(true);
        regionList.setLayoutManager(new LinearLayoutManager(this));
        // The activity serves as both the context and the selection listener, so a tap reaches
        // onCountrySelected above.
        regionAdapter = new CountryListAdapter(this, this);
        regionList.setAdapter(regionAdapter);

        loadRegions();
    }
}
