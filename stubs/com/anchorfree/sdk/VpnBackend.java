// Stand-in for the VPN SDK's backend (reached as o6.b()): in-memory login that always succeeds,
// and the server countries listed in system property "vpn.countries" (comma list); while that is
// unset, the list request fails as it does with no network.
package com.anchorfree.sdk;

import c.a.i.m.b_2;
import c.a.i.p.o;

import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.a_2;

import java.util.ArrayList;
import java.util.List;

public class VpnBackend {

    /** Remembered while the process lives. */
    private static volatile boolean loggedIn;

    VpnBackend() {
    }

    /** isLoggedIn. */
    public boolean b() {
        return loggedIn;
    }

    /** isLoggedIn, reported at once. */
    public void b(b_2<Boolean> callback) {
        callback.a(loggedIn);
    }

    /** The countries of system property "vpn.countries", reported at once (an error when unset). */
    public void c(b_2<a_2> callback) {
        List<d_2> countries = new ArrayList<>();
        String codes = System.getProperty("vpn.countries");
        if (codes == null) {
            callback.a(new o("Server list unreachable"));
            return;
        }
        for (String code : codes.split(",")) {
            if (!code.trim().isEmpty()) {
                countries.add(new d_2(code.trim()));
            }
        }
        callback.a(new a_2(countries));
    }

    /** Logs in; always succeeds and reports true at once. */
    public void login(b_2<Boolean> callback) {
        loggedIn = true;
        callback.a(Boolean.TRUE);
    }

    public void logout() {
        loggedIn = false;
    }
}
