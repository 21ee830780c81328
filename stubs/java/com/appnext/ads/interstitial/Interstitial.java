// Stand-in for the Appnext SDK: no network; a load fills at once.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
