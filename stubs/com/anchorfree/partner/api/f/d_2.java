// Stand-in for the VPN SDK's Country (com.anchorfree.partner.api.f.d_2): a server country code.
package com.anchorfree.partner.api.f;

public class d_2 {

    private final String code;

    public d_2(String code) {
        this.code = code;
    }

    /** The country code. */
    public String a() {
        return code;
    }
}
