/*
 * Drives one offerwall placement through session, fetch and show steps with NativeX's
 * MonetizationManager. init(Activity) only stores the Activity and builds three listeners. The
 * session is created in onResume, which also installs the reward listener. When a session
 * succeeds, an ad for Store_Open is fetched. The ad-event listener fetches again after the ad is
 * dismissed, fails or expires, which keeps an ad ready for isAvailable() and show(). Redeemed
 * rewards are summed into a single earned-coins dialog.
 */
package telrerix.money.cash.advertising.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.lang.ref.WeakReference;

import telrerix.money.cash.advertising.base.BaseAdvertising;

public class NativexOfferwall extends BaseAdvertising {
    private String mAppKey;
    private NativeXAdPlacement mAdPlacement;

    private SessionListener mSessionListener;
    private RewardListener mRewardListener;
    private OnAdEventV2 nativexOnAdEventListener;

    private WeakReference<Activity> mActivity;

    public NativexOfferwall(Context context, String appKey, NativeXAdPlacement adPlacement) {
        super(context);
        this.mAppKey = appKey;
        this.mAdPlacement = adPlacement;
    }

    private void initListeners() {
        mSessionListener = new SessionListener() {
            @Override
            public void createSessionCompleted(boolean success, boolean haveCachedClick, String error) {
                if (success) {
                    // nativexOnAdEventListener is read when this callback runs, which is after
                    // initListeners() has finished assigning it below.
                    MonetizationManager.fetchAd(mActivity.get(), NativeXAdPlacement.Store_Open, nativexOnAdEventListener);
                } else {
                    // A failed session fetches nothing, so isAvailable() stays false until a later
                    // onResume creates a new session.
                    Log.d(TAG, ": error");
                }
            }
        };

        mRewardListener = new RewardListener() {
            @Override
            public void onRedeem(RedeemRewardData redeemRewardData) {
                Reward[] rewards = redeemRewardData.getRewards();
                // Amounts are added across one redeem: rewards of 10 and 15 give a single dialog
                // for 25 coins, and an empty array still reports 0.
                int earnedCoins = 0;
                for (Reward reward : rewards) {
                    earnedCoins += reward.getAmount();
                }
                getRewardListener().onEarnedCoinsDialog(earnedCoins);
            }
        };

        nativexOnAdEventListener = new OnAdEventV2() {
            @Override
            public void onEvent(AdEvent adEvent, AdInfo adInfo, String s) {
                // Each of the three cases below requests a fresh ad for the same placement, so one
                // is ready for the next show; all other events are ignored.
                switch (adEvent) {
                    case DISMISSED:
                        MonetizationManager.fetchAd(mActivity.get(), NativeXAdPlacement.Store_Open, nativexOnAdEventListener);
                        break;
                    case ERROR:
                        MonetizationManager.fetchAd(mActivity.get(), NativeXAdPlacement.Store_Open, nativexOnAdEventListener);
                        break;
                    case EXPIRED:
                        MonetizationManager.fetchAd(mActivity.get(), NativeXAdPlacement.Store_Open, nativexOnAdEventListener);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * This does not start the session; onResume does that and reads mActivity, so init() must run
     * before the first onResume.
     */
    public void init(Activity activity) {
        isInited = true;
        mActivity = new WeakReference<Activity>(activity);

        initListeners();
    }

    public boolean isAvailable() {
        return MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open);
    }

    // overridden methods

    @Override
    public void onResume() {
        super.onResume();

        // The reward listener is installed again on every resume, before the session is requested.
        MonetizationManager.setRewardListener(mRewardListener);
        // A new session is requested on every resume, and each successful one triggers another
        // fetch through mSessionListener.
        MonetizationManager.createSession(mActivity.get().getApplicationContext(), mAppKey, mSessionListener);
    }

    // setters

    public void setWeakReference(WeakReference<Activity> mActivity) {
        this.mActivity = mActivity;
    }

    // methods

    public void show() {
        if (isAvailable()) {
            // The null argument passes no show listener; reloading after the ad closes is handled
            // by the DISMISSED case.
            MonetizationManager.showReadyAd(mActivity.get(), NativeXAdPlacement.Store_Open, null);
        }
    }
}
