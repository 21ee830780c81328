// Stand-in for the AdColony SDK: a filled ad; showing it is a finished view that rewards at once.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    public void show() {
        AdColony.rewardListener.onReward(new AdColonyReward(AdColony.rewardAmount));
    }
}
