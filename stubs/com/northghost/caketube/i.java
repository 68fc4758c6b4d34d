// Stand-in for the VPN SDK's OpenVPN transport factory (com.northghost.caketube.i).
package com.northghost.caketube;

import com.anchorfree.sdk.l6;

public final class i {

    private i() {
    }

    /** The OpenVPN-over-TCP transport. */
    public static l6 a() {
        return new l6() { };
    }

    /** The OpenVPN-over-UDP transport. */
    public static l6 b() {
        return new l6() { };
    }
}
