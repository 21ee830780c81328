/*
 * Loads an AdMob banner into a view handed over later through init, not through the constructor.
 */
package telrerix.money.cash.advertising.banner;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import telrerix.money.cash.advertising.base.BaseAdvertising;
import telrerix.money.cash.utils.Utils;

public class AdMobBanner extends BaseAdvertising {
    private AdView mAdMobAdView;

    public AdMobBanner(Context context) {
        super(context);
    }

    public void init(AdView adMobAdView) {
        mAdMobAdView = adMobAdView;
        // Marks the emulator and this device's id as test devices, so requests from them get test
        // ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(Utils.getDeviceID(getContext())).build();
        mAdMobAdView.loadAd(adRequest);
        Log.d(TAG, "init: AdMobBanner");
    }

}
