/*
 * Loads in-app return ads: the constructor fixes the placement to INAPP_RETURN, each load request
 * runs in a new ReturnAdTask, and the fallback cache lifetime comes from the shared cache
 * configuration instead of the inherited value.
 */
package com.startapp.android.publish.ads.inapp;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.android.publish.cache.CacheConfigManager;
import com.startapp.android.publish.common.model.AdPreferences;
import com.startapp.android.publish.common.model.SodaPreferences;

/**
 * Return loader
 */
public class InAppReturnAdLoader extends InAppAdLoader {

	public InAppReturnAdLoader(Context context) {
		super(context, AdPreferences.Placement.INAPP_RETURN);
	}

	/**
	 * Read from the cache config singleton on every call, so a changed configuration takes effect
	 * on the next lookup with nothing stored in this loader.
	 */
	@Override
	protected long getFallbackAdCacheTtl() {
		return CacheConfigManager.getInstance().getConfig().getReturnAdCacheTTL();
	}
	
	@Override
	protected void loadAds(AdPreferences adPreferences, SodaPreferences sodaPreferences, AdEventListener listener) {
		// Each request gets its own task with this loader, its preferences and its listener,
		// started as soon as it is built.
		ReturnAdTask returnAdTask = new ReturnAdTask(context, this, adPreferences, sodaPreferences, listener);
		returnAdTask.execute();
	}

}
