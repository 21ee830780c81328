// Stand-in for the StartApp SDK: no network; executing answers the listener at once with an ad
// for the loader's placement.
package com.startapp.android.publish.ads.inapp;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.android.publish.common.model.AdPreferences;
import com.startapp.android.publish.common.model.SodaPreferences;

public class OverlayAdTask {
    private final InAppAdLoader loader;
    private final AdEventListener listener;

    public OverlayAdTask(Context context, InAppAdLoader loader, AdPreferences adPreferences,
                         SodaPreferences sodaPreferences, AdEventListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    public void execute() {
        listener.onReceiveAd(new Ad(loader.placement));
    }
}
