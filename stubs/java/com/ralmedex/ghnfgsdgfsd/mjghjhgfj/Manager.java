// Stand-in for the MyOffers SDK: no network; showing the offer wall credits one reward of
// Manager.rewardAmount through the listener at once.
package com.ralmedex.ghnfgsdgfsd.mjghjhgfj;

import android.content.Context;

import com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Models.Reward;

import java.util.Collections;

public class Manager {
    /** Coins that one offer wall visit credits. */
    public static int rewardAmount = 100;

    private static Listener rewardListener;

    public static void setRewardListener(Listener listener) {
        rewardListener = listener;
    }

    public static void init(Context context, String appId, String userId) {
    }

    public static void onPause() {
    }

    public static void onResume(Context context) {
    }

    public static void showOfferWall() {
        Reward reward = new Reward();
        reward.amount = rewardAmount;
        rewardListener.onRewarded(Collections.singletonList(reward));
    }
}
