// Stand-in for the NativeX SDK: one redeemed reward.
package com.nativex.monetization.business.reward;

public class Reward {
    private final int amount;

    public Reward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
