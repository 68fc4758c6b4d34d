/*
 * Checks with Robolectric that the push service turns a data message into one notification built
 * from the custom layout, later fills that same notification with two images fetched from a local
 * HTTP server, posts nothing for an installed package or an empty message, and joins a topic when
 * given a new token. The other tests check which HeartBeat code Firebase's HeartBeatInfo returns
 * for given stored timestamps, and what FirebaseMessaging holds as user agent and heartbeat once
 * the main screen is up. setUp clears the heartbeat storage singleton before each test, and
 * tearDown stops the image server and closes the activity only if the test made them.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages, and the Firebase heartbeat and user agent. */
@RunWith(RobolectricTestRunner.class)
public class PushAndFirebaseTest {
    /**
     * One hour in milliseconds, used to put stored heartbeat times just under or just over a day
     * back; for example 25 * HOUR is 90,000,000 ms.
     */
    private static final long HOUR = 60L * 60 * 1000;
    /**
     * message() appends the promoted package name to this prefix for app_url, so the
     * installed-package check is driven through that URL.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private Application app;
    /**
     * Only the push test creates the image server; in the other tests it stays null, which is why
     * tearDown checks it.
     */
    private HttpServer images;
    /**
     * Only the main-screen test sets this controller; tearDown closes it so the activity does not
     * stay alive into the next test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The heartbeat store (HeartBeatInfoStorage) is a process-wide singleton bound to the
        // first test's Application; let this test's Application make its own.
        Field store = Class.forName("com.google.firebase.heartbeatinfo.HeartBeatInfoStorage")
                .getDeclaredField("instance");
        // The field is private, so it has to be made accessible before it can be written.
        store.setAccessible(true);
        // The field is static, so the receiver is null; clearing it makes the next lookup build
        // storage bound to this test's Application.
        store.set(null, null);
    }

    @After
    public void tearDown() {
        if (images != null) {
            images.stop(0);
        }
        if (main != null) {
            main.close();
        }
    }

    @Test
    public void pushShowsCustomNotificationOnlyForAppsNotInstalledAndNewTokenSubscribes() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 uses
        // the system default.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            // Declares the exact body length, so the client reads the whole PNG and then sees the
            // body end.
            exchange.sendResponseHeaders(200, PNG.length);
            exchange.getResponseBody().write(PNG);
            exchange.close();
        });
        images.start();
        String imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/img.png";
        FirebaseNotificationService service =
                Robolectric.buildService(FirebaseNotificationService.class).create().get();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(message("com.example.translator", imageUrl));
        // Runs the work the service posted to the main looper, so the first notification exists
        // before it is counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals(R.layout.custom_notification, shown.contentView.getLayoutId());
        // Inflates the notification's RemoteViews into real views so the texts and visibility can
        // be read.
        View view = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("Translator", text(view, R.id.tv_title));
        assertEquals("Translate anything", text(view, R.id.tv_short_desc));
        assertEquals("Offline, 100 languages", text(view, R.id.tv_long_desc));
        // The long description is sent under the key "long_desc_", and the row has to show when
        // that key has a value.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_long_desc).getVisibility());
        // Both images arrive in that same notification.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(hasImage(shown, R.id.iv_icon) && hasImage(shown, R.id.iv_feature))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = notifications.getAllNotifications().get(0);
        }
        assertTrue(hasImage(shown, R.id.iv_icon) && hasImage(shown, R.id.iv_feature));
        // Still one entry: the images updated the existing notification instead of posting a
        // second one.
        assertEquals(1, notifications.size());

        // An app that is already installed is not promoted.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // After this the package manager reports the package as installed, so a message promoting
        // it must post nothing.
        shadowOf(app.getPackageManager()).installPackage(installed);
        service.onMessageReceived(message("com.example.installed", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());
        // ... and a message without data shows nothing.
        service.onMessageReceived(new RemoteMessage(new HashMap<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());

        service.onNewToken("new-token");
        // Getting a token is enough to subscribe; no further call is made before the topic is
        // checked.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("ObroTraDevelopers"));
    }

    @Test
    public void heartbeatIsDueWhenNoneWasRecordedInTheLast24Hours() {
        // Builds the default FirebaseApp on this test's Application and asks it for the heartbeat
        // component.
        HeartBeatInfo heartBeat = FirebaseApp.initializeApp(app).get(HeartBeatInfo.class);
        // Nothing is stored yet, so both the global and the SDK heartbeat are due; the call also
        // records both times.
        assertEquals(HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-test"));
        // The same SDK again at once: both records are fresh, so nothing is due.
        assertEquals(HeartBeat.NONE, heartBeat.getHeartBeatCode("fire-test"));
        assertEquals(HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-other")); // the global one was sent just now

        SharedPreferences records = app.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // commit writes at once, so the call below reads these times; the global record is 25 h
        // old (due), the SDK one 23 h old (not due), giving GLOBAL.
        records.edit().putLong("fire-global", now - 25 * HOUR).putLong("fire-test", now - 23 * HOUR).commit();
        assertEquals(HeartBeat.GLOBAL, heartBeat.getHeartBeatCode("fire-test"));
        // Both records are now 25 h old, so both are due and the answer is COMBINED.
        records.edit().putLong("fire-global", now - 25 * HOUR).putLong("fire-test", now - 25 * HOUR).commit();
        assertEquals(HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-test"));
    }

    @Test
    public void mainScreenSubscribesWithUserAgentAndHeartbeat() throws Exception {
        // The version name the user agent is expected to end with, as "fire-app/" plus this value.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;

        // setup runs create, start, resume and the rest of the start-up, so the subscription has
        // already happened when the asserts run.
        main = Robolectric.buildActivity(MainActivity.class).setup();

        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        assertEquals("fire-app/" + version, messaging.getLastUserAgent());
        assertEquals(HeartBeat.COMBINED, messaging.getLastHeartBeat());
    }

    /**
     * With a null imageUrl the icon and feature keys are left out, so the service has no image to
     * fetch.
     */
    private static RemoteMessage message(String promotedPackage, String imageUrl) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Translator");
        data.put("short_desc", "Translate anything");
        data.put("long_desc_", "Offline, 100 languages");
        data.put("app_url", STORE_URL + promotedPackage);
        if (imageUrl != null) {
            data.put("icon", imageUrl);
            data.put("feature", imageUrl);
        }
        return new RemoteMessage(data);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Inflates again on every call, because the RemoteViews change once the images arrive.
     */
    private boolean hasImage(Notification notification, int id) {
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return ((ImageView) view.findViewById(id)).getDrawable() != null;
    }
}
