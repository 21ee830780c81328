/*
 * Checks the two in-app loaders: loadAds must pass an ad carrying the loader's own placement to
 * the listener, and the fallback cache TTL comes either from the shared cache config or from a
 * fixed default.
 */
package com.startapp.android.publish.ads.inapp;

import static org.junit.Assert.*;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.cache.CacheConfigManager;
import com.startapp.android.publish.common.model.AdPreferences;
import com.startapp.android.publish.common.model.AdPreferences.Placement;
import com.startapp.android.publish.common.model.SodaPreferences;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class InAppAdLoaderTest {

    // Each loader loads through its task, which answers the listener for the loader's placement.
    @Test
    public void loadersAnswerTheListenerForTheirPlacement() {
        AtomicReference<Ad> ad = new AtomicReference<>();
        // The loaders are built with a null argument, and ad::set only records the last ad.
        // ad.get() is read at once, so the listener has to be answered before loadAds returns.
        new InAppOverlayAdLoader(null).loadAds(new AdPreferences(), new SodaPreferences(), ad::set);
        assertEquals(Placement.INAPP_OVERLAY, ad.get().getPlacement());
        new InAppReturnAdLoader(null).loadAds(new AdPreferences(), new SodaPreferences(), ad::set);
        assertEquals(Placement.INAPP_RETURN, ad.get().getPlacement());
    }

    // The return loader's TTL is the cache config's, read on each call; the overlay loader keeps the default.
    @Test
    public void returnLoaderTtlComesFromCacheConfig() {
        // The config is a process-wide singleton, so the test changes it in place and puts the old
        // value back in finally. Otherwise other tests would see the changed value.
        CacheConfigManager.Config config = CacheConfigManager.getInstance().getConfig();
        long saved = config.returnAdCacheTTL;
        try {
            InAppReturnAdLoader loader = new InAppReturnAdLoader(null);
            config.returnAdCacheTTL = 123_456L;
            // Setting two values one after the other on the same loader shows that the TTL is read
            // on each call and is not copied at construction.
            assertEquals(123_456L, loader.getFallbackAdCacheTtl());
            config.returnAdCacheTTL = 7_000L;
            assertEquals(7_000L, loader.getFallbackAdCacheTtl());
            // 3_600_000 is 60 × 60 × 1000, and the overlay loader does not change it when the
            // return TTL changes.
            assertEquals(3_600_000L, new InAppOverlayAdLoader(null).getFallbackAdCacheTtl());
        } finally {
            config.returnAdCacheTTL = saved;
        }
    }
}
