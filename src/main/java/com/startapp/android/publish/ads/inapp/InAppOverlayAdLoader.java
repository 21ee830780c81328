/*
 * Loads in-app overlay ads: the constructor fixes the placement to INAPP_OVERLAY, and each load
 * request is handed to a new OverlayAdTask that is started right away.
 */
package com.startapp.android.publish.ads.inapp;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.android.publish.common.model.AdPreferences;
import com.startapp.android.publish.common.model.SodaPreferences;

/**
 * Overlay loader
 */
public class InAppOverlayAdLoader extends InAppAdLoader {

    public InAppOverlayAdLoader(Context context) {
        super(context, AdPreferences.Placement.INAPP_OVERLAY);
    }

    @Override
    public void loadAds(AdPreferences adPreferences, SodaPreferences sodaPreferences, AdEventListener listener) {
        // A new task is built on every call, carrying this loader, both preference objects and the
        // listener for that one request.
        OverlayAdTask overlayAdTask = new OverlayAdTask(context, this, adPreferences, sodaPreferences, listener);
        overlayAdTask.execute();
    }

}
