// Stand-in for play-services-ads AdView (banner view). No ad network here: nothing ever loads,
// so the listener is never called and the banner keeps whatever visibility the layout gave it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing loads here, so no callback follows. */
    public void loadAd(AdRequest request) {
    }

    /** Never called back, as nothing loads. */
    public void setAdListener(AdListener listener) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
