/*
 * Connects to Tapjoy with the user ID, requests the content of one named placement, and turns the
 * user's Tapjoy currency balance into in-app coins. init(Activity) builds the listeners and sets
 * the connect flags. It then either connects or, when Tapjoy is already connected, calls the
 * success callback directly. Connect success creates mTJPlacement and requests its content;
 * connect failure schedules another connect through retryLater. On each resume after a connection,
 * the balance is fetched and spent in full, and only a completed spend shows the amount as earned
 * coins. onStart and onStop forward Activity lifecycle events to Tapjoy once connected.
 */
package telrerix.money.cash.advertising.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

import telrerix.money.cash.advertising.base.BaseAdvertising;

public class TapjoyOfferwall extends BaseAdvertising {
    private String mSdkKey;
    private String mPlacementName;
    /**
     * Filled in init(); the retry in onConnectFailure reuses this same table, so a reconnect still
     * carries the user ID.
     */
    private Hashtable<String, Object> mConnectFlags;

    private WeakReference<Activity> mActivity;

    private TJConnectListener mTJConnectListener;
    private TJGetCurrencyBalanceListener mTJGetCurrencyBalanceListener;
    /**
     * Null until a connect succeeds, which is why isAvailable() checks it before asking about
     * content.
     */
    private TJPlacement mTJPlacement;

    public TapjoyOfferwall(Context context, String sdkKey, String placementName) {
        super(context);
        this.mSdkKey = sdkKey;
        this.mPlacementName = placementName;
        mConnectFlags = new Hashtable<>();
    }

    private void initListeners() {
        mTJConnectListener = new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // Each connect success replaces any earlier placement object with a new one; its
                // listener only logs and changes no state.
                mTJPlacement = Tapjoy.getPlacement(mPlacementName, new TJPlacementListener() {
                    @Override
                    public void onRequestSuccess(TJPlacement tjPlacement) {
                        Log.d(TAG, "onRequestSuccess: ");
                    }

                    @Override
                    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                        Log.d(TAG, "onRequestFailure: " + tjError.message);
                    }

                    @Override
                    public void onContentReady(TJPlacement tjPlacement) {
                        Log.d(TAG, "onContentReady: ");
                    }

                    @Override
                    public void onContentShow(TJPlacement tjPlacement) {
                        Log.d(TAG, "onContentShow: ");
                    }

                    @Override
                    public void onContentDismiss(TJPlacement tjPlacement) {
                        Log.d(TAG, "onContentDismiss: ");
                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                        Log.d(TAG, "onPurchaseRequest: ");
                    }

                    @Override
                    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                        if (isDebug()) {
                            Log.d(TAG, "onRewardRequest: ");
                        }
                    }
                });

                // Content loads asynchronously, so isContentReady() stays false until the request
                // completes.
                mTJPlacement.requestContent();

                if (isDebug()) {
                    Log.d(TAG, "onConnectSuccess: ");
                }
            }

            @Override
            public void onConnectFailure() {
                // connect with tapjoy again after 30 seconds
                retryLater(() -> Tapjoy.connect(getContext(), mSdkKey, mConnectFlags, mTJConnectListener));

                if (isDebug()) {
                    Log.d(TAG, "onConnectFailure: ");
                }
            }
        };

        mTJGetCurrencyBalanceListener = new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String s, int balance) {
                // The whole fetched balance is spent, so the next resume sees only currency earned
                // since this spend.
                Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
                    @Override
                    public void onSpendCurrencyResponse(String s1, int i) {
                        // balance is captured from the outer callback, not taken from the spend
                        // response. A balance of 40 gives a dialog for 40 coins once the spend
                        // returns; a zero balance is still spent but shows no dialog.
                        if (balance != 0 && getRewardListener() != null) {
                            getRewardListener().onEarnedCoinsDialog(balance);
                        }

                        if (isDebug()) {
                            Log.d(TAG, "onSpendCurrencyResponse: ");
                        }
                    }

                    @Override
                    public void onSpendCurrencyResponseFailure(String error) {
                        if (isDebug()) {
                            Log.d(TAG, "onSpendCurrencyResponseFailure: " + error);
                        }
                    }
                });

                if (isDebug()) {
                    Log.d(TAG, "onGetCurrencyBalanceResponse: ");
                }
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String error) {
                if (isDebug()) {
                    Log.d(TAG, "onGetCurrencyBalanceResponseFailure: " + error);
                }
            }
        };
    }

    public void init(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
        isInited = true;

        initListeners();

        mConnectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        // The user ID from getUserID() is passed to Tapjoy through the connect flags, which must
        // be filled before either connect path below runs.
        mConnectFlags.put("TJC_OPTION_USER_ID", getUserID());

        // connect with tapjoy
        if (!Tapjoy.isConnected()) {
            Tapjoy.connect(mActivity.get(), mSdkKey, mConnectFlags, mTJConnectListener);
        } else {
            // Already connected, so no connect callback runs: this instance creates its
            // placement here.
            mTJConnectListener.onConnectSuccess();
        }
    }

    public boolean isAvailable() {
        // Both a placement and loaded content are required; before a connect succeeds, the null
        // check alone returns false.
        return mTJPlacement != null && mTJPlacement.isContentReady();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped before init() or while no connection exists, so a resume during a connect
        // attempt fetches no balance.
        if (isInited && Tapjoy.isConnected()) {
            Tapjoy.getCurrencyBalance(mTJGetCurrencyBalanceListener);
        }
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);

        if (isInited && Tapjoy.isConnected()) {
            // Uses the Activity passed to this callback, not the weakly held one, under the same
            // guard as onResume.
            Tapjoy.onActivityStart(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);

        if (isInited && Tapjoy.isConnected()) {
            Tapjoy.onActivityStop(activity);
        }
    }

    // setters

    public void setActivity(WeakReference<Activity> mActivity) {
        this.mActivity = mActivity;
    }

    // methods

    public void show() {
        if (isAvailable()) {
            // After showing, isAvailable() turns true again only once the re-request below has
            // loaded new content.
            mTJPlacement.showContent();

            // then request a new content
            mTJPlacement.requestContent();
        }
    }
}
