/*
 * Wraps one AdMob full-screen interstitial. The constructor calls init, which creates the ad for
 * the unit id in resources, attaches a listener and starts loading. Checking availability or
 * showing also starts a load whenever no ad is ready. Closing a shown ad is forwarded to the
 * InterstitialListener.
 */
package telrerix.money.cash.advertising.interstitial;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import telrerix.money.cash.R;
import telrerix.money.cash.advertising.InterstitialListener;
import telrerix.money.cash.advertising.base.BaseAdvertising;

public class AdMobIntestitial extends BaseAdvertising {

    InterstitialAd mAdMobInterstitialAd;
    InterstitialListener interstitialListener;
    AdRequest adRequest;


    public AdMobIntestitial(Context context) {
        super(context);
        init();

    }

    private void load() {
        // Skips the request when an ad is already loaded, so repeated calls do not replace a ready
        // ad.
        if (!mAdMobInterstitialAd.isLoaded()) {
            Log.d(TAG, "load: AdMob Interstitial Start Loading...");
            mAdMobInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Calling init again replaces the ad object and drops any ad already loaded in the old one.
     */
    public void init() {
        mAdMobInterstitialAd = new InterstitialAd(getContext());
        mAdMobInterstitialAd.setAdUnitId(getContext().getString(R.string.interstitial_full_screen_ad));
        adRequest = new AdRequest.Builder().build();
        mAdMobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG, "onAdClosed: ");
                // There is no null check, so setInterstitialListener must be called before a shown
                // ad is closed.
                interstitialListener.onClose();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Failures are only logged and no retry is scheduled here, so the next isAvailable
                // or show call is what requests again.
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(TAG, "onAdLeftApplication: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded: ");
            }
        });
        load();
    }

    public boolean isAvailable() {
        load();
        return mAdMobInterstitialAd.isLoaded();
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void show() {
        if (isAvailable()) {
            mAdMobInterstitialAd.show();
        }
    }

}
