// Stand-in for the VPN SDK's TransportConfig (l6): a named VPN transport.
package com.anchorfree.sdk;

public abstract class l6 {

    private final String name;

    protected l6(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
