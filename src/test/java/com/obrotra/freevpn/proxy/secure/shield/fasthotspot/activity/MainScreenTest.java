/*
 * Drives MainActivity with Robolectric through clicks and back presses, then checks the views,
 * dialogs, started intents, activity results, analytics events and log lines that follow. It
 * covers login and connect, the offline error dialog, the region chooser and its result, the
 * drawer items, the exit and promotion dialogs, the tool buttons, app-open ad requests and the ad
 * rows in the server list. The "vpn.countries" system property chooses the countries the server
 * list returns. A paused choreographer together with idle(seconds) lets delayed work run on the
 * looper clock, and resetVpn runs both before and after every test.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.anchorfree.sdk.m6;
import com.anchorfree.sdk.o6;
import com.anchorfree.vpnsdk.vpnservice.t2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.ActivityRemoveAds;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.MainApplication;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.dialog.RegionChooserDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/** The main screen, driven through its views as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Each test method gets a new instance, so this holds the Application of the running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Frames (the swing animations) follow the clock instead of running it 70 s ahead on
        // every idle, so the start-up login check waits its 2 s.
        ShadowChoreographer.setPaused(true);
        // Called before as well as after, so a test starts logged out and stopped even if an
        // earlier test class left the VPN connected or logged in.
        resetVpn();
    }

    @After
    public void resetVpn() {
        // The VPN stand-in keeps its login flag and state per process, i.e. across tests.
        System.clearProperty("vpn.countries");
        // Skipped when m6.b() returns null; otherwise the VPN is stopped with a callback that
        // ignores both results, then logged out.
        if (m6.b() != null) {
            m6.b().stopVpn(new c.a.i.m.b_2<t2>() {
                @Override public void a(t2 state) { }
                @Override public void a(c.a.i.p.o e) { }
            });
            m6.b().b().logout();
        }
    }

    /**
     * Runs the full start-up, then drops the intents already started, so getNextStartedActivity
     * later only sees what a test's taps start.
     */
    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(a).clearNextStartedActivities(); // the permission request
        return a;
    }

    /**
     * Moves the looper clock forward and runs each task due in that span, so posts delayed by some
     * seconds fire.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the drawable was loaded from, so a button's icon can be compared with
     * R.drawable ids.
     */
    private static int imageRes(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Toolbar exposes no reference to its navigation button, so it is found by its content
     * description; clicking it opens the drawer.
     */
    private static void tapDrawerButton(Activity a) {
        Toolbar toolbar = a.findViewById(R.id.supervpn_toolbar);
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private static boolean drawerOpen(Activity a) {
        // The drawer counts as open only while the nav_view is visible.
        return a.findViewById(R.id.nav_view).getVisibility() == View.VISIBLE;
    }

    /** Text of each row of a list view; "ad" for a row without a country name. */
    private static List<String> rows(ViewGroup list) {
        // A row that is itself a TextView gives its own text; other rows are searched for
        // server_country_name, and a row with neither counts as "ad".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row instanceof TextView ? (TextView) row : row.findViewById(R.id.server_country_name);
            rows.add(name == null ? "ad" : name.getText().toString());
        }
        return rows;
    }

    private static View row(ViewGroup list, String title) {
        // When the title is missing, indexOf gives -1 and getChildAt returns null, so the caller's
        // performClick fails.
        return list.getChildAt(rows(list).indexOf(title));
    }

    /** Taps the select-server row and opens the chooser it asked for. */
    private static RegionChooserDialog openChooser(MainActivity a) {
        a.findViewById(R.id.select_server_lay).performClick();
        // The tap starts the chooser for a result; the request's intent is checked and then used
        // to build the chooser, so its result can be matched back to the request.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegionChooserDialog.class.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegionChooserDialog.class, request.intent).setup().get();
    }

    private static List<String> chooserRows(RegionChooserDialog d) {
        return rows((ViewGroup) d.findViewById(R.id.regions_recycler_view));
    }

    @Test
    public void startShowsScreenWithDrawerOfFiveItems() {
        // The application class and the "vpn" notification channel are both in place before any
        // activity is built.
        assertTrue(app instanceof MainApplication);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));

        // The launch intent comes from the manifest, so this also checks that MainActivity is the
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The drawer rows, in order; the test fails if any is added, removed or moved.
        assertEquals(Arrays.asList("Privacy Policy", "Remove Ads", "Rate Us", "More Apps", "Quit"),
                rows((ViewGroup) a.findViewById(R.id.nav_view)));
        assertFalse(drawerOpen(a));
        tapDrawerButton(a);
        assertTrue(drawerOpen(a));
    }

    @Test
    public void startUpCheckLogsIn() {
        MainActivity a = start();
        // Right after start the login has not run yet.
        assertEquals("Log in", text(a, R.id.login_btn));
        // Three seconds covers the start-up check's two-second delay, after which the button
        // switches and the progress view is hidden.
        idle(3);
        assertEquals("Log out", text(a, R.id.login_btn));
        assertEquals(View.GONE, a.findViewById(R.id.login_progress).getVisibility());
    }

    @Test
    public void connectButtonLogsInThenConnectsAndDisconnects() {
        MainActivity a = start();
        View connect = a.findViewById(R.id.connect_btn);

        // No idle is needed: both the repair text and the login take effect within the click.
        connect.performClick(); // logged out: repair text, and the app logs in
        assertEquals(View.VISIBLE, a.findViewById(R.id.repair_text).getVisibility());
        assertEquals("Log out", text(a, R.id.login_btn));

        connect.performClick();
        // One second lets the connection finish; the icon then switches to the disconnect
        // drawable.
        idle(1);
        assertEquals(View.GONE, a.findViewById(R.id.repair_text).getVisibility());
        assertEquals("Connected", text(a, R.id.connection_state));
        assertEquals(R.drawable.ic_disconnect, imageRes(a, R.id.connect_btn));

        connect.performClick();
        idle(1);
        assertEquals("Disconnected", text(a, R.id.connection_state));
        assertEquals(R.drawable.connect, imageRes(a, R.id.connect_btn));
    }

    @Test
    public void offlineTapsShowNetworkErrorDialog() {
        MainActivity a = start();
        // A null active network makes the app see the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.connect_btn, R.id.select_server_lay}) {
            // The previous dialog is kept so an old dialog still on record cannot pass as the new
            // one.
            Dialog before = ShadowDialog.getLatestDialog();
            a.findViewById(id).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog != before && dialog.isShowing());
            assertEquals("Network Error", shadowOf(dialog).getTitle().toString());
            assertEquals(app.getString(R.string.check_internet), shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
        }
        // While offline neither button starts an activity, so the chooser is never opened.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Disconnected", text(a, R.id.connection_state));
    }

    @Test
    public void chosenServerComesBackAndIsUsedToConnect() {
        System.setProperty("vpn.countries", "US,DE,JP");
        MainActivity a = start();
        RegionChooserDialog chooser = openChooser(a);
        // The three countries come back in reverse order, followed by one ad row.
        assertEquals(Arrays.asList("Japan", "Germany", "United States", "ad"), chooserRows(chooser));

        row((ViewGroup) chooser.findViewById(R.id.regions_recycler_view), "Germany").performClick();
        // Tapping a row finishes the chooser with RESULT_OK and a result intent holding code, name
        // and flag resource.
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent data = shadowOf(chooser).getResultIntent();
        assertEquals("DE", data.getStringExtra("country_code"));
        assertEquals("Germany", data.getStringExtra("country_name"));
        assertEquals(R.drawable.iv_germany, data.getIntExtra("country_flag", 0));

        // Hands the chooser's result back, matched by the request intent the chooser was started
        // with.
        shadowOf(a).receiveResult(chooser.getIntent(), Activity.RESULT_OK, data);
        idle(3); // start-up login, then the status refresh asks observeSelectedServer
        assertEquals("Germany", text(a, R.id.selected_server));
        assertEquals(R.drawable.iv_germany, imageRes(a, R.id.selected_country_flag));

        a.findViewById(R.id.connect_btn).performClick();
        idle(1);
        // The code read back from o6 after connecting is the one that was chosen.
        assertEquals("DE", o6.getCountry());
        assertEquals("Connected", text(a, R.id.connection_state));
    }

    @Test
    public void failedServerListIsAskedForAgainAfterAPause() {
        MainActivity a = start(); // no vpn.countries: the list request fails
        RegionChooserDialog chooser = openChooser(a);
        // While the list request fails the chooser shows no rows at all.
        assertEquals(Arrays.asList(), chooserRows(chooser));
        System.setProperty("vpn.countries", "JP");
        // After five seconds the list is asked for again, now with the property set, and shows
        // Japan plus an ad row.
        idle(5);
        assertEquals(Arrays.asList("Japan", "ad"), chooserRows(chooser));
    }

    @Test
    public void backClosesDrawerOrOpensExitDialogAndPromotionOpensItsDialog() {
        MainActivity a = start();
        // Back with the drawer closed opens the exit dialog.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.exit_no).performClick();
        // exit_no only closes the dialog; the activity keeps running.
        assertFalse(exit.isShowing() || a.isFinishing());

        tapDrawerButton(a);
        // Back with the drawer open just closes the drawer: the latest dialog is still the earlier
        // exit dialog.
        a.onBackPressed();
        assertFalse(drawerOpen(a));
        assertTrue(ShadowDialog.getLatestDialog() == exit);

        a.findViewById(R.id.cross_promotion).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo != exit && promo.isShowing());
        // The promotion dialog is told apart from the exit dialog by its download button.
        assertNotNull(promo.findViewById(R.id.exit_download));
        promo.dismiss();

        a.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // exit_yes closes the dialog and finishes the activity.
        exit.findViewById(R.id.exit_yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void everyDrawerItemDoesItsJobAndClosesDrawer() throws Exception {
        // Registers an activity in the package manager that handles https ACTION_VIEW intents, for
        // the Rate Us and More Apps links.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(store);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(store, web);

        MainActivity a = start();
        ViewGroup nav = a.findViewById(R.id.nav_view);
        // Each drawer label with what it must start: an activity class, a link to be opened
        // through a chooser, or null for Quit, which opens the exit dialog.
        String[][] expected = {
            {"Privacy Policy", privacy_policy_activity.class.getName()},
            {"Remove Ads", ActivityRemoveAds.class.getName()},
            {"Rate Us", "https://play.google.com/store/apps/details?id=" + app.getPackageName()},
            {"More Apps", "https://play.google.com/store/apps/developer?id=Sample+Studio"},
            {"Quit", null}};
        for (String[] item : expected) {
            // The drawer is opened again each round because every item closes it.
            tapDrawerButton(a);
            row(nav, item[0]).performClick();
            assertFalse(item[0] + " closes the drawer", drawerOpen(a));
            Intent started = shadowOf(a).getNextStartedActivity();
            if (item[1] == null) {
                assertNull(started);
                assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes));
            } else if (item[1].startsWith("https:")) {
                // Links go out as a chooser whose EXTRA_INTENT is the VIEW intent carrying the
                // URL.
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent view = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(item[1], view.getDataString());
            } else {
                assertEquals(item[1], started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void toolButtonsOpenTheirScreenAtOnceAndLogSelection() {
        MainActivity a = start();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Each tool button's id, the item_id it must log, and the screen it must start.
        Object[][] tools = {
            {R.id.clean_junkfile, "clean_junkfile", CleanJunkFilesActivity.class},
            {R.id.data_usage, "data_usage", DataUsageActivity.class},
            {R.id.process_kill, "process_kill", KillBackgroundProcess.class},
            {R.id.ip_address_info, "ip_address_info", ActivityIPAddressInfo.class}};
        for (Object[] tool : tools) {
            // Counts events before the click, so only the one the click adds is checked.
            int logged = analytics.getLoggedEvents().size();
            a.findViewById((Integer) tool[0]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) tool[2]).getName(), started.getComponent().getClassName());
            List<Pair<String, Bundle>> events = analytics.getLoggedEvents();
            assertEquals(logged + 1, events.size());
            assertEquals("select_content", events.get(logged).first);
            // The logged item_id matches the button's own id name.
            assertEquals(tool[1], events.get(logged).second.getString("item_id"));
        }
    }

    @Test
    public void appOpenAdIsAskedForOnStartOnlyWithoutPurchase() {
        // AppOpenManagers of earlier tests' Applications stay registered on the process
        // lifecycle stand-in and answer every ON_START the same way; this test's manager is the
        // one extra "onStart" of the start without a purchase.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Counts this test's manager plus the one extra line from each earlier manager still
        // registered.
        int withoutPurchase = onStartLogs();
        assertTrue(withoutPurchase >= 1);

        // Stopping the only activity sends the app to the background.
        controller.pause().stop(); // the app goes to the background
        // A product id saved as the package name marks the app as bought, which the next ON_START
        // reads.
        new PreferencesStore(app).setProductId(app.getPackageName());
        controller.restart().resume(); // ... and comes back: ON_START again
        int withPurchase = onStartLogs() - withoutPurchase;
        // Only this test's manager stays silent after the purchase; for example with two earlier
        // managers the start logs 3 and the comeback logs 2.
        assertEquals(withoutPurchase - 1, withPurchase);
    }

    /**
     * Counts only log lines under the AppOpenManager tag whose message is exactly "onStart".
     */
    private static int onStartLogs() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            n += "onStart".equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void serverListPlacesAdsBeforeEverySixthMatchReversedAndNoneAfterPurchase() {
        // XX is no known country; "dk" matches regardless of case.
        System.setProperty("vpn.countries", "NO,DE,XX,HK,RU,JP,dk,FR");
        MainActivity a = start();
        // The seven known countries come back in reverse order, with one ad row after France and
        // one after Norway.
        assertEquals(Arrays.asList("France", "ad", "Denmark", "Japan", "Russia", "Hong Kong", "Germany",
                "Norway", "ad"), chooserRows(openChooser(a)));

        new PreferencesStore(app).setProductId(app.getPackageName());
        // With the purchase saved, the chooser opened again shows the same countries with no ad
        // rows.
        assertEquals(Arrays.asList("France", "Denmark", "Japan", "Russia", "Hong Kong", "Germany",
                "Norway"), chooserRows(openChooser(a)));
    }
}
