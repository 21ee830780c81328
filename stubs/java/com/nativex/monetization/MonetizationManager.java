// Stand-in for the NativeX SDK: no network; a session opens at once, a fetch is ready at once, and
// a show is dismissed at once and redeems MonetizationManager.rewardAmount.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class MonetizationManager {
    /** Coins that one shown ad redeems. */
    public static int rewardAmount = 100;

    private static final Map<NativeXAdPlacement, OnAdEventV2> readyAds = new HashMap<>();
    private static RewardListener rewardListener;

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    /**
     * The context and app key are ignored and the session always reports success, while the
     * NativeX SDK checks that key with its server.
     */
    public static void createSession(Context context, String appKey, SessionListener listener) {
        listener.createSessionCompleted(true, false, null);
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        readyAds.put(placement, listener);
        listener.onEvent(AdEvent.FETCHED, new AdInfo(), "");
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return readyAds.containsKey(placement);
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        OnAdEventV2 fetchListener = readyAds.remove(placement);
        OnAdEventV2 events = listener != null ? listener : fetchListener;
        AdInfo adInfo = new AdInfo();
        events.onEvent(AdEvent.DISPLAYED, adInfo, "");
        events.onEvent(AdEvent.DISMISSED, adInfo, "");
        rewardListener.onRedeem(new RedeemRewardData(new Reward[]{new Reward(rewardAmount)}));
    }
}
