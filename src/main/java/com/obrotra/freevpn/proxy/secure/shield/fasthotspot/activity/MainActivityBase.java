/*
 * Drives the main VPN screen that concrete subclasses build on. It wires the navigation drawer and
 * the feature buttons, loads banner and interstitial ads, and builds vpnClient from two values
 * stored in the VPN preferences file. Subclasses supply the login, access and server-selection
 * reactions through the abstract hooks, and this class calls them only after its own checks pass.
 * A BillingViewModel record is copied into two PreferencesStore strings, and every ad path checks
 * both strings. onResume asks observeLoginState and, on true, starts a 10-second refresh loop on
 * the main-looper handler; onPause stops that loop after one last refresh.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.m6;
import com.anchorfree.sdk.o6;
import com.anchorfree.vpnsdk.vpnservice.t2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppHelper;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.ByteFormatter;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.NetworkUtils;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.ActivityRemoveAds;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseRecord2;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.viewmodel.BillingViewModel;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

/**
 * One onClick method serves the connect button, the server row, the remove-ads image, the four
 * feature images and the repair text, and chooses its action by view id.
 */
public abstract class MainActivityBase extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener{

    protected static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Created in setupAds, so it stays null until onCreate has run setupAds. The exit dialog, the
     * interstitial checks and updateStoredPackage all read or write it.
     */
    private PreferencesStore prefsManager;
    /**
     * Bound to the main looper, so refreshRunnable and the views it updates always run on the UI
     * thread, whichever thread starts polling.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Either banner can be null. mainAdView is set only when setupAds finds no purchase marker,
     * and exitAdView is set only once an exit dialog opens with no marker. This is why the
     * lifecycle methods check both for null.
     */
    private AdView mainAdView, exitAdView;
    /**
     * Stays null when a purchase marker was stored before setupAds ran. Each feature branch in
     * onClick then skips straight to its action.
     */
    private InterstitialAd interstitialAd;
    private FirebaseAnalytics analytics;
    private BillingViewModel billingViewModel;
    private ProgressBar loginProgress;
    private TextView loginButton;
    private ImageView connectButton;
    private TextView connectionStateText;
    protected TextView selectedServerText;
    protected ImageView selectedCountryFlag;
    protected TextView repairText;
    /**
     * Non-null only after configureVpnSdk found a non-empty host and carrier id. connectVpn,
     * checkLoginState and openServerSelection treat null as "not configured" and stop early.
     */
    o6 vpnClient;
    private Toolbar toolbar;

    /**
     * Sets up analytics, Firebase and a messaging topic named after the package, then loads ads
     * only for users with no purchase. Example: after a purchase both stored strings equal the
     * package name, so the test fails and mainAdView and interstitialAd stay null.
     */
    private void setupAds() {
        // Must come first, because the purchase test below and later calls in this class all read
        // this store.
        prefsManager = new PreferencesStore(this);
        analytics = FirebaseAnalytics.getInstance(this);
        com.google.firebase.FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());

        // The remove-ads image is handled by the img_remove_ads case in onClick. That case opens
        // the billing screen without any ad.
        findViewById(R.id.img_remove_ads).setOnClickListener(this);

        // Ads are shown only when both markers are empty. A single non-empty marker is enough to
        // skip every ad request here.
        if (prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
            MobileAds.initialize(this, getString(R.string.vpn_app_id));
            mainAdView = (AdView) findViewById(R.id.main_adView);
            com.google.android.gms.ads.AdRequest adRequest_exit = new com.google.android.gms.ads.AdRequest.Builder().build();
            mainAdView.loadAd(adRequest_exit);
            // The banner becomes visible only once a request has filled it. Until then it keeps
            // the visibility given in the layout.
            mainAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mainAdView.setVisibility(View.VISIBLE);
                }
            });
            // Loaded ahead of time so a later tap can show it at once. onClick shows it only when
            // isLoaded() is true.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.intersterial));
            com.google.android.gms.ads.AdRequest adRequest_1 = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest_1);
        }
    }

    /**
     * Builds the exit panel. "Yes" dismisses the dialog and finishes the activity. The
     * cross-promotion button swaps this dialog for the promotion dialog. "No" only dismisses.
     * "Rate us" opens the store page and leaves the dialog open. Outside taps also cancel it.
     */
    private void showExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.exit_pannel, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The exit banner is looked up through the dialog further down, after this call has put
        // the content view in place.
        dialog.show();

        view.findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        view.findViewById(R.id.cross_promotion_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showCrossPromotionDialog();

            }
        });

        // Swings the icon for 700 ms, repeated 100 times, so the animation runs for roughly 70
        // seconds unless the dialog closes.
        YoYo.with(Techniques.Swing)
                .duration(700)
                .repeat(100)
                .playOn(view.findViewById(R.id.img_translator_icon_exit));

        view.findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Unlike the other buttons, this one does not dismiss the dialog, so the user returns to
        // the exit panel after the store.
        view.findViewById(R.id.exit_rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        // Same two-marker test as setupAds. The marker is read again each time the dialog opens,
        // so a purchase made since launch stops the exit banner. exitAdView is reassigned each
        // time, so it always refers to the latest dialog's banner, and the lifecycle methods act
        // on that one.
        if (prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
            exitAdView = (AdView) dialog.findViewById(R.id.exit_adView);
            com.google.android.gms.ads.AdRequest adRequest_exit = new com.google.android.gms.ads.AdRequest.Builder().build();
            exitAdView.loadAd(adRequest_exit);
            exitAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    exitAdView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Opens the developer listing through a chooser. When no installed activity can handle the
     * URL, resolveActivity returns null and the tap does nothing.
     */
    private void showMoreApps() {
        String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.view_more_aps_using)));
        }
    }

    /**
     * Shows the promotion panel. Cancel only dismisses it. Download dismisses it and opens the
     * promoted app's store page through a chooser, but only when some activity resolves the
     * intent. It animates an icon id that is also used in the exit layout.
     */
    private void showCrossPromotionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.cross_promotion_pannel, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        view.findViewById(R.id.exit_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        view.findViewById(R.id.exit_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = "https://play.google.com/store/apps/details?id=com.example.translator";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Open App using ?"));
                }
            }
        });

        YoYo.with(Techniques.Swing)
                .duration(700)
                .repeat(100)
                .playOn(view.findViewById(R.id.img_translator_icon_exit));
    }

    /**
     * Reads the host and carrier id from the VPN preferences file. Both keys have non-empty
     * defaults, so a missing key still passes the check, and only a stored empty string fails it.
     * On success it builds a ClientInfo with builder calls a(host), b(carrier) and a(), then
     * assigns vpnClient through m6. In every case it schedules checkLoginState after 2000 ms.
     */
    private void configureVpnSdk() {
        boolean vpnSdkConfigured = false;
        SharedPreferences northGhostPrefs = getVpnPreferences();
        String storedHost = northGhostPrefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://backend.northghost.com");
        String carrierId = northGhostPrefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID");
        if (!TextUtils.isEmpty(storedHost) && !TextUtils.isEmpty(carrierId)) {
            vpnSdkConfigured = true;
            ClientInfo.b_2 clientInfoBuilder = ClientInfo.newBuilder();
            clientInfoBuilder.a(storedHost);
            clientInfoBuilder.b(carrierId);
            ClientInfo clientInfo = clientInfoBuilder.a();
            m6.a();
            vpnClient = m6.a(clientInfo);

        }
        // The login button is enabled only when a client was built. loginButton must already be
        // looked up, so this method has to run after the findViewById calls in onCreate.
        loginButton.setEnabled(vpnSdkConfigured);

        // If vpnClient is still null after 2 seconds, checkLoginState calls this method again,
        // which schedules another check. Stored empty values therefore repeat the check and its
        // toast every 2 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLoginState();
            }
        }, 2000);

    }

    /**
     * Returns the private preferences file that configureVpnSdk reads. It is public, so other code
     * can write the host and carrier id before configuration.
     */
    public SharedPreferences getVpnPreferences() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }

    protected void showConnectionStatus() {
        connectionStateText.setVisibility(View.VISIBLE);
    }

    /**
     * Opens this package's own store page through a chooser, using getPackageName(). It does
     * nothing when no activity resolves the URL.
     */
    private void rateApp() {
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.rate_app_using)));
        }
    }

    /**
     * Shows a title and message in a MyDialogTheme dialog whose single OK button dismisses it.
     * Used for the offline errors in onClick.
     */
    private void showMessageDialog(String title, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok__, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog dialog = builder.create();
        builder.show();
    }

    protected void hideLoginProgress() {
        loginProgress.setVisibility(View.GONE);
    }

    /**
     * Called by checkLoginState when the login check reports true.
     */
    protected abstract void onLoggedIn();

    /**
     * Called by checkLoginState when the login check is false. Also called from the connect-button
     * branch when a tap finds the user not logged in.
     */
    protected abstract void onLoggedOut();

    /**
     * Reached only through connectVpn, when observeLoginState reports true.
     */
    protected abstract void onAccessGranted();

    /**
     * Reached only through connectVpn, when observeLoginState reports false.
     */
    protected abstract void onAccessDenied();

    /**
     * Called by openServerSelection only after vpnClient is known to be non-null.
     */
    protected abstract void onServerSelectRequested();


    /**
     * Needs vpnClient. Without it, repairText is shown and nothing is requested. The answer from
     * observeLoginState goes to onAccessGranted or onAccessDenied, and an error is shown as a toast.
     */
    public void connectVpn() {
        if (vpnClient == null) {
            repairText.setVisibility(View.VISIBLE);
            Toast.makeText(this, "SDK is not configured", Toast.LENGTH_LONG).show();
            return;
        }
        // The callback has two overloads named a: one takes the error, and one takes the Boolean
        // answer.
        observeLoginState(new c.a.i.m.b_2<Boolean>() {
            @Override
            public void a(c.a.i.p.o throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void a(Boolean loginPassed) {
                if (loginPassed) {
                    onAccessGranted();
                } else {
                    onAccessDenied();
                }

            }
        });
    }

    /**
     * Rebuilds the client when vpnClient is null, which also schedules another call here in 2
     * seconds. Otherwise it reads a Boolean synchronously through m6.b().b().b() and passes it to
     * onLoggedIn or onLoggedOut.
     */
    public void checkLoginState() {
        if (vpnClient == null) {
            configureVpnSdk();
            Toast.makeText(this, "SDK is not configured", Toast.LENGTH_LONG).show();
            return;
        }
        boolean loggedIn = m6.b().b().b();
        if (loggedIn) {
            onLoggedIn();
        } else {
            onLoggedOut();
        }
    }


    /**
     * Guards server selection the same way connectVpn does. Without a client, repairText appears
     * and the subclass hook is never called.
     */
    public void openServerSelection() {
        if (vpnClient == null) {
            repairText.setVisibility(View.VISIBLE);
            Toast.makeText(this, "SDK is not configured", Toast.LENGTH_LONG).show();
            return;
        }
        onServerSelectRequested();
    }

    protected void hideConnectionStatus() {
        connectionStateText.setVisibility(View.GONE);
    }

    protected void showLoginProgress() {
        loginProgress.setVisibility(View.VISIBLE);
    }


    /**
     * Removes any queued run before posting, so at most one refreshRunnable chain exists. Calling
     * this twice does not double the refresh rate. The first refresh runs on the next pass of the
     * main loop.
     */
    protected void startStatusPolling() {
        stopStatusPolling();
        handler.post(refreshRunnable);
    }

    /**
     * Cancels pending runs and then refreshes once more, so the buttons and labels show the state
     * at the moment polling stops, for example in onPause.
     */
    protected void stopStatusPolling() {
        handler.removeCallbacks(refreshRunnable);
        refreshVpnState();
    }

    // Refreshes the VPN state and reschedules itself every 10 seconds.
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVpnState();

            // Posts the same instance again, which is why removeCallbacks(refreshRunnable) in
            // stopStatusPolling ends the whole chain.
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * Sends three requests and updates views from their callbacks: the connection state from m6.b,
     * the login flag, and the selected server. Errors from the first two are ignored, so a failed
     * request leaves the previous display unchanged.
     */
    protected void refreshVpnState() {

        m6.b(new c.a.i.m.b_2<t2>() {
            @Override
            public void a(c.a.i.p.o throwable) {

            }

            @Override
            public void a(t2 state) {
                // Enum values other than those listed match no case, so the button and text keep
                // their previous look.
                switch (state) {
                    // Example: after a disconnect, state IDLE re-enables the button, sets the
                    // connect image, shows "disconnected" and makes the status text visible.
                    case IDLE:
                        connectButton.setEnabled(true);
                        connectButton.setImageResource(R.drawable.connect);

                        connectionStateText.setText(R.string.disconnected);
                        showConnectionStatus();
                        break;
                    case CONNECTED:
                        connectButton.setEnabled(true);
                        connectButton.setImageResource(R.drawable.ic_disconnect);
                        connectionStateText.setText(R.string.connected);
                        showConnectionStatus();
                        break;
                    // Only disables the button and changes the text. The image and the text's
                    // visibility stay as the previous state left them.
                    case PAUSED:
                        connectButton.setEnabled(false);

                        connectionStateText.setText(R.string.paused);
                        break;
                    // All three connecting stages share one look: the connecting image, a disabled
                    // button and hidden status text. This keeps the user from tapping again while
                    // connecting.
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        connectButton.setImageResource(R.drawable.ic_connecting);
                        connectionStateText.setText(R.string.connecting);
                        connectButton.setEnabled(false);
                        hideConnectionStatus();
                        break;
                }

            }
        });

        // Sets the login button label from an asynchronous login flag, separate from the
        // synchronous check used in checkLoginState and onClick.
        m6.b().b().b(new c.a.i.m.b_2<Boolean>() {
            @Override
            public void a(c.a.i.p.o throwable) {

            }

            @Override
            public void a(Boolean loggedIn) {
                loginButton.setText(loggedIn ? R.string.log_out : R.string.log_in);
            }
        });
        // On an error, the server label falls back to the "select server" prompt.
        observeSelectedServer(new c.a.i.m.b_2<String>() {
            @Override
            public void a(c.a.i.p.o throwable) {
                selectedServerText.setText(getString(R.string.select_server));
            }

            @Override
            public void a(final String countryName) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        });

    }

    /**
     * Opens the privacy, remove-ads, rate or more-apps target, or the exit dialog. The drawer is
     * closed afterwards for any id, and returning true marks the item as selected even when no
     * case matched.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.privacy_poilcy:
                i = new Intent(this, privacy_policy_activity.class);
                startActivity(i);
                break;

            case R.id.ic_remove_ads:
                i = new Intent(this, ActivityRemoveAds.class);
                startActivity(i);
                break;
            case R.id.super_vpn_rate:
                rateApp();
                break;
            case R.id.super_vpn_more:
                showMoreApps();
                break;

            case R.id.Quit:
                showExitDialog();
                break;

        }

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);


        return true;
    }

    protected void setReminderTimes(long receivedBytes, long sent) {
        // Both counts go through ByteFormatter with the second argument false.
        String received_str = ByteFormatter.formatByteCount(receivedBytes, false);
        String sent_str = ByteFormatter.formatByteCount(sent, false);
    }


    /**
     * Subclass contract: deliver the selected server name to the String overload, or an error to
     * the error overload. refreshVpnState calls it on every poll.
     */
    protected abstract void observeSelectedServer(c.a.i.m.b_2<String> callback);
    /**
     * Subclass contract used by connectVpn and onResume. The Boolean decides between the access
     * hooks there, and whether polling starts here.
     */
    protected abstract void observeLoginState(c.a.i.m.b_2<Boolean> callback);

    protected void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first back press closes an open drawer. Otherwise the exit dialog opens.
     * super.onBackPressed is never called, so back alone never finishes the activity; only the
     * dialog's yes button calls finish().
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            // Only when the device is online and the synchronous login check is true does the tap
            // try to connect. A logged-out tap shows the repair text and calls onLoggedOut. An
            // offline tap shows the network dialog.
            case R.id.connect_btn:
                if (NetworkUtils.isOnline(this)) {
                    boolean loggedIn = m6.b().b().b();
                    if (loggedIn) {
                        connectVpn();
                        repairText.setVisibility(View.GONE);
                    } else {
                        repairText.setVisibility(View.VISIBLE);
                        onLoggedOut();
                    }
                } else {
                    showMessageDialog(getString(R.string.network_error), getString(R.string.check_internet));
                }
                // Logged on every connect tap, whichever branch above ran.
                bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "connect_btn");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Connect");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                break;

            case R.id.select_server_lay:
                // Shared pattern for the feature buttons. If isLoaded() is true and no purchase marker is
                // stored, show() is called and the action waits for the listener's onAdClosed callback.
                // Otherwise the action runs at once and a fresh request is loaded for next time.
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded() && prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
                        interstitialAd.show();
                        // The listener is replaced on every such tap, so onAdClosed performs the action of
                        // the latest tap only. It then loads a new request.
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                if (NetworkUtils.isOnline(MainActivityBase.this)) {
                                    openServerSelection();
                                } else {
                                    showMessageDialog(getString(R.string.network_error), getString(R.string.check_internet));
                                }

                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "select_server_lay");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Select Server");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                                // Reloads only after the action has run, so the next qualifying
                                // tap can find a fresh ad.
                                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        });
                    } else {
                        // Reached when no ad is ready or a purchase marker exists. The action runs
                        // at once, the event is logged, and a new request is started.
                        if (NetworkUtils.isOnline(this)) {
                            openServerSelection();
                        } else {
                            showMessageDialog(getString(R.string.network_error), getString(R.string.check_internet));
                        }

                        Bundle bundle1 = new Bundle();
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "select_server_lay");
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Select Server");
                        bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);

                        // Always true inside this branch. It repeats the outer test guarding
                        // loadAd.
                        if (interstitialAd != null) {
                            com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                            interstitialAd.loadAd(interstitialRequest);
                        }
                    }
                } else {
                    if (NetworkUtils.isOnline(this)) {
                        openServerSelection();
                    } else {
                        showMessageDialog(getString(R.string.network_error), getString(R.string.check_internet));
                    }

                    Bundle bundle2 = new Bundle();
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "select_server_lay");
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "Select Server");
                    bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);

                    if (interstitialAd != null) {
                        com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
                break;
            // Same ad-gating pattern as the server row, opening ActivityIPAddressInfo as its
            // action.
            case R.id.ip_address_info:
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded() && prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Intent intent = new Intent(MainActivityBase.this, ActivityIPAddressInfo.class);
                                startActivity(intent);

                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ip_address_info");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Ip Address");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        });
                    } else {
                        intent = new Intent(this, ActivityIPAddressInfo.class);
                        startActivity(intent);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "ip_address_info");
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Ip Address");
                        bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                        if (interstitialAd != null) {
                            com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                            interstitialAd.loadAd(interstitialRequest);
                        }
                    }
                } else {
                    intent = new Intent(this, ActivityIPAddressInfo.class);
                    startActivity(intent);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "ip_address_info");
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Ip Address");
                    bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                    if (interstitialAd != null) {
                        com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
                break;

            // Opens the purchase screen directly, never behind an interstitial.
            case R.id.img_remove_ads:
                intent = new Intent(this, ActivityRemoveAds.class);
                startActivity(intent);
                break;

            // Same ad-gating pattern, opening DataUsageActivity as its action.
            case R.id.data_usage:
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded() && prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Intent intent = new Intent(MainActivityBase.this, DataUsageActivity.class);
                                startActivity(intent);
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "data_usage");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Data Usage");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        });
                    } else {
                        intent = new Intent(this, DataUsageActivity.class);
                        startActivity(intent);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "data_usage");
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Data Usage");
                        bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                        if (interstitialAd != null) {
                            com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                            interstitialAd.loadAd(interstitialRequest);
                        }
                    }
                } else {
                    intent = new Intent(this, DataUsageActivity.class);
                    startActivity(intent);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "data_usage");
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Data Usage");
                    bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                    if (interstitialAd != null) {
                        com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
                break;

            // Same ad-gating pattern. Besides opening KillBackgroundProcess, it resets
            // AppHelper.isEnabled to false after 120000 ms (two minutes), but only when the flag
            // is true at that moment.
            case R.id.process_kill:
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded() && prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Intent intent = new Intent(MainActivityBase.this, KillBackgroundProcess.class);
                                startActivity(intent);
                                // The flag is checked when the ad closes, not when the button was
                                // tapped.
                                if (AppHelper.isEnabled) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppHelper.isEnabled = false;
                                        }
                                    }, 120000);
                                }

                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "process_kill");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Battery Boast");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        });
                    } else {
                        intent = new Intent(this, KillBackgroundProcess.class);
                        startActivity(intent);
                        // Each qualifying tap queues its own reset, so several taps within two
                        // minutes all set false at their own times.
                        if (AppHelper.isEnabled) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppHelper.isEnabled = false;
                                }
                            }, 120000);
                        }
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "process_kill");
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Battery Boast");
                        bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                        if (interstitialAd != null) {
                            com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                            interstitialAd.loadAd(interstitialRequest);
                        }
                    }
                } else {
                    intent = new Intent(this, KillBackgroundProcess.class);
                    startActivity(intent);
                    if (AppHelper.isEnabled) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppHelper.isEnabled = false;
                            }
                        }, 120000);
                    }
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "process_kill");
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Battery Boast");
                    bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                    if (interstitialAd != null) {
                        com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
                break;

            // Same ad-gating pattern, opening CleanJunkFilesActivity as its action.
            case R.id.clean_junkfile:
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded() && prefsManager.getOfflineTransactionDetails().equals("") && prefsManager.getProductId().equals("")) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Intent intent = new Intent(MainActivityBase.this, CleanJunkFilesActivity.class);
                                startActivity(intent);
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "clean_junkfile");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Clean junk File");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        });
                    } else {
                        intent = new Intent(this, CleanJunkFilesActivity.class);
                        startActivity(intent);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "clean_junkfile");
                        bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Clean junk File");
                        bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                        if (interstitialAd != null) {
                            com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                            interstitialAd.loadAd(interstitialRequest);
                        }
                    }
                } else {
                    intent = new Intent(this, CleanJunkFilesActivity.class);
                    startActivity(intent);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "clean_junkfile");
                    bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "Clean junk File");
                    bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                    if (interstitialAd != null) {
                        com.google.android.gms.ads.AdRequest interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
                break;
            // Both ids re-run the login check, which also rebuilds the client when vpnClient is
            // null.
            case R.id.repair_text:
            case R.id.login_btn:
                checkLoginState();
                break;
        }
    }


    /**
     * Order matters here. setContentView must come before setupAds and the lookups, and
     * configureVpnSdk must come after loginButton is found, because it enables that button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_main);
        // Requested before the layout is wired. The request runs only on API 23 and above, and
        // uses request code 1.
        requestRequiredPermissions();
        // Also creates prefsManager, which the billing observer at the end of this method writes
        // through.
        setupAds();

        toolbar = findViewById(R.id.supervpn_toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon. syncState makes the icon match the
        // drawer's current open or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        loginProgress = (ProgressBar) findViewById(R.id.login_progress);
        loginButton = (TextView) findViewById(R.id.login_btn);
        connectButton = (ImageView) findViewById(R.id.connect_btn);
        connectionStateText = (TextView) findViewById(R.id.connection_state);
        selectedServerText = (TextView) findViewById(R.id.selected_server);
        selectedCountryFlag = (ImageView) findViewById(R.id.selected_country_flag);
        repairText = (TextView) findViewById(R.id.repair_text);
        repairText.setOnClickListener(this);
        // Starts hidden. It appears only when a gate finds no client or a connect tap finds the
        // user logged out.
        repairText.setVisibility(View.GONE);

        // The login button gets its own listener rather than this activity's, so taps call
        // checkLoginState directly.
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLoginState();
            }
        });

        connectButton.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.select_server_lay)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.clean_junkfile)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.data_usage)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.process_kill)).setOnClickListener(this);
        findViewById(R.id.ip_address_info).setOnClickListener(this);
        findViewById(R.id.cross_promotion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCrossPromotionDialog();
            }
        });
        // Also schedules the first delayed login check, 2 seconds from now.
        configureVpnSdk();

        // Each non-null purchase record rewrites both markers. Interstitial checks read the
        // markers at tap time, so a purchase stops them at once, while a banner loaded at startup
        // stays until the next launch. Null records are ignored.
        billingViewModel = ViewModelProviders.of(MainActivityBase.this).get(BillingViewModel.class);
        billingViewModel.getPurchaseRecordLiveData().observe(this, new Observer<PurchaseRecord2>() {
            @Override
            public void onChanged(PurchaseRecord2 purchaseRecord) {
                if (purchaseRecord != null) {
                    boolean ispurchased = purchaseRecord.isPurchased();
                    updateStoredPackage(ispurchased);
                }
            }
        });

    }

    // Stores the package name as purchase marker; empty values mean ads are shown.
    private void updateStoredPackage(boolean ispurchased) {
        // Both keys are written together, so the two-key ad test sees the same state for each.
        if (ispurchased) {
            prefsManager.setProductId(getPackageName());
            prefsManager.setOfflineTransactionDetails(getPackageName());
        } else {
            prefsManager.setProductId("");
            prefsManager.setOfflineTransactionDetails("");
        }
    }


    /**
     * Releases whichever banners were created. Either one may never have existed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitAdView != null) {
            exitAdView.destroy();
        }
        if (mainAdView != null) {
            mainAdView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exitAdView != null) {
            exitAdView.pause();
        }
        if (mainAdView != null) {
            mainAdView.pause();
        }

        stopStatusPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exitAdView != null) {
            exitAdView.resume();
        }
        if (mainAdView != null) {
            mainAdView.resume();
        }
        observeLoginState(new c.a.i.m.b_2<Boolean>() {
            @Override
            public void a(c.a.i.p.o throwable) {

            }

            @Override
            public void a(Boolean loginPassed) {
                if (loginPassed) {
                    startStatusPolling();
                }

            }
        });

        // Swings the main-screen icon for 700 ms, 100 times, each time the activity resumes.
        YoYo.with(Techniques.Swing)
                .duration(700)
                .repeat(100)
                .playOn(findViewById(R.id.img_translator_icon));

    }

    /**
     * Asks for the listed permissions in a single call. Below API 23 the method does nothing.
     */
    void requestRequiredPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.CLEAR_APP_CACHE,
                Manifest.permission.KILL_BACKGROUND_PROCESSES,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.GET_PACKAGE_SIZE,
                Manifest.permission.ACCESS_NETWORK_STATE
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }


}
