package com.squareup.picasso;

/** Stand-in for Picasso: loads images from URLs. */
public class t {
    private static final t INSTANCE = new t();

    /** get. */
    public static t b() {
        return INSTANCE;
    }

    /** load. */
    public RequestCreator a(String url) {
        return new RequestCreator(url);
    }
}
