/*
 * Wraps the AdColony SDK as a rewarded video source for the app's reward flows. init builds the
 * listeners, configures the SDK, registers the reward listener and requests the first ad. A filled
 * ad is held in mAdColonyInterstitial, and isAvailable reports whether one is held. Each show
 * method sets showType, and mReward for FIX and DOUBLE, before show() plays the held ad, drops it
 * and requests the next. The reward callback reads showType to choose what to grant, then resets
 * it to STANDARD. Before init nothing is held, so every show method only logs.
 */
package telrerix.money.cash.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;

import java.lang.ref.WeakReference;

import telrerix.money.cash.advertising.RouletteRewardListener;
import telrerix.money.cash.advertising.base.BaseVideoAdvertising;

public class AdColonyVideo extends BaseVideoAdvertising {
    private String mAppID;
    /**
     * Used by configure and by every interstitial request, including the retries.
     */
    private String mZoneID;
    /**
     * The ad between fill and show. Null means none is ready, and show() sets it back to null.
     */
    private AdColonyInterstitial mAdColonyInterstitial;
    private AdColonyInterstitialListener mAdColonyInterstitialListener;
    private AdColonyRewardListener mAdColonyRewardListener;
    private WeakReference<Activity> mActivity;
    private RouletteRewardListener mRouletteRewardListener;
    /**
     * Caller's amount for FIX and DOUBLE. It is cleared only when a reward listener received the
     * grant.
     */
    private int mReward = 0;

    public AdColonyVideo(Context context, String appID, String zoneID) {
        super(context);
        mAppID = appID;
        mZoneID = zoneID;
        setDebug(true);
    }

    /**
     * Must run before configure and requestInterstitial in init, since both are handed these
     * listeners.
     */
    private void initListeners() {
        mAdColonyInterstitialListener = new AdColonyInterstitialListener() {

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                mAdColonyInterstitial = ad;
                if (isDebug()) Log.d(TAG, "onRequestFilled");
            }

            // An unfilled request is made again after 30 seconds.
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                retryLater(() -> AdColony.requestInterstitial(mZoneID, this));
                if (isDebug()) Log.d(TAG, "onRequestNotFilled");
            }
        };

        // STANDARD grants the SDK's own amount, while FIX and DOUBLE use the stored mReward. For
        // example, doubleRewardShow(50) later grants 100.
        mAdColonyRewardListener = reward -> {
            if (isDebug()) {
                Log.d(TAG, "onReward. Type:" + showType.name());
            }
            switch (showType) {
                case STANDARD:
                    if (getRewardListener() != null) {
                        getRewardListener().onEarnedCoinsNoDialog(reward.getRewardAmount());
                    }
                    break;
                case SPIN:
                    if (mRouletteRewardListener != null) {
                        mRouletteRewardListener.onEarnSpin();
                    }
                    break;
                case FIX:
                    if (getRewardListener() != null) {
                        getRewardListener().onEarnedCoinsNoDialog(mReward);
                        mReward = 0;
                    }
                    break;
                case DOUBLE:
                    if (getRewardListener() != null) {
                        getRewardListener().onEarnedCoinsNoDialog(mReward * 2);
                        mReward = 0;
                    }
                    break;
            }
            // Resetting here means the next reward counts as STANDARD unless a show method sets
            // another type first.
            showType = ShowType.STANDARD;
        };
    }

    /**
     * Needs a held ad, so callers check isAvailable first. Clearing the field makes isAvailable
     * false until the new request is filled.
     */
    private void show() {
        mAdColonyInterstitial.show();
        mAdColonyInterstitial = null;
        AdColony.requestInterstitial(mZoneID, mAdColonyInterstitialListener);
    }

    @Override
    public void doubleRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.DOUBLE;
            show();
        }
        // Logs the doubled amount even when no ad was available and nothing was shown.
        Log.d(TAG, "doubleRewardShow. Reward:" + reward * 2);
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.FIX;
            show();
        }
        Log.d(TAG, "fixRewardShow. Reward:" + reward);
    }

    public void init(Activity activity) {
        isInited = true;
        mActivity = new WeakReference<>(activity);
        initListeners();

        // The reference was created one line above from a live activity, so get() is not null
        // here.
        AdColony.configure(mActivity.get(), mAppID, mZoneID);
        AdColony.setRewardListener(mAdColonyRewardListener);
        AdColony.requestInterstitial(mZoneID, mAdColonyInterstitialListener);

        if (isDebug()) {
            Log.d(TAG, "init: " + activity.getClass().getName());
        }
    }

    public boolean isAvailable() {
        return mAdColonyInterstitial != null;
    }

    @Override
    public void setRouletteRewardListener(RouletteRewardListener listener) {
        mRouletteRewardListener = listener;
    }

    /**
     * In this class the activity reference is only read in init, so a later replacement affects
     * nothing here.
     */
    public void setWeakReference(WeakReference<Activity> weakReference) {
        mActivity = weakReference;
    }

    @Override
    public void spinRewardShow() {
        if (isAvailable()) {
            showType = ShowType.SPIN;
            show();
        }
        Log.d(TAG, "spinRewardShow");
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            show();
        }
        Log.d(TAG, "standardShow");
    }
}
