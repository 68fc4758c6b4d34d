/*
 * Supplies the callbacks MainActivityBase asks for: login state, connection toggling, access
 * denial and server choice. A pick made in RegionChooserDialog comes back through onActivityResult
 * into the selected code and name fields. The code is handed to startVpn on the next connect, and
 * the name answers observeSelectedServer.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.content.Intent;
import android.view.View;

import com.anchorfree.sdk.m6;
import com.anchorfree.vpnsdk.vpnservice.t2;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.dialog.RegionChooserDialog;

import c.a.i.m.b_2;
import c.a.i.p.o;

/**
 * The launcher: the main VPN screen, with the login, connection and server hooks of
 * MainActivityBase worked through the VPN SDK.
 */
public class MainActivity extends MainActivityBase {

    /**
     * Matched in onActivityResult so only results from the region chooser update the selection.
     */
    private static final int SERVER_SELECT_REQUEST = 1;

    /**
     * The server picked in RegionChooserDialog; empty until one is picked, which lets the SDK
     * choose.
     */
    private String selectedCountryCode = "";
    /**
     * Null until a server is picked; while null, observeSelectedServer reports an error instead of
     * a name.
     */
    private String selectedCountryName;

    @Override
    protected void onLoggedIn() {
        startStatusPolling();
    }

    @Override
    protected void onLoggedOut() {
        // Progress is hidden on both outcomes; success re-reads the VPN state, and failure shows
        // the error message as a toast.
        showLoginProgress();
        m6.b().b().login(new b_2<Boolean>() {
            @Override
            public void a(Boolean loggedIn) {
                hideLoginProgress();
                refreshVpnState();
            }

            @Override
            public void a(o e) {
                hideLoginProgress();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Connects to the chosen server, or disconnects when the VPN is already connected.
     */
    @Override
    protected void onAccessGranted() {
        // Shared by stop and start, so either one ends by re-reading the VPN state, or by a toast
        // on error.
        final b_2<t2> refresh = new b_2<t2>() {
            @Override
            public void a(t2 state) {
                refreshVpnState();
            }

            @Override
            public void a(o e) {
                showToast(e.getMessage());
            }
        };
        m6.b(new b_2<t2>() {
            @Override
            public void a(t2 state) {
                // Only the exact CONNECTED state stops the VPN; any other state starts it with the
                // chosen code, which is empty before a pick.
                if (state == t2.CONNECTED) {
                    vpnClient.stopVpn(refresh);
                } else {
                    vpnClient.startVpn(MainActivity.this, selectedCountryCode, refresh);
                    // Shows the connecting state until the connection is made.
                    refreshVpnState();
                }
            }

            @Override
            public void a(o e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onAccessDenied() {
        repairText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onServerSelectRequested() {
        startActivityForResult(new Intent(this, RegionChooserDialog.class), SERVER_SELECT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent leaves the current selection
        // as it was.
        if (requestCode == SERVER_SELECT_REQUEST && resultCode == RESULT_OK && data != null) {
            selectedCountryCode = data.getStringExtra("country_code");
            selectedCountryName = data.getStringExtra("country_name");
            selectedServerText.setText(selectedCountryName);
            // With no flag extra the resource id falls back to 0.
            selectedCountryFlag.setImageResource(data.getIntExtra("country_flag", 0));
        }
    }

    @Override
    protected void observeSelectedServer(b_2<String> callback) {
        if (selectedCountryName == null) {
            callback.a(new o("No server selected"));
        } else {
            callback.a(selectedCountryName);
        }
    }

    @Override
    protected void observeLoginState(b_2<Boolean> callback) {
        m6.b().b().b(callback);
    }
}
