/*
 * Configures the offerwall SDK with the app ID, secret key and publisher ID, then registers a
 * listener and opens the wall on the stored Activity. Of the listener's callbacks, only the credit
 * callback acts; it passes purchaseNum, cast to int, to the reward listener as earned coins.
 * isAvailable() always reports true.
 */
package telrerix.money.cash.advertising.offerwall;

import android.app.Activity;
import android.content.Context;

import com.veldavex.sdk.OTOfferWallSettings;
import com.veldavex.sdk.interfaces.OfferWallListener;
import com.veldavex.sdk.sdk.OffersInit;

import java.lang.ref.WeakReference;

import telrerix.money.cash.advertising.base.BaseAdvertising;

public class VeldavexOfferwall extends BaseAdvertising {
    private String secretKey = "YOUR_VELDAVEX_SECRET_KEY";
    private String appId = "YOUR_VELDAVEX_APP_ID";
    private String pubId = "YOUR_VELDAVEX_PUB_ID";

    private WeakReference<Activity> mActivity;

    public VeldavexOfferwall(Context context, String secretKey, String appId, String pubID) {
        super(context);

        // These assignments replace the field initialisers, so init() configures the SDK with the
        // values passed to the constructor.
        this.secretKey = secretKey;
        this.appId = appId;
        this.pubId = pubID;
    }

    public void init(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);

        // The SDK settings are configured before the listener is registered.
        OTOfferWallSettings.getInstance().configInit(appId, secretKey, pubId);

        OffersInit.getInstance().setOfferWallListener(new OfferWallListener() {
            @Override
            public void onOTOfferWallInitSuccess() {

            }

            @Override
            public void onOTOfferWallInitFail(String ex) {

            }

            @Override
            public void onOTOfferWallOpened() {

            }

            @Override
            public void onOTOfferWallClosed() {

            }

            @Override
            public void onOTOfferWallCredited(double purchaseNum, double totalPurchasesNum) {
                // The cast truncates, so a credit of 7.9 shows a dialog for 7 coins.
                getRewardListener().onEarnedCoinsDialog((int) purchaseNum);
            }
        });
    }

    public boolean isAvailable() {
        return true;
    }

    // setters

    public void setWeakReference(WeakReference<Activity> mActivity) {
        this.mActivity = mActivity;
    }

    // methods

    public void show() {
        // Opens the wall on the Activity stored by init() or setWeakReference(), so one of the two
        // must run before show().
        OffersInit.getInstance().showOfferWall(mActivity.get());
    }
}
