/*
 * Lists installed apps in random order and, on a button press, asks the system to kill the
 * background processes of every listed package. onCreate shows a loading bar for one second, then
 * loadProcesses fills the shared processes list and a RecyclerView adapter renders it. Every sixth
 * app may be followed by a placeholder entry that the adapter turns into a medium-rectangle
 * banner. After clearing, the static AppHelper.isEnabled flag is set, so later launches skip the
 * list and show only the done view.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppHelper;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppInfo;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KillBackgroundProcess extends AppCompatActivity {

    /**
     * Shared by loadProcesses, the adapter and the clear button. It holds real apps plus "admob"
     * placeholder entries, and it stays null on the done-only path.
     */
    private List<AppInfo> processes;

    private ActivityManager activityManager;

    private ProcessListAdapter adapter;

    private PreferencesStore appConfig;

    /**
     * Counts apps added to the list, starting at 1. Its own package is skipped before the
     * increment, so the skipped entry does not shift the ad spacing.
     */
    private int batchCounter = 1;

    private RelativeLayout doneLayout;

    ProgressBar loadingBar;

    ImageView doneImage;


    /**
     * Walks every installed application and adds each accepted one as an AppInfo with its label
     * and icon. Non-system apps are always accepted; a system app is accepted only when count,
     * which rises with each accepted app, is even. Example: after the 6th added app, batchCounter
     * is 6, so a placeholder follows it; the next one follows the 12th.
     */
    private void loadProcesses() {

        int count = 0;
        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> applicationList = packageManager.getInstalledApplications(0);
        // Shuffling makes the list order differ on each visit.
        Collections.shuffle(applicationList);
        for (ApplicationInfo applicationInfo : applicationList) {

            // System apps are only taken on every other pass
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1 || count % 2 == 0){
                count++;
                // count has already been incremented for this app, so skipping the app itself
                // still affects which system apps pass the parity check.
                if (applicationInfo.packageName.equals(getPackageName()))
                    continue;

                if (processes != null) {
                    if (batchCounter % 6 == 0){
                        processes.add(new AppInfo(applicationInfo.loadLabel(getPackageManager()).toString(), applicationInfo.packageName,
                                applicationInfo.loadIcon(getPackageManager())));

                        // Placeholder entry that the adapter shows as a banner ad
                        if (appConfig.getOfflineTransactionDetails().equals("") && appConfig.getProductId().equals("")){
                            processes.add(new AppInfo("admob", "admob", getResources().getDrawable(R.drawable.ic_back)));
                        }

                    } else
                        processes.add(new AppInfo(applicationInfo.loadLabel(getPackageManager()).toString(), applicationInfo.packageName,
                                applicationInfo.loadIcon(getPackageManager())));
                }
                batchCounter++;
            }
        }
    }

    //Getting current battery level
    private int getBatteryLevel(){
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing to later ones.
        Intent batteryIntent = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1 ;
        int scale = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1 ;

        // The level is scaled to a percentage: for example, a level of 45 with a scale of 100
        // gives 45.
        return (int) (((float) level / (float) scale) * 100.0f);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kill_background_process);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.kill_toolbar);

        toolbar.setTitle(R.string.kill_bg_process);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneLayout = findViewById(R.id.done_lay);
        doneImage = findViewById(R.id.done_img);

        Glide.with(this).asGif().load(Integer.valueOf(R.drawable.ok_gif)).into(doneImage);

        appConfig = new PreferencesStore(this);

        // AppHelper.isEnabled is static, so it survives leaving this screen for as long as the
        // process lives; once set, this branch shows only the done view and never builds the list.
        if (AppHelper.isEnabled){
            doneLayout.setVisibility(View.VISIBLE);
        } else {
            loadingBar = findViewById(R.id.process_loading);
            loadingBar.setVisibility(View.VISIBLE);
            doneLayout.setVisibility(View.GONE);

            TextView currentStatus = findViewById(R.id.battery_status);
            String status = getString(R.string.battery_status_is) + String.valueOf(getBatteryLevel()) + "%";
            currentStatus.setText(status);

            processes = new ArrayList<>();
            adapter = new ProcessListAdapter();
            activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            final KillBackgroundProcess activity = this;

            // The Handler is created on the main thread in onCreate, so the list is loaded and
            // bound there one second later, after the loading bar has been shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingBar.setVisibility(View.GONE);
                    loadProcesses();
                    RecyclerView recyclerView = findViewById(R.id.process_recycler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setAdapter(adapter);

                    Button button = findViewById(R.id.clear_button);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Each pass removes index i and then decrements it, so the loop always
                            // works on index 0 and runs until the list is empty. Placeholder
                            // entries are passed to killBackgroundProcesses like any other package
                            // name.
                            if (processes != null && processes.size() > 0) {
                                for (int i = 0; i < processes.size(); i++) {
                                    activityManager.killBackgroundProcesses(processes.get(i).packageName);
                                    processes.remove(i);
                                    adapter.notifyItemRemoved(i);
                                    adapter.notifyDataSetChanged();
                                    adapter.notifyItemRangeChanged(i, processes.size());
                                    // The next entry has shifted into this index
                                    i--;
                                }
                            }
                            processes.removeAll(processes);
                            adapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doneLayout.setVisibility(View.VISIBLE);
                                }
                            }, 500);

                            // Set right away, not after the 500 ms delay, so the flag is already
                            // true before the done view appears.
                            AppHelper.isEnabled = true;
                        }
                    });
                }
            }, 1000);

        }

    }

    /**
     * Reads the activity's processes list directly, so changes made by the clear button show up
     * after the notify calls.
     */
    public class ProcessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return processes != null ? processes.size() : 0;
        }

        /**
         * Type 1 marks a placeholder whose name and package are both "admob"; every other entry is
         * type 2.
         */
        @Override
        public int getItemViewType(int position) {
            if (processes.get(position).name.equals("admob") &&
                    processes.get(position).packageName.equals("admob"))
                return 1;
            else
                return 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each ad row gets its own AdView built in code and loads a fresh request whenever a
            // new holder is created, using the big_banner unit id at medium-rectangle size.
            if (viewType == 1) {
                LinearLayout linearLayout = new LinearLayout(KillBackgroundProcess.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                // Centres the banner in its row.
                layoutParams.gravity = Gravity.CENTER;
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setGravity(Gravity.CENTER);
                AdView adView = new AdView(KillBackgroundProcess.this);
                adView.setAdUnitId(getString(R.string.big_banner));
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                linearLayout.addView(adView);
                return new AdViewHolder(linearLayout);

            } else {
                View appView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.background_process_list, viewGroup, false);

                return new ProcessViewHolder(appView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Ad rows carry no list data, so binding stops here.
            if (holder.getItemViewType() == 1)
                return;

            if (holder instanceof ProcessViewHolder) {

                ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
                // The size check guards against a bind arriving while the clear loop is emptying
                // the list.
                if (processes != null && processes.size() > 0) {
                    processViewHolder.appName.setText(processes.get(position).name);
                    processViewHolder.packageName.setText(processes.get(position).packageName);
                    processViewHolder.appIcon.setImageDrawable(processes.get(position).icon);
                }
            }
        }

        private class ProcessViewHolder extends RecyclerView.ViewHolder {

            TextView appName;
            TextView packageName;
            ImageView appIcon;

            ProcessViewHolder(View view) {
                super(view);
                appName = view.findViewById(R.id.App_name);
                packageName = view.findViewById(R.id.App_pkg_name);
                appIcon = view.findViewById(R.id.AppIcon);
            }
        }

        private class AdViewHolder extends RecyclerView.ViewHolder {

            AdViewHolder(View view) {
                super(view);
            }
        }
    }
}
