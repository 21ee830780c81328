// Stand-in for the AppLovin SDK: no network; a preload fills at once and a show is a finished,
// rewarded view that ends on the main looper right after show returns.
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

    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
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
            rewardListener.userRewardVerified(shown, response);
            displayListener.adHidden(shown);
        });
    }
}
