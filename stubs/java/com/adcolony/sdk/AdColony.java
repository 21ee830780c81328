// Stand-in for the AdColony SDK: no network; every request fills at once and every show rewards.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    /** Coins that one finished view rewards. */
    public static int rewardAmount = 100;

    static AdColonyRewardListener rewardListener;

    public static void configure(Activity activity, String appId, String zoneId) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial());
    }
}
