// Stand-in for the VPN SDK's Hydra transport factory (c5).
package com.anchorfree.sdk;

public final class c5 {

    private c5() {
    }

    /** The "hydra" transport. */
    public static l6 a() {
        return new l6() { };
    }
}
