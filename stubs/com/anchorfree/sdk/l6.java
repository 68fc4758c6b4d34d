// Stand-in for the VPN SDK's TransportConfig (l6): a VPN transport.
package com.anchorfree.sdk;

public abstract class l6 {
}
