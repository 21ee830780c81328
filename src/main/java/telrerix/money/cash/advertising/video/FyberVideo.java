/*
 * Requests Fyber rewarded videos and turns a completed view into a reward. The request callback
 * stores the ad Intent when one is available and clears it otherwise. showVideo launches that
 * Intent for a result and drops it, and the host activity passes the result Intent to
 * getRewardVideoResult. That method grants by showType only when the status is CLOSE_FINISHED,
 * posting each grant to the UI thread. isAvailable also starts a request whenever no Intent is
 * held.
 */
package telrerix.money.cash.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;

import java.lang.ref.WeakReference;

import telrerix.money.cash.advertising.base.BaseVideoAdvertising;

public class FyberVideo extends BaseVideoAdvertising {
    private WeakReference<Activity> mWeakReference;
    private Intent rewardedVideoIntent = null;
    private RequestCallback requestCallback;
    /**
     * Amount granted for STANDARD shows.
     */
    private int defaultReward;
    private int reward;

    public FyberVideo(Context context, int defaultReward) {
        super(context);
        this.defaultReward = defaultReward;
        // Built in the constructor so init and isAvailable can request at once, since loadVideo
        // skips requests while the callback is null.
        initListeners();
    }

    private void initListeners() {
        requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                rewardedVideoIntent = intent;
                Log.d(TAG, "Offers are available");
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                rewardedVideoIntent = null;
                Log.d(TAG, "No ad available");
            }

            @Override
            public void onRequestError(RequestError requestError) {
                rewardedVideoIntent = null;
                Log.d(TAG, "Something went wrong with the request: " + requestError.getDescription());
            }
        };
    }

    private void loadVideo() {
        Log.d(TAG, "loadVideo: ");
        // Only requests when no Intent is held. A held ad is never replaced by a new request.
        if (requestCallback != null && rewardedVideoIntent == null) {
            Log.d(TAG, "loadVideo: Load Start");
            RewardedVideoRequester.create(requestCallback).request(getContext());
        }
    }

    private void showVideo() {
        if (rewardedVideoIntent != null) {
            // Result is delivered back through getRewardVideoResult
            mWeakReference.get().startActivityForResult(rewardedVideoIntent, 888);
            // Clearing the Intent lets the next isAvailable call start a fresh request.
            rewardedVideoIntent = null;
        }
    }


    @Override
    public void doubleRewardShow(int reward) {
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            showType = ShowType.FIX;
            this.reward = reward;
            showVideo();
        }
    }

    public void getRewardVideoResult(final Intent intent) {
        // Statuses other than the three below are ignored. showType is not reset after a grant
        // here.
        String engagementResult = intent.getStringExtra("ENGAGEMENT_STATUS");
        switch (engagementResult) {
            case "CLOSE_ABORTED":
                Log.d(TAG, "The video ad was dismissed because the user explicitly closed it");
                break;
            case "CLOSE_FINISHED":
                Log.d(TAG, "The video ad was dismissed because the user completed it");
                switch (showType) {
                    case STANDARD:
                        if (getRewardListener() != null) {
                            // Grants are posted through the stored activity, which must be set and
                            // alive at this point.
                            mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(defaultReward));
                        }
                        break;
                    case SPIN:
                        if (getRouletteRewardListener() != null) {
                            mWeakReference.get().runOnUiThread(() -> getRouletteRewardListener().onEarnSpin());
                        }
                        break;
                    case FIX:
                        if (getRewardListener() != null) {
                            mWeakReference.get().runOnUiThread(() -> {
                                getRewardListener().onEarnedCoinsNoDialog(reward);
                                // FIX clears its amount inside the posted task, after the grant
                                // has read it.
                                reward = 0;
                            });
                        }
                        break;
                    case DOUBLE:
                        if (getRewardListener() != null) {
                            mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(reward * 2));
                            reward = 0;
                        }
                        break;
                }
                break;
            case "ERROR":
                Log.d(TAG, "The video ad was dismissed error during playing");
                break;
        }
    }

    public void init() {
        loadVideo();
    }

    public boolean isAvailable() {
        // Has a side effect: it starts a load when nothing is held. The first call usually returns
        // false until onAdAvailable arrives.
        loadVideo();
        return rewardedVideoIntent != null;
    }

    public void setWeakReference(WeakReference<Activity> weakReference) {
        // The activity used to launch videos and post grants to the UI thread.
        mWeakReference = weakReference;
    }

    @Override
    public void spinRewardShow() {
        if (isAvailable()) {
            showType = ShowType.SPIN;
            showVideo();
        }
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            showVideo();
        }
    }
}
