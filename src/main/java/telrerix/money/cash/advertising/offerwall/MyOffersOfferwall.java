/*
 * Registers a reward callback with the static Manager, then initialises Manager with the app ID
 * and user ID. show() hands straight to Manager. onPause and onResume forward to Manager only
 * after init() has set isInited.
 */
package telrerix.money.cash.advertising.offerwall;

import android.app.Activity;
import android.content.Context;

import com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Listener;
import com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Manager;
import com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Models.Reward;

import java.lang.ref.WeakReference;
import java.util.List;

import telrerix.money.cash.advertising.base.BaseAdvertising;

public class MyOffersOfferwall extends BaseAdvertising {
    private final String mAppID;
    private WeakReference<Activity> mWeakReference;

    public MyOffersOfferwall(Context context, String appID) {
        super(context);
        this.mAppID = appID;
    }

    private void initListeners() {
        Manager.setRewardListener(new Listener() {
            @Override
            public void onRewarded(List rewards) {
                // An empty list sends no dialog. Otherwise the amounts are summed into a single
                // dialog: rewards of 5 and 20 give one dialog for 25 coins.
                if (!rewards.isEmpty()) {
                    int earnedCoins = 0;
                    // The callback supplies a raw List, which is cast to List<Reward>; any element
                    // that is not a Reward throws ClassCastException inside the loop.
                    for (Reward reward : (List<Reward>) rewards) {
                        earnedCoins += reward.amount;
                    }
                    if (getRewardListener() != null) {
                        getRewardListener().onEarnedCoinsDialog(earnedCoins);
                    }
                }
            }
        });
    }

    public void init() {
        isInited = true;
        initListeners();
        Manager.init(getContext(), mAppID, getUserID());
    }

    public boolean isAvailable() {
        // Always reports true, whether or not Manager has an offer to show.
        return true;
    }

    // overridden methods

    @Override
    public void onPause() {
        super.onPause();

        // This guard keeps Manager from being called before init(); super.onPause() runs either
        // way.
        if (isInited) {
            Manager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isInited) {
            Manager.onResume(getContext());
        }
    }

    // setters

    public void setWeakReference(WeakReference<Activity> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }

    // methods

    public void show() {
        Manager.showOfferWall();
    }
}
