package com.bumptech.glide;

/** Stand-in for Glide's RequestManager. */
public class RequestManager {

    /** A GIF shows as the drawable resource (its first frame). */
    public RequestBuilder asGif() {
        return new RequestBuilder();
    }

    public RequestBuilder load(Integer drawableRes) {
        return new RequestBuilder().load(drawableRes);
    }
}
