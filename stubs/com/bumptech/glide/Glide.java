package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide: loads drawable resources into ImageViews. */
public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
