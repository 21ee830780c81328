// Stand-in for the AdColony SDK: the reward of a finished view.
package com.adcolony.sdk;

public class AdColonyReward {
    private final int rewardAmount;

    public AdColonyReward(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
