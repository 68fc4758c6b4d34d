// Stand-in for the VPN SDK's AvailableCountries (com.anchorfree.partner.api.i.a_2).
package com.anchorfree.partner.api.i;

import com.anchorfree.partner.api.f.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

    private final List<d_2> countries;

    public a_2(List<d_2> countries) {
        this.countries = Collections.unmodifiableList(new ArrayList<>(countries));
    }

    /** The countries. */
    public List<d_2> a() {
        return countries;
    }
}
