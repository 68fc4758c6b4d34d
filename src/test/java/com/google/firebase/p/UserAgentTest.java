package com.google.firebase.p;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

/** Job 15, the user agent (c_2): the libraries as "name/version", one space apart. */
public class UserAgentTest {

    @Test
    public void joinsLibrariesWithSingleSpaces() {
        c_2 twoLibraries = new c_2(new LinkedHashSet<>(Arrays.asList(f_2.a("x", "1"), f_2.a("y", "2"))), d_2.b());
        assertEquals("x/1 y/2", twoLibraries.a());
        assertEquals("", new c_2(Collections.<f_2>emptySet(), d_2.b()).a());
    }
}
