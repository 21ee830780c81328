// Stand-in for the StartApp SDK: the base of the in-app loaders; it holds the context and the
// placement that its tasks load for.
package com.startapp.android.publish.ads.inapp;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.android.publish.common.model.AdPreferences;
import com.startapp.android.publish.common.model.SodaPreferences;

public abstract class InAppAdLoader {
    /** TTL in milliseconds of a cached ad when the loader names no other. */
    private static final long DEFAULT_AD_CACHE_TTL = 3600000L;

    protected Context context;
    protected AdPreferences.Placement placement;

    public InAppAdLoader(Context context, AdPreferences.Placement placement) {
        this.context = context;
        this.placement = placement;
    }

    protected long getFallbackAdCacheTtl() {
        return DEFAULT_AD_CACHE_TTL;
    }

    protected abstract void loadAds(AdPreferences adPreferences, SodaPreferences sodaPreferences, AdEventListener listener);
}
