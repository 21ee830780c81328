// Stand-in for the AppLovin SDK: no network; a preload fills at once (or fails while fill is off)
// and a show is a view, rewarded when watched, that ends on the main looper right after show
// returns.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
    /** Coins that one finished view rewards, reported as the "amount" of the verified reward. */
    public static int rewardAmount = 100;
    /** Whether a preload fills; while not, it reports failedToReceiveAd. */
    public static boolean fill = true;
    /** Whether a shown ad is watched to the end; one closed early is hidden unverified. */
    public static boolean watched = true;

    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        if (!fill) {
            listener.failedToReceiveAd(204);
            return;
        }
        ad = new AppLovinAd();
        listener.adReceived(ad);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd shown = ad;
        ad = null;
        displayListener.adDisplayed(shown);
        // A watched ad ends after show has returned, so the caller's code after show runs first.
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> response = new HashMap<>();
            response.put("amount", String.valueOf(rewardAmount));
            if (watched) {
                rewardListener.userRewardVerified(shown, response);
            }
            displayListener.adHidden(shown);
        });
    }
}
