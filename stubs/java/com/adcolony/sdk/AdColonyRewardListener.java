// Stand-in for the AdColony SDK: told of the reward for a finished view.
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
