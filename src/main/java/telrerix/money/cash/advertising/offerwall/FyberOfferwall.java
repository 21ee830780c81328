/*
 * Starts an offerwall SDK session, stores the offerwall Intent the SDK returns, and launches that
 * Intent when asked. init(Activity) starts the SDK with the user ID and security token. It then
 * calls initListeners(), which builds the offer callback and sends a one-off virtual-currency
 * request; any non-zero coin delta goes to the reward listener. The offerwall request is sent
 * last, with closeOnRedirect. Its callback sets mOfferwallIntent on success and clears it on
 * either failure path. isAvailable() and show() read only that field, so show() does nothing until
 * the request has answered.
 */
package telrerix.money.cash.advertising.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;

import java.lang.ref.WeakReference;

import telrerix.money.cash.advertising.base.BaseAdvertising;

public class FyberOfferwall extends BaseAdvertising {
    private final String mSecurityToken;
    private WeakReference<Activity> mActivity;
    private String mAppID;
    private RequestCallback mRequestCallback;
    /**
     * Null until onAdAvailable runs, and null again after any later miss or request error; it is
     * the only state isAvailable() checks.
     */
    private Intent mOfferwallIntent;

    public FyberOfferwall(Context context, String appID, String securityToken) {
        super(context);
        this.mAppID = appID;
        this.mSecurityToken = securityToken;
    }

    private void initListeners() {
        mRequestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                // FLAG_ACTIVITY_NEW_TASK is needed because show() starts this Intent from
                // getContext() rather than from an Activity; addFlags returns the same Intent, so
                // the assignment stores the flagged one.
                mOfferwallIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (isDebug()) {
                    Log.d(TAG, "onAdAvailable: ");
                }
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                mOfferwallIntent = null;

                if (isDebug()) {
                    Log.d(TAG, "onAdNotAvailable: ");
                }
            }

            @Override
            public void onRequestError(RequestError requestError) {
                mOfferwallIntent = null;

                if (isDebug()) {
                    Log.d(TAG, "onRequestError: " + requestError);
                }
            }
        };

        VirtualCurrencyRequester.create(new VirtualCurrencyCallback() {
            @Override
            public void onError(VirtualCurrencyErrorResponse errorResponse) {
                if (isDebug()) {
                    Log.d(TAG, "onError: " + errorResponse);
                }
            }

            @Override
            public void onRequestError(RequestError requestError) {
                if (isDebug()) {
                    Log.d(TAG, "onRequestError: " + requestError);
                }
            }

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                // The cast truncates any fractional delta; a delta of 12.7 becomes 12 coins.
                int deltaOfCoins = (int) virtualCurrencyResponse.getDeltaOfCoins();

                // A zero delta means nothing was earned since the last check, so no dialog is
                // shown; a missing reward listener also skips the dialog.
                if (deltaOfCoins != 0 && getRewardListener() != null) {
                    getRewardListener().onEarnedCoinsDialog(deltaOfCoins);
                }
                if (isDebug()) {
                    Log.d(TAG, "onSuccess: ");
                }
            }
        }).request(getContext());
    }

    public void init(Activity activity) {
        isInited = true;
        // Only a weak reference is kept, and get() is read straight away while the caller still
        // holds the Activity.
        mActivity = new WeakReference<Activity>(activity);

        // The SDK is started first, since initListeners() sends the virtual-currency request.
        Fyber.with(mAppID, mActivity.get())
                .withUserId(getUserID())
                .withSecurityToken(mSecurityToken)
                .start();

        // This must come before the offerwall request below, which is created with
        // mRequestCallback and would receive null if the listeners were not built yet.
        initListeners();

        // The result arrives later through mRequestCallback, not as a return value, so
        // isAvailable() stays false until the SDK answers.
        OfferWallRequester.create(mRequestCallback)
                .closeOnRedirect(true)
                .request(getContext().getApplicationContext());
    }

    public boolean isAvailable() {
        return mOfferwallIntent != null;
    }

    // setters

    public void setWeakReference(WeakReference<Activity> mActivity) {
        this.mActivity = mActivity;
    }

    // methods

    public void show() {
        // When no Intent is cached this does nothing and reports nothing, so callers that need to
        // react should check isAvailable() first.
        if (isAvailable()) {
            getContext().startActivity(mOfferwallIntent);
        }
    }
}
