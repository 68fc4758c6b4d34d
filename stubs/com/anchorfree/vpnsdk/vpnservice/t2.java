// Stand-in for the VPN SDK's VPNState (t2).
package com.anchorfree.vpnsdk.vpnservice;

public enum t2 {
    IDLE,
    CONNECTED,
    PAUSED,
    CONNECTING_VPN,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS
}
