/*
 * Scans device storage for junk files, shows them by category in an expandable list, and deletes
 * the categories the user ticks. A CacheScanTask listener posts each event as a numbered message
 * to one main-thread Handler, and onScanFinished sorts every found parent into a category by file
 * suffix. Handler cases set progress flags and call refreshResult or onCleanReady; both act only
 * once junkScanned, processKilled and processScanned are all true. Cleaning runs on a plain thread
 * that reads the shared groups map, posts message 111 and passes the gathered list and the handler
 * to AppHelper.deleteFiles. The map is created in initGroups, which must run before the adapter or
 * a scan reads it.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppHelper;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheInfo;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheItem;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheScanListener;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheScanTask;

import java.util.ArrayList;
import java.util.HashMap;

public class CleanJunkFilesActivity extends AppCompatActivity {

    /**
     * Only handler messages change these flags after setup. initGroups presets processScanned and
     * processKilled to true, so the shared gate in refreshResult and onCleanReady opens as soon as
     * message 109 sets junkScanned.
     */
    private boolean processScanned = false; // main thread
    private boolean processKilled = false;
    private boolean cacheCleaned; // main thread
    private boolean junkScanned = false; // main thread
    private boolean apkScanned; // main thread
    private boolean cleanDone; // main thread

    /**
     * Guards the three places that call startScan so a second scan is not started while one is
     * pending; refreshResult sets it back to false once results are shown.
     */
    private boolean scanStarted = false;


    /**
     * Keys are 0 processes, 1 cache, 2 apk, 3 tmp and 4 log. The adapter uses list positions
     * directly as keys, so the keys must stay contiguous from 0 to size minus 1, or getGroup
     * returns null.
     */
    private HashMap<Integer, CacheInfo> groups = null;


    private TextView totalSize;
    private TextView progressMsg;
    private Button cleanButton;


    /**
     * Built in initHandler during onCreate, so it runs on the main thread; the scan listener and
     * the cleaning thread reach the views only by posting messages to it.
     */
    private Handler handler;
    private RelativeLayout doneLayout;
    private TubeSpeedometer speedometer;
    private ProgressBar progressBar;
    private ImageView doneImage;

    // ads
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Assigned at the end of initViews; the click and checkbox listeners read it only when they
     * fire, after it is set.
     */
    private BaseExpandableListAdapter adapter;

    private PreferencesStore prefs;

    /**
     * The work runs off the main thread, while the view changes at the bottom run at once, before
     * any file is deleted.
     */
    private void startClean() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clear process
                for (CacheItem cacheItem : groups.get(0).items) {
                    if (!cacheItem.title.equals(getPackageName())) {
                        AppHelper.killProcess(cacheItem.title);
                    }
                }
                // Get cache file set
                CacheInfo cacheGroup = groups.get(1);
                ArrayList<CacheItem> junkFileSet = new ArrayList<CacheItem>();

                // Groups 1 to 4 feed the delete list, each only when its checkbox is ticked.
                if (cacheGroup != null && cacheGroup.selected) {
                    junkFileSet.addAll(cacheGroup.items);
                }

                CacheInfo apk = groups.get(2);
                if (apk != null && apk.selected) {
                    junkFileSet.addAll(apk.items);
                }

                CacheInfo log = groups.get(4);
                if (log != null && log.selected) {
                    junkFileSet.addAll(log.items);
                }

                CacheInfo tmp = groups.get(3);
                if (tmp != null && tmp.selected) {
                    junkFileSet.addAll(tmp.items);
                }

                // Message 111 marks the process step finished. It is sent once the delete list is
                // read, since it clears the groups, and before any file deletion starts.
                handler.obtainMessage(111).sendToTarget();

                // Start cache clean
                AppHelper.deleteFiles(junkFileSet, handler);
            }
        }).start();

        // Hiding the button right away leaves no way to start a second cleaning thread while this
        // one works.
        totalSize.setText("0.0B");

        cleanButton.setVisibility(TextView.GONE);
        speedometer.c(0f);
    }

    /**
     * Each listener callback only posts a message, so no view is touched from the task's callbacks
     * directly.
     */
    private void startScan() {
        new CacheScanTask(new CacheScanListener() {
            @Override
            public void onScanStarted() {
                handler.obtainMessage(107).sendToTarget();
            }

            @Override
            public void onItemFound(CacheItem cacheItem) {
                // The found item rides in obj; case 108 shows its path and the current selected
                // total.
                Message m = handler.obtainMessage(108);
                m.obj = cacheItem;
                m.sendToTarget();
            }

            @Override
            public void onScanFinished(ArrayList<CacheItem> allCacheFiles) {
                for (CacheItem item : allCacheFiles) {
                    int fileType = 1;
                    // The group is chosen only from the first child's path. A parent whose first
                    // child is an .apk goes entirely into group 2, even if it holds other files.
                    // Anything that matches none of these suffixes goes to the cache group, key 1.
                    String firstPath = item.children.get(0).path;
                    if (firstPath.endsWith(".apk")) {
                        fileType = 2;
                    } else if (firstPath.endsWith(".log")) {
                        fileType = 4;

                    } else if (firstPath.endsWith(".tmp") || firstPath.endsWith(".temp")) {
                        fileType = 3;
                    }
                    // Never null here, because initGroups creates keys 1 to 4 before any scan
                    // starts.
                    CacheInfo group = groups.get(fileType);

                    group.items.addAll(item.children);
                    // The group total grows by the parent's size, not by a sum over the children
                    // that were added.
                    group.totalSize += item.size;
                }

                // Case 109 sets junkScanned and calls refreshResult, which opens the gate and
                // enables cleaning.
                handler.obtainMessage(109).sendToTarget();
            }
        }).execute();
    }

    /**
     * Sums totalSize over the groups whose selected flag is set; order of values does not matter.
     * With cache 3000 selected and apk 2000 unticked, the result is 3000.
     */
    private long getSelectedSize() {
        long size = 0;

        for (CacheInfo group : groups.values()) {
            if (group.selected) {
                size += group.totalSize;
            }
        }

        return size;
    }

    /**
     * The order matters: the handler is built before anything can post to it, and initGroups needs
     * cleanButton already found and must fill groups before the adapter reads it.
     */
    private void initViews() {
        doneLayout = (RelativeLayout) findViewById(R.id.done_lay);
        doneLayout.setVisibility(View.GONE);
        speedometer = (TubeSpeedometer) findViewById(R.id.tubeSpeedometer);
        speedometer.setMaxSpeed(100.0F);
        speedometer.setVisibility(View.VISIBLE);


        totalSize = (TextView) findViewById(R.id.total_size);
        progressMsg = (TextView) findViewById(R.id.progress_msg);

        ExpandableListView list = (ExpandableListView) findViewById(R.id.available_junk_files_list);

        cleanButton = (Button) findViewById(R.id.clean_junk_file_button);

        initHandler();

        // Stays disabled until refreshResult finds the scan complete.
        cleanButton.setEnabled(false);
        cleanButton.setVisibility(Button.VISIBLE);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClean();
            }
        });

        initGroups();

        progressMsg.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        list.setGroupIndicator(null);
        list.setChildIndicator(null);

        list.setDividerHeight(0);

        list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CacheItem item = (CacheItem) adapter.getChild(groupPosition, childPosition);

                // Clicks on group 2, on expandable items, or on a position-5 item with a path only
                // show the path in a toast. Every other click toggles the items below it.
                if (groupPosition == 2 || item.expandable || (groupPosition == 5 && !item.expandable && item.path != null)) {
                    String path = item.path;
                    if (path != null) {
                        Toast.makeText(CleanJunkFilesActivity.this, path, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // toggle the entries that follow this one up to the next non-expandable item
                    CacheItem child;
                    int childrenCount = adapter.getChildrenCount(groupPosition);
                    while (++childPosition < childrenCount) {
                        child = (CacheItem) adapter.getChild(groupPosition, childPosition);
                        if (!child.expandable) {
                            break;
                        } else {
                            child.selectable = !child.selectable;
                        }
                    }

                    adapter.notifyDataSetChanged();
                }

                // Returning false leaves the list's own click handling in place.
                return false;
            }
        });

        adapter = new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return groups.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // onCleanReady sets items to null, so a cleaned group reports zero children
                // instead of failing.
                return groups.get(groupPosition).items != null ? groups.get(groupPosition).items.size() : 0;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return groups.get(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return groups.get(groupPosition).items.get(childPosition);
            }

            // Ids are all 0, which matches hasStableIds returning false.
            @Override
            public long getGroupId(int groupPosition) {
                return 0;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return 0;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @SuppressLint("InflateParams")
            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                // The holder is stored as the row's tag so a recycled row skips the lookups.
                GroupViewHolder viewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(CleanJunkFilesActivity.this).inflate(R.layout.junk_group_list, null);

                    viewHolder = new GroupViewHolder();
                    viewHolder.name = (TextView) convertView.findViewById(R.id.package_name);
                    viewHolder.size = (TextView) convertView.findViewById(R.id.package_size);
                    viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.is_group_check);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (GroupViewHolder) convertView.getTag();
                }

                final CacheInfo info = groups.get(groupPosition);
                if (viewHolder.checkBox != null) {
                    // A new listener is set on every bind, so a recycled checkbox writes to the
                    // group it now shows, not to the one it showed before. Ticking updates
                    // selected, redraws the list and recomputes the total shown.
                    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (info != null) {
                                info.selected = isChecked;
                                adapter.notifyDataSetChanged();
                                final long sizeLong = getSelectedSize();
                                final String size = AppHelper.formatSize(CleanJunkFilesActivity.this, sizeLong);
                                totalSize.setText(size);
                            }
                        }
                    });
                }

                // info comes from the keyed map and is non-null for positions 0 to 4.
                viewHolder.name.setText(info.label);
                viewHolder.size.setText(AppHelper.formatSize(CleanJunkFilesActivity.this, info.totalSize));

                return convertView;
            }


            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                     ViewGroup parent) {
                // A new view is inflated on every call and convertView is not reused; the layout
                // depends on selectable first, then on expandable.
                CacheItem item = groups.get(groupPosition).items.get(childPosition);

                View childView;
                if (item.selectable) {
                    if (item.expandable) {
                        childView = LayoutInflater.from(CleanJunkFilesActivity.this).inflate(R.layout.child_list_item, null);
                    } else {
                        childView = LayoutInflater.from(CleanJunkFilesActivity.this).inflate(R.layout.child_list_item__, null);
                    }

                    ChildViewHolder childViewHolder = new ChildViewHolder();
                    childViewHolder.type = (TextView) childView.findViewById(R.id.junk_type);
                    childViewHolder.size = (TextView) childView.findViewById(R.id.junk_size);

                    childViewHolder.type.setText(item.fileName);
                    childViewHolder.size.setText(AppHelper.formatSize(CleanJunkFilesActivity.this, item.size));
                } else {
                    childView = LayoutInflater.from(CleanJunkFilesActivity.this).inflate(R.layout.no_child_item, null);
                }

                return childView;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return true;
            }
        };

        list.setAdapter(adapter);
    }

    /**
     * Messages 110, 111 and 112 all call this, so once the gate is open it can run more than once;
     * a repeat only clears already cleared groups. Nulling items here cannot empty the delete
     * list, because 111 is sent only after startClean has copied it.
     */
    private void onCleanReady() {
        if (junkScanned && processKilled && processScanned) {

            progressMsg.setText(getString(R.string.clean_up));
            totalSize.setText(AppHelper.formatSize(CleanJunkFilesActivity.this, 0));


            for (CacheInfo ifo : groups.values()) {
                ifo.totalSize = 0;
                ifo.items = null;
            }
            adapter.notifyDataSetChanged();
            totalSize.setText("0.0B");
            cleanButton.setVisibility(TextView.GONE);
            speedometer.c(0f);

            // The done screen appears 500 ms after the reset, posted on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doneLayout.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    /**
     * Called for 103, 106 and 109. Every call redraws the list, but the result step runs only once
     * all three flags hold.
     */
    private void refreshResult() {
        adapter.notifyDataSetChanged();

        if (junkScanned && processKilled && processScanned) {
            scanStarted = false;
            CacheInfo cacheGroup = groups.get(1);
            ArrayList<CacheItem> list = cacheGroup.items;
            // Flattens group 1 so each item is followed by its own children. Items P (children c1,
            // c2) and Q (none) become P, c1, c2, Q.
            cacheGroup.items = new ArrayList<CacheItem>();

            for (CacheItem item : list) {
                cacheGroup.items.add(item);
                if (item.children != null) {
                    cacheGroup.items.addAll(item.children);
                }
            }

            final String size = AppHelper.formatSize(CleanJunkFilesActivity.this, getSelectedSize());
            speedometer.c(100.0F);
            // The totals, the message and the enabled button are set only if the speedometer reads
            // exactly 100 right after the call above.
            if (speedometer.getSpeed() == 100.0F) {
                totalSize.setText(size);
                progressMsg.setText("Found:" + size);
                progressMsg.setGravity(Gravity.CENTER);
                cleanButton.setEnabled(true);
            }

        }
    }

    /**
     * Resets the scan state and rebuilds all five groups with empty item lists. Insertion order
     * does not matter, since the HashMap is looked up by key. cleanButton must already be
     * assigned.
     */
    private void initGroups() {
        scanStarted = false;
        processScanned = true;
        processKilled = true;
        groups = new HashMap<Integer, CacheInfo>();
        cleanButton.setEnabled(false);

        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.label = getString(R.string.cache_clean);
        cacheInfo.items = new ArrayList<CacheItem>();
        groups.put(1, cacheInfo);

        CacheInfo runningApps = new CacheInfo();
        runningApps.label = getString(R.string.process_clean);
        runningApps.items = new ArrayList<CacheItem>();
        groups.put(0, runningApps);

        CacheInfo apkFiles = new CacheInfo();
        apkFiles.label = getString(R.string.apk_clean);
        apkFiles.items = new ArrayList<CacheItem>();
        groups.put(2, apkFiles);

        CacheInfo tmpFiles = new CacheInfo();
        tmpFiles.label = getString(R.string.tmp_clean);
        tmpFiles.items = new ArrayList<CacheItem>();
        groups.put(3, tmpFiles);

        CacheInfo logFiles = new CacheInfo();
        logFiles.label = getString(R.string.log_clean);
        logFiles.items = new ArrayList<CacheItem>();
        groups.put(4, logFiles);
    }

    /**
     * Codes 102, 105 and 108 show scanning progress, 103, 106 and 109 record scan steps, and 110,
     * 111 and 112 record cleaning steps. Any other code falls through the switch and changes
     * nothing.
     */
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 102:
                        // For 102, 105 and 108 the sender must put a CacheItem in obj, or the cast
                        // throws.
                        progressMsg.setText(getString(R.string.scanning__) + ((CacheItem) msg.obj).title);
                        totalSize.setText(AppHelper.formatSize(CleanJunkFilesActivity.this,
                                getSelectedSize()));
                        break;
                    case 103:
                        processScanned = true;
                        refreshResult();
                        break;
                    case 106:
                        apkScanned = true;
                        refreshResult();
                        speedometer.c(60f);
                        break;
                    case 108:
                        progressMsg.setText(getString(R.string.scanning__) + ((CacheItem) msg.obj).path);
                        totalSize.setText(AppHelper.formatSize(CleanJunkFilesActivity.this,
                                getSelectedSize()));
                        break;
                    case 105:
                        progressMsg.setText(getString(R.string.scanning__) + ((CacheItem) msg.obj).title);
                        totalSize.setText(AppHelper.formatSize(CleanJunkFilesActivity.this,
                                getSelectedSize()));
                        break;
                    case 109:
                        junkScanned = true;
                        refreshResult();
                        break;
                    case 110:
                        cacheCleaned = true;

                        onCleanReady();
                        speedometer.c(30f);
                        Toast.makeText(CleanJunkFilesActivity.this, getString(R.string.cache_done), Toast.LENGTH_SHORT).show();
                        Bundle data = msg.getData();
                        // A missing "hanged" key defaults to false, so the second toast shows only
                        // when the sender set it to true.
                        if (data != null && data.getBoolean("hanged", false)) {
                            Toast.makeText(CleanJunkFilesActivity.this, getString(R.string.clean_system_cache_excep), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 111:
                        processKilled = true;

                        onCleanReady();
                        break;
                    case 112:
                        cleanDone = true;
                        onCleanReady();
                        break;
                }
            }
        };
    }


    /**
     * Ads are set up only when both stored preference strings are empty. Otherwise adView stays
     * null, which the lifecycle methods check before use.
     */
    private void initAds() {
        prefs = new PreferencesStore(this);
        if ((prefs.getOfflineTransactionDetails().equals("") && prefs
                .getProductId().equals(""))) {
            adView = (AdView) findViewById(R.id.junk_adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The banner is made visible only once an ad has actually loaded.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.intersterial));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    }


    /**
     * The screen is built at once. The permission check or scan starts only after a 1500 ms delay
     * that keeps the progress bar showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clean_junk_files);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneImage = (ImageView) findViewById(R.id.done_img);
        Glide.with(this)
                .asGif()
                .load(Integer.valueOf(R.drawable.ok_gif))
                .into(doneImage);

        progressBar = (ProgressBar) findViewById(R.id.clear_progress);
        progressBar.setVisibility(View.VISIBLE);

        initAds();

        initViews();

        // Posts on the main thread. Before Android M, permissions are granted at install, so the
        // scan can start without a runtime check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndScan();
                } else {
                    if (!scanStarted) {
                        scanStarted = true;
                        startScan();
                    }
                }

            }
        }, 1500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initAds skipped the ad setup.
        if (adView != null) {
            adView.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same null guard as onDestroy, because the banner exists only when ads were set up.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the request below.
        // On denial, checkPermissionsAndScan asks again while the system still shows the request.
        // An empty result, from an interrupted request, asks nothing again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The guard stops a second scan if a grant arrives after one has already started.
            if (!scanStarted) {
                scanStarted = true;
                startScan();
            }
        } else if (grantResults.length > 0 && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            checkPermissionsAndScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed only when it was created.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The request is made only when both storage permissions are missing; if either one is
     * granted, the scan starts at once. The answer arrives in onRequestPermissionsResult under
     * request code 1.
     */
    void checkPermissionsAndScan() {
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        ) {

            // Only dangerous permissions in this array open a prompt; the system handles the
            // others from the manifest without asking the user. The storage read permission must
            // stay first, because the result handler reads only index 0.
            String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CLEAR_APP_CACHE,
                    Manifest.permission.KILL_BACKGROUND_PROCESSES,
                    Manifest.permission.INTERNET,
                    Manifest.permission.GET_PACKAGE_SIZE,
                    Manifest.permission.ACCESS_NETWORK_STATE
            };

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            }
        } else {
            if (!scanStarted) {
                scanStarted = true;
                startScan();

            }
        }
    }

    /**
     * GroupViewHolder is kept as the tag of each group row. ChildViewHolder is built anew for
     * every child view and is not stored.
     */
    public static class GroupViewHolder {
        public TextView name, size;
        public CheckBox checkBox;
    }

    public static class ChildViewHolder {
        public TextView type, size;
    }
}
