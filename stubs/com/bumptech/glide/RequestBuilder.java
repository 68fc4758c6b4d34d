package com.bumptech.glide;

import android.widget.ImageView;

/** Stand-in for Glide's RequestBuilder: a drawable resource for an ImageView. */
public class RequestBuilder {
    private Integer drawableRes;

    public RequestBuilder load(Integer drawableRes) {
        this.drawableRes = drawableRes;
        return this;
    }

    public void into(ImageView view) {
        if (drawableRes != null) {
            view.setImageResource(drawableRes);
        }
    }
}
