/*
 * Opens each tool screen through its main-screen button, as a user does, and checks what it shows
 * and does: IP details from an answer served by a local HTTP server that HostRedirect routes to,
 * data usage totals, the junk file scan and clean, clearing background apps, the help mail drafts
 * and the privacy policy. The last two tests call CacheScanTask and AppHelper.formatSize directly.
 * AsyncTasks run inline on the submitting thread, so idle() is enough for their results to show.
 * AppHelper.isEnabled is reset before and after every test, and tearDown also clears the
 * HostRedirect routes and stops the server.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import c.a.i.m.b_2;
import c.a.i.p.o;

import com.anchorfree.sdk.m6;
import com.anchorfree.vpnsdk.vpnservice.t2;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppHelper;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.HostRedirect;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheItem;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheScanListener;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheScanTask;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

/** The tool screens, each opened as a user does, and the rules their work rests on. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private Application app;
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread; volatile makes a new
     * answer visible to the next request.
     */
    private volatile String ipAnswer = "";

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.isEnabled = false; // process-wide; a clear sets it
        // Runs each AsyncTask's background work at once on the thread that submits it, instead of
        // on a pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @After
    public void tearDown() {
        AppHelper.isEnabled = false;
        // Drops the routes, so a later test's requests to the same host go to no server that has
        // since been stopped.
        HostRedirect.clear();
        if (server != null) {
            server.stop(0);
        }
    }

    // ---- the screens ----------------------------------------------------------------------

    @Test
    public void ipInfo_showsTheAnswerOfIpApi() throws Exception {
        // The JSON fields are expected on screen unchanged, apart from the labels before latitude
        // and longitude.
        serveIpApi("{\"country\":\"Germany\",\"countryCode\":\"DE\",\"query\":\"203.0.113.7\","
                + "\"regionName\":\"Berlin\",\"lat\":52.52,\"lon\":13.405,"
                + "\"timezone\":\"Europe/Berlin\",\"zip\":\"10115\"}");

        Activity screen = openFromMain(R.id.ip_address_info, ActivityIPAddressInfo.class).get();
        // Runs the callbacks that put the answer into the views.
        idle();

        assertEquals("Berlin", text(screen, R.id.tv_CityName));
        assertEquals("Europe/Berlin", text(screen, R.id.tv_timezone));
        assertEquals("Longitude : 13.405", text(screen, R.id.tv_longitude));
        assertEquals("203.0.113.7", text(screen, R.id.tv_ipAddress));
        assertEquals("10115", text(screen, R.id.tv_zipcode));
        assertEquals("Latitude : 52.52", text(screen, R.id.tv_latitude));
        assertEquals("DE", text(screen, R.id.tv_countryCode));
        assertEquals("Germany", text(screen, R.id.tv_country_name));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ipInfo_emptyOrBrokenAnswer_toastsAndCloses() throws Exception {
        // An empty answer is sent with no body at all.
        serveIpApi("");
        Activity screen = openFromMain(R.id.ip_address_info, ActivityIPAddressInfo.class).get();
        idle();
        assertEquals("can not load ip", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // A JSON object cut short, to make parsing fail; the running server serves it because it
        // reads ipAnswer on each request.
        ipAnswer = "{\"country\":\"Germany\"";
        // Built directly rather than from the main screen; the server and route are the same as
        // before.
        screen = Robolectric.buildActivity(ActivityIPAddressInfo.class).setup().get();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dataUsage_addsVpnTrafficAndKeepsTheTotal() {
        ActivityController<DataUsageActivity> screen = openFromMain(R.id.data_usage, DataUsageActivity.class);
        Intent intent = screen.getIntent();
        // Traffic starts from zero, matching the rx field, so each tick's total is the sum of the
        // ticks so far.
        ShadowTrafficStats.setTotalRxBytes(0);
        m6.b().startVpn(app, "", NO_STATE);
        idle();
        try {
            assertEquals(t2.CONNECTED, vpnState());
            // 2 × 1024 = 2048 bytes is shown as 2.0 KB.
            tick(2 * 1024);
            assertEquals("Network Data = 2.0 KB", text(screen.get(), R.id.total_data_size));
            // Total 2048 + 1,045,504 + 1000 bytes: 2 KB + 1021 KB = 1023 KB, and the extra 1000
            // bytes do not appear.
            tick(1021 * 1024 + 1000); // the part below 1 KB is dropped
            assertEquals("Network Data = 1023.0 KB", text(screen.get(), R.id.total_data_size));
            // 1023 KB + 477 KB = 1500 KB, and 1500 / 1024 ≈ 1.46 MB.
            tick(477 * 1024);
            assertEquals("Network Data = 1.46 MB", text(screen.get(), R.id.total_data_size));

            screen.pause().stop().destroy();
            // A new screen with the same intent keeps the earlier total: 1500 KB + 548 KB = 2048
            // KB, shown as 2.00 MB.
            DataUsageActivity again = Robolectric.buildActivity(DataUsageActivity.class, intent).setup().get();
            tick(548 * 1024);
            assertEquals("Network Data = 2.00 MB", text(again, R.id.total_data_size));
        } finally {
            m6.b().stopVpn(NO_STATE);
        }
        // Checked after the finally block, so the stop is confirmed even though a failed assert
        // would be reported first.
        assertEquals(t2.IDLE, vpnState());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone on which all five groups fit
    public void cleanJunk_scansGroupsAndDeletesTheTickedOnes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Sizes are chosen so the totals are easy to follow: APK 5000 + 100 = 5100 B ≈ 4.98 KB,
        // tmp 1000 B ≈ 0.98 KB, log 2000 B ≈ 1.95 KB, together 8100 B ≈ 7.91 KB.
        File bigApk = file(root, "Download/big.apk", 5000);
        File smallApk = file(root, "small.apk", 100);
        File log = file(root, "logs/app.log", 2000);
        File tmp = file(root, "x.tmp", 1000);
        // With both permissions granted the screen scans straight away and asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity screen = openFromMain(R.id.clean_junkfile, CleanJunkFilesActivity.class).get();
        // Moves the clock 1.5 s so the screen's delayed work runs; idle() then runs what that work
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();

        ExpandableListView list = screen.findViewById(R.id.available_junk_files_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Five groups; only the last three have files here, so only they are checked in detail.
        assertEquals(5, adapter.getGroupCount());
        assertGroup(list, 2, "APK Files", "4.98 KB", "big.apk", "4.88 KB", "small.apk", "100 B");
        assertGroup(list, 3, "Temporary Files", "0.98 KB", "x.tmp", "0.98 KB");
        assertGroup(list, 4, "Log Files", "1.95 KB", "app.log", "1.95 KB");
        assertEquals("7.91 KB", text(screen, R.id.total_size));
        View clean = screen.findViewById(R.id.clean_junk_file_button);
        assertTrue(clean.isEnabled());

        CheckBox apkBox = groupRow(list, 2).findViewById(R.id.is_group_check);
        assertTrue("a selected group shows ticked", apkBox.isChecked());
        // Unticking the APK group removes its 5100 B: 8100 − 5100 = 3000 B ≈ 2.93 KB.
        apkBox.performClick();
        assertEquals("2.93 KB", text(screen, R.id.total_size));

        clean.performClick();
        // The clean runs off the main looper, so the loop polls the files every 10 ms for up to 5
        // s before idling the looper.
        long end = System.currentTimeMillis() + 5000; // the clean runs on its own thread
        while ((log.exists() || tmp.exists()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        idle();
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        // The APK files stay because their group was unticked.
        assertTrue(bigApk.exists() && smallApk.exists());
        View done = screen.findViewById(R.id.done_lay);
        // The done view only appears after a 500 ms delay, checked on both sides of it.
        assertEquals(View.GONE, done.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.GONE, clean.getVisibility());
    }

    @Test
    public void cleanJunk_deniedStorageIsAskedForAgainOnlyWhileTheSystemStillAsks() {
        Activity screen = openFromMain(R.id.clean_junkfile, CleanJunkFilesActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The request the screen made when it started, kept so a later request can be told apart
        // by identity.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();

        // While the system still offers a rationale, a denial leads the screen to ask again,
        // giving a new request object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        denyRequest(screen);
        ShadowActivity.PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertTrue(again != asked);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, false); // denied for good
        // With the rationale off, the denial leads to no new request, so the last request is still
        // the earlier one.
        denyRequest(screen);
        assertTrue(shadowOf(screen).getLastRequestedPermission() == again);
    }

    /** Answers the screen's open permission request as the system does: all denied. */
    private static void denyRequest(Activity screen) {
        // The open permission request is the next started intent; clearing it lets the next
        // request be read on its own.
        Intent request = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).clearNextStartedActivities();
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        // One PERMISSION_DENIED per asked name, so the result arrays line up with the request.
        int[] denied = new int[request.getStringArrayExtra(names).length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(names, request.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
    }

    @Test
    public void killProcesses_listsAppsAndBatteryThenClears() {
        // Two packages with labels, so the list shows two known names.
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        // A sticky broadcast stays available, so the screen reads level 45 of scale 100 when it
        // starts, shown as 45%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));

        Activity screen = openFromMain(R.id.process_kill, KillBackgroundProcess.class).get();
        assertEquals("Battery status is 45%", text(screen, R.id.battery_status));
        // One second lets the app list fill before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup rows = screen.findViewById(R.id.process_recycler);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(text(rows.getChildAt(i), R.id.App_name));
        }
        // Compared as sets because the row order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")), new HashSet<>(labels));
        // The last row's package is noted now, because the rows are gone after clearing.
        String lastPackage = text(rows.getChildAt(rows.getChildCount() - 1), R.id.App_pkg_name);

        View done = screen.findViewById(R.id.done_lay);
        screen.findViewById(R.id.clear_button).performClick();
        assertEquals(0, rows.getChildCount());
        ActivityManager am = app.getSystemService(ActivityManager.class);
        // The activity manager records the package last handed to it for killing, which is the
        // last row.
        assertEquals(lastPackage, shadowOf(am).getBackgroundPackage()); // the last one killed
        assertEquals(View.GONE, done.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, done.getVisibility());
    }

    @Test
    public void help_eachButtonOpensAMailDraftWithItsSubject() {
        // Registers an activity that handles mailto SENDTO intents, so the help buttons have a
        // mail app to open.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);

        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Buttons and expected subjects are parallel arrays, matched by index.
        int[] buttons = {R.id.no_server, R.id.slow_speed, R.id.not_working, R.id.suggestion};
        String[] subjects = {"Specific Server", "Slow Speed", "Not Working", "Suggestion"};
        for (int i = 0; i < buttons.length; i++) {
            help.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(help).getNextStartedActivity();
            assertNotNull(subjects[i], sent);
            assertEquals(Intent.ACTION_SENDTO, sent.getAction());
            // MailTo.parse splits the mailto URI into recipient and subject.
            MailTo draft = MailTo.parse(sent.getDataString());
            assertEquals("support@app.example", draft.getTo());
            assertEquals(subjects[i], draft.getSubject());
        }
    }

    @Test
    public void privacyPolicy_openedFromTheDrawerShowsTheTextAndBackCloses() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup drawer = main.findViewById(R.id.nav_view);
        // Clicks the drawer row whose text is "Privacy Policy".
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (row instanceof TextView && "Privacy Policy".contentEquals(((TextView) row).getText())) {
                row.performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(privacy_policy_activity.class.getName(), next.getComponent().getClassName());

        Activity policy = Robolectric.buildActivity(privacy_policy_activity.class, next).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy_text), text(policy, R.id.privacy_policy_text_view));
        Toolbar toolbar = policy.findViewById(R.id.privacy_toolbar);
        // The toolbar's navigation button is its ImageButton child; clicking it must finish the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(policy.isFinishing());
    }

    // ---- rules their work rests on --------------------------------------------------------

    @Test
    public void cacheScan_groupsByCaseSensitiveSuffixLeavesEmptyGroupsOutSortsLargestFirst() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Sizes and names are chosen to test the rules: LOUD.LOG and setup.APK have upper-case
        // suffixes, empty.apk has size 0, and both .temp and .tmp count as temporary.
        file(root, "small.log", 10);
        file(root, "a/b/big.log", 30);
        file(root, "LOUD.LOG", 50);
        file(root, "setup.APK", 50);
        file(root, "empty.apk", 0);
        file(root, "old.temp", 20);
        file(root, "new.tmp", 5);
        // onScanFinished adds its list here, so result.get(0) is the scan's outcome.
        final List<ArrayList<CacheItem>> result = new ArrayList<>();
        new CacheScanTask(new CacheScanListener() {
            @Override public void onItemFound(CacheItem item) { }
            @Override public void onScanFinished(ArrayList<CacheItem> groups) { result.add(groups); }
            @Override public void onScanStarted() { }
        }).execute();
        // The task ran inline; idle() runs what it posted to the main looper, including the finish
        // callback.
        idle();

        List<CacheItem> groups = result.get(0);
        assertEquals(2, groups.size()); // log and temp; the apk group holds only an empty file
        assertEquals(Arrays.asList("big.log", "small.log"), names(groups.get(0)));
        // A group's size is the sum of its files: 30 + 10 = 40.
        assertEquals(40, groups.get(0).size);
        assertEquals(Arrays.asList("old.temp", "new.tmp"), names(groups.get(1)));
        // 20 + 5 = 25.
        assertEquals(25, groups.get(1).size);
    }

    @Test
    public void formatSize_switchesUnitAbove900AndUsesFewerDecimalsAsItGrows() {
        // Digits after the point drop as the number grows: 5 gets two, 50 gets one, 900 none.
        assertEquals("5.00 B", AppHelper.formatSize(app, 5));
        assertEquals("50.0 B", AppHelper.formatSize(app, 50));
        assertEquals("900 B", AppHelper.formatSize(app, 900));
        // 901 is over 900, so it is shown in the next unit: 901 / 1024 ≈ 0.88 KB.
        assertEquals("0.88 KB", AppHelper.formatSize(app, 901));
        // 1,000,000 / 1,048,576 ≈ 0.95 MB.
        assertEquals("0.95 MB", AppHelper.formatSize(app, 1_000_000));
        // 2L << 30 is exactly 2 × 1024³ bytes, which is 2.00 GB.
        assertEquals("2.00 GB", AppHelper.formatSize(app, 2L << 30));
    }

    // ---- helpers --------------------------------------------------------------------------

    private static final b_2<t2> NO_STATE = new b_2<t2>() {
        // A callback that ignores both results, for calls whose outcome is read some other way.
        @Override public void a(t2 state) { }
        @Override public void a(o error) { }
    };

    /**
     * Runs everything due now without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen, taps the tool's button and builds the screen it starts. */
    private static <T extends Activity> ActivityController<T> openFromMain(int button, Class<T> screen) {
        // A new main screen is built for each call; the tapped button must start exactly the
        // expected screen, which is then built from that intent.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private void serveIpApi(String answer) throws IOException {
        ipAnswer = answer;
        // Port 0 picks a free port, read back for the redirect.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json", exchange -> {
            byte[] body = ipAnswer.getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // A length of -1 tells HttpServer there is no body; otherwise the exact length is
            // sent.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // install returns at once after its first call in the JVM, so calling it in every test is
        // harmless.
        HostRedirect.install();
        // Requests for that host go to this server's port, with path and query kept.
        HostRedirect.redirect("www.ip-api.com", "127.0.0.1", server.getAddress().getPort());
    }

    private static t2 vpnState() {
        // A one-element array lets the anonymous callback hand the state out; it stays null unless
        // the callback runs before the call returns.
        final t2[] state = new t2[1];
        m6.b(new b_2<t2>() {
            @Override public void a(t2 s) { state[0] = s; }
            @Override public void a(o error) { }
        });
        return state[0];
    }

    /**
     * Running total of received bytes across tick calls in one test.
     */
    private long rx;

    /** Receives bytes, then lets the VPN's one-second traffic report run. */
    private void tick(long bytes) {
        rx += bytes;
        // setTotalRxBytes takes an int; the totals here stay near 2 MB, well inside that range.
        ShadowTrafficStats.setTotalRxBytes((int) rx);
        // One second lets the once-a-second traffic report run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static File file(File root, String path, int size) throws IOException {
        File f = new File(root, path);
        // Creates the folders of nested paths such as "a/b/big.log".
        f.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            // setLength gives the file its exact size without writing any content; size 0 leaves
            // an empty file.
            out.setLength(size);
        }
        return f;
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label the package manager reports for the app, which the list shows.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static List<String> names(CacheItem group) {
        List<String> names = new ArrayList<>();
        for (CacheItem child : group.children) {
            names.add(child.fileName);
        }
        return names;
    }

    /** The on-screen row of a group, laid out by the list. */
    private static View groupRow(ExpandableListView list, int group) {
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        // Converts the group's flat position into an index among the rows laid out on screen; a
        // row off screen gives null.
        View row = list.getChildAt(list.getFlatListPosition(packed) - list.getFirstVisiblePosition());
        assertNotNull("group row " + group + " on screen", row);
        return row;
    }

    /** Label and size of a group, then name and size of each file (largest first). */
    private static void assertGroup(ExpandableListView list, int group, String label, String size,
                                    String... files) {
        View row = groupRow(list, group);
        assertEquals(label, text(row, R.id.package_name));
        assertEquals(size, text(row, R.id.package_size));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Files come as name and size pairs, so the child count is half the array length.
        assertEquals(files.length / 2, adapter.getChildrenCount(group));
        for (int i = 0; i < files.length / 2; i++) {
            // Builds a new child view without a recycled one, so every child can be read, even
            // when not expanded.
            View child = adapter.getChildView(group, i, false, null, list);
            assertEquals(files[2 * i], text(child, R.id.junk_type));
            assertEquals(files[2 * i + 1], text(child, R.id.junk_size));
        }
    }
}
