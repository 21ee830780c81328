// Stand-in for the AdColony SDK: no network; every request fills at once (none while fill is off)
// and every show rewards.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    /** Coins that one finished view rewards. */
    public static int rewardAmount = 100;
    /** Whether a request fills; while not, the listener is told it was not filled. */
    public static boolean fill = true;

    static AdColonyRewardListener rewardListener;

    public static void configure(Activity activity, String appId, String zoneId) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (fill) {
            listener.onRequestFilled(new AdColonyInterstitial());
        } else {
            listener.onRequestNotFilled(new AdColonyZone());
        }
    }
}
