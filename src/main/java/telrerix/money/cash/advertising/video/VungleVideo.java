/*
 * Wraps the Vungle publisher SDK singleton as a rewarded video source. A caller stores a weak
 * activity reference and calls init once. It then calls one of the show methods, each of which
 * checks that an ad is playable, records the reward kind in showType (and, for FIX and DOUBLE, the
 * coin amount in mReward) and plays the ad. When the SDK reports the end of the ad, the single
 * registered listener reads that shared showType and mReward to pick which callback to post to the
 * activity's UI thread, then resets them. Pause and resume reach the SDK only after init has run.
 */
package telrerix.money.cash.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.lang.ref.WeakReference;

import telrerix.money.cash.advertising.RouletteRewardListener;
import telrerix.money.cash.advertising.base.BaseVideoAdvertising;

public class VungleVideo extends BaseVideoAdvertising {
    /**
     * Activity whose UI thread receives every reward callback; it must be set through
     * setWeakReference before a rewarded ad ends, because onAdEnd posts through get().
     */
    private WeakReference<Activity> mWeakReference;
    private RouletteRewardListener mRouletteRewardListener;
    private String mAppID;
    /**
     * Coins paid for a STANDARD view, fixed at construction.
     */
    private int mDefaultReward;
    private EventListener mEventListener;
    /**
     * Amount pending for a FIX or DOUBLE show; set just before playAd and put back to 0 inside the
     * posted runnable after it is paid.
     */
    private int mReward = 0;

    public VungleVideo(Context context, String appID, int defaultReward) {
        super(context);
        mAppID = appID;
        mDefaultReward = defaultReward;
        setDebug(true);
    }

    /**
     * Builds the one listener that init registers; it has to run before setEventListeners, or a
     * null listener would be registered.
     */
    private void initListeners() {
        mEventListener = new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                if (wasSuccessfulView) {
                    // showType was chosen by the show method before playAd. STANDARD pays
                    // mDefaultReward, SPIN notifies the roulette listener, FIX pays mReward, and
                    // DOUBLE pays twice mReward, so doubleRewardShow(50) pays 100.
                    switch (showType) {
                        case STANDARD:
                            if (getRewardListener() != null) {
                                mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(mDefaultReward));
                            }
                            break;
                        case SPIN:
                            if (mRouletteRewardListener != null) {
                                mWeakReference.get().runOnUiThread(() -> mRouletteRewardListener.onEarnSpin());
                            }
                            break;
                        case FIX:
                            if (getRewardListener() != null) {
                                mWeakReference.get().runOnUiThread(() -> {
                                    getRewardListener().onEarnedCoinsNoDialog(mReward);
                                    // Clearing the amount after paying keeps a later show from
                                    // paying it again; the next FIX or DOUBLE sets its own value
                                    // first.
                                    mReward = 0;
                                });
                            }
                            break;
                        case DOUBLE:
                            if (getRewardListener() != null) {
                                mWeakReference.get().runOnUiThread(() -> {
                                    getRewardListener().onEarnedCoinsNoDialog(mReward * 2);
                                    mReward = 0;
                                });
                            }
                            break;
                    }
                    // showType is read above before this reset, so the posted runnables are
                    // unaffected; the reset means a bare show() pays as STANDARD.
                    showType = ShowType.STANDARD;
                } else {
                    // An unfinished view still pays the fixed amount for FIX only; STANDARD, SPIN
                    // and DOUBLE pay nothing, and showType keeps its value.
                    if (showType == ShowType.FIX) {
                        Log.d("doubleDebug", "onAdEnd:Canceled ");
                        if (getRewardListener() != null) {
                            mWeakReference.get().runOnUiThread(() -> {
                                getRewardListener().onEarnedCoinsNoDialog(mReward);
                                mReward = 0;
                            });
                            // If onAdEnd runs on the UI thread, runOnUiThread runs the runnable at
                            // once and this logs 0; from another thread it logs whatever mReward
                            // holds before the post runs.
                            Log.d("doubleDebug", "onAdEnd:Canceled mReward = " + mReward);
                        }
                    }
                }
            }

            @Override
            public void onAdPlayableChanged(boolean playable) {
                // This and the other remaining callbacks only log, and only when isDebug() is
                // true.
                if (isDebug()) {
                    Log.d(TAG, "onAdPlayableChanged");
                }
            }

            @Override
            public void onAdStart() {
                if (isDebug()) {
                    Log.d(TAG, "onAdStart");
                }
            }

            @Override
            public void onAdUnavailable(String s) {
                if (isDebug()) {
                    Log.d(TAG, "onAdUnavailable");
                }
            }

            @Override
            public void onVideoView(boolean b, int i, int i1) {
                if (isDebug()) {
                    Log.d(TAG, "onVideoView");
                }
            }
        };

    }

    @Override
    public void doubleRewardShow(int reward) {
        // When no ad is playable nothing is stored and no callback follows, so the caller gets no
        // reward from this class.
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.DOUBLE;
            show();
        }
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            Log.d("doubleDebug", "fixRewardShow: reward" + reward);
            mReward = reward;
            showType = ShowType.FIX;
            show();
        }
    }

    /**
     * isInited is set first so onPause and onResume start forwarding; the listener is built before
     * it is handed to the SDK.
     */
    public void init() {
        isInited = true;
        initListeners();
        VunglePub.getInstance().init(getContext(), mAppID);
        VunglePub.getInstance().setEventListeners(mEventListener);
    }

    public boolean isAvailable() {
        return VunglePub.getInstance().isAdPlayable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips the SDK until init has run, so pausing before init does not touch VunglePub.
        if (isInited) {
            VunglePub.getInstance().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInited) {
            VunglePub.getInstance().onResume();
        }
    }

    @Override
    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        mRouletteRewardListener = rouletteRewardListener;
    }

    public void setWeakReference(WeakReference<Activity> weakReference) {
        mWeakReference = weakReference;
    }

    /**
     * Plays without checking availability or setting showType, so a direct call is paid according
     * to whatever showType last held.
     */
    public void show() {
        VunglePub.getInstance().playAd();
    }

    @Override
    public void spinRewardShow() {
        // mReward is left as it is, since a spin pays no coins here.
        if (isAvailable()) {
            showType = ShowType.SPIN;
            show();
        }
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            show();
        }
    }
}
