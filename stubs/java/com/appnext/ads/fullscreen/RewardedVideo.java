// Stand-in for the Appnext SDK: no network; a load fills at once and a show uses the ad up.
package com.appnext.ads.fullscreen;

import android.content.Context;

public class RewardedVideo {
    private boolean loaded;

    public RewardedVideo(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        loaded = false;
    }
}
