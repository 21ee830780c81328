/*
 * Wraps the AppLovin incentivized interstitial as a rewarded video source. init starts the SDK,
 * creates the interstitial for the activity and preloads an ad. The show methods set showType, and
 * mReward for FIX and DOUBLE, then display the ad with the reward and display listeners. Reward
 * verification sets or clears mReward. When the ad is hidden, a grant is made from showType and
 * mReward, and then the next ad is preloaded. isAvailable also caps how many standard shows can
 * happen.
 */
package telrerix.money.cash.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;
import java.util.Map;

import telrerix.money.cash.advertising.RouletteRewardListener;
import telrerix.money.cash.advertising.base.BaseVideoAdvertising;

public class AppLovinVideo extends BaseVideoAdvertising {
    private AppLovinIncentivizedInterstitial myIncent;
    private AppLovinAdRewardListener mAdRewardListener;
    private AppLovinAdLoadListener mAdLoadListener;
    private AppLovinAdDisplayListener mAdDisplayListener;
    private WeakReference<Activity> mActivity;
    private RouletteRewardListener mRouletteRewardListener;
    /**
     * Counts standard shows only. isAvailable allows values up to 5, so after six standard shows
     * every show type is blocked. Nothing shown here resets it.
     */
    private int mCounter = 0;
    /**
     * Set by the caller for FIX and DOUBLE, or by server verification otherwise. A grant in
     * adHidden zeroes it.
     */
    private int mReward = 0;

    public AppLovinVideo(Context context) {
        super(context);
        setDebug(true);
    }


    private void initListeners() {
        mAdLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (isDebug()) {
                    Log.d(TAG, "adReceived: ");
                }
            }

            // Every failed load retries the preload after 30 seconds.
            @Override
            public void failedToReceiveAd(int errorCode) {
                retryLater(() -> myIncent.preload(mAdLoadListener));
                if (isDebug()) {
                    Log.d(TAG, "failedToReceiveAd: ");
                }
            }
        };

        mAdRewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {
                if (isDebug()) {
                    Log.d(TAG, "userDeclinedToViewAd: ");
                }
            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map response) {
                if (isDebug()) {
                    Log.d(TAG, "userOverQuota: ");
                }
            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map response) {
                if (isDebug()) {
                    Log.d(TAG, "userRewardRejected: ");
                }
            }

            @Override
            public void userRewardVerified(AppLovinAd ad, Map response) {
                // FIX and DOUBLE keep the caller's amount. Other types take the server's "amount",
                // parsed as a float and truncated, so "12.7" becomes 12.
                if (showType != ShowType.FIX && showType != ShowType.DOUBLE) {
                    mReward = (int) Float.parseFloat((String) response.get("amount"));
                }
                if (isDebug()) {
                    Log.d(TAG, "userRewardVerified: reward = " + mReward);
                }
            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                // A failed validation zeroes the amount, so adHidden skips the grant even for a
                // caller-set FIX or DOUBLE amount.
                mReward = 0;
                if (isDebug()) {
                    Log.d(TAG, "validationRequestFailed: ");
                }
            }
        };

        mAdDisplayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                if (isDebug()) {
                    Log.d(TAG, "adDisplayed: ");
                }
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // A zero mReward skips the grant and also leaves showType unchanged. A grant zeroes
                // mReward, so a later ad hidden without verification grants nothing.
                if (getRewardListener() != null && mReward != 0) {
                    switch (showType) {
                        case STANDARD:
                            if (getRewardListener() != null) {
                                getRewardListener().onEarnedCoinsNoDialog(mReward);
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
                            }
                            break;
                        case DOUBLE:
                            if (getRewardListener() != null) {
                                getRewardListener().onEarnedCoinsNoDialog(mReward * 2);
                            }
                            break;
                    }
                    showType = ShowType.STANDARD;
                    mReward = 0;
                }

                // Runs after every hide, rewarded or not, so a new ad starts loading for the next
                // show.
                myIncent.preload(mAdLoadListener);
            }
        };
    }

    @Override
    public void doubleRewardShow(int reward) {
        // The amount stored here survives userRewardVerified, and adHidden later doubles it.
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.DOUBLE;
            show();
        }
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            Log.d(TAG, "fixRewardShow: reward = " + reward);
            showType = ShowType.FIX;
            show();
        }
    }

    public void init(Activity activity) {
        isInited = true;
        mActivity = new WeakReference<>(activity);
        initListeners();
        // The SDK is started with the base context, and the interstitial is created from the
        // activity.
        AppLovinSdk.initializeSdk(getContext());
        myIncent = AppLovinIncentivizedInterstitial.create(mActivity.get());
        myIncent.preload(mAdLoadListener);
    }

    public boolean isAvailable() {
        // Both checks must pass. myIncent is only created in init, so this must not be called
        // earlier.
        return mCounter <= 5 && myIncent.isAdReadyToDisplay();
    }

    @Override
    public void setRouletteRewardListener(RouletteRewardListener listener) {
        mRouletteRewardListener = listener;
    }

    public void setWeakReference(WeakReference<Activity> weakReference) {
        mActivity = weakReference;
    }

    public void show() {
        if (isAvailable()) {
            // Checks availability again, so a direct call with no ready ad does nothing.
            myIncent.show(mActivity.get(), mAdRewardListener, null, mAdDisplayListener);
        }
    }

    @Override
    public void spinRewardShow() {
        if (isAvailable()) {
            showType = ShowType.SPIN;
            show();
        }
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            // showType is set after show(), which is harmless because the grant only happens later
            // in adHidden. Only this path counts toward the mCounter cap.
            show();
            showType = ShowType.STANDARD;
            mCounter++;
        }
    }
}
