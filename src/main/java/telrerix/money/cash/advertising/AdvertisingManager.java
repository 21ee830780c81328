/*
 * Creates one interstitial wrapper, four video wrappers and five offerwall wrappers on the first
 * init, then passes lifecycle, listener and show calls on to them. The current activity is held
 * only as a WeakReference, and that reference is handed again to the wrappers on every later init
 * or setWeakReference call. Every method except isInited expects init to have run, because each
 * wrapper field is null until then. A video show chooses a network from a rotation given by the
 * caller, filtered by SettingManager switches and by whether that network has an ad ready.
 */
package telrerix.money.cash.advertising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.nativex.monetization.enums.NativeXAdPlacement;

import java.lang.ref.WeakReference;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.advertising.banner.AdMobBanner;
import telrerix.money.cash.advertising.base.BaseVideoAdvertising;
import telrerix.money.cash.advertising.interstitial.AdMobIntestitial;
import telrerix.money.cash.advertising.offerwall.FyberOfferwall;
import telrerix.money.cash.advertising.offerwall.MyOffersOfferwall;
import telrerix.money.cash.advertising.offerwall.NativexOfferwall;
import telrerix.money.cash.advertising.offerwall.TapjoyOfferwall;
import telrerix.money.cash.advertising.offerwall.VeldavexOfferwall;
import telrerix.money.cash.advertising.video.AdColonyVideo;
import telrerix.money.cash.advertising.video.AppLovinVideo;
import telrerix.money.cash.advertising.video.FyberVideo;
import telrerix.money.cash.advertising.video.VungleVideo;
import telrerix.money.cash.utils.SettingManager;

/**
 * The one place that creates the ad wrappers and hands the screens' calls on to them. Videos are
 * taken from a rotation: the first network that is switched on in the debug options and has an
 * ad ready plays.
 */
public class AdvertisingManager {

    /**
     * Clicks paid by the Fyber and Vungle videos for a standard show.
     */
    private static final int DEFAULT_VIDEO_REWARD = 1000;

    /**
     * Passed to every wrapper's constructor, and used by key() to read ids from resources.
     */
    private Context mContext;
    /**
     * Set before any wrapper is created; it is what makes later init calls skip creation.
     */
    private boolean isInited = false;
    /**
     * Weak, so the manager never keeps a finished activity alive. get() returns null once the
     * activity has been collected, and onStart and onStop then pass that null to every wrapper.
     */
    private WeakReference<Activity> mActivity;

    private AdMobIntestitial mAdMobIntestitial;
    private FyberVideo mFyberVideo;
    private VungleVideo mVungleVideo;
    private AdColonyVideo mAdColonyVideo;
    private AppLovinVideo mAppLovinVideo;
    private FyberOfferwall mFyberOfferwall;
    private NativexOfferwall mNativexOfferwall;
    private MyOffersOfferwall mMyOffersOfferwall;
    private TapjoyOfferwall mTapjoyOfferwall;
    private VeldavexOfferwall mVeldavexOfferwall;

    public AdvertisingManager(Context context) {
        mContext = context;
    }

    /**
     * The first call creates and starts every wrapper; later calls only hand the activity on.
     */
    public void init(Activity activity) {
        // A repeat call only swaps in the new activity. Because setWeakReference touches every
        // wrapper, this path depends on the first call having created them all.
        if (isInited) {
            setWeakReference(activity);
            return;
        }
        isInited = true;
        // This one reference object goes to the wrappers that take a WeakReference. They keep
        // seeing this activity until setWeakReference hands them a new reference.
        mActivity = new WeakReference<>(activity);

        mAdMobIntestitial = new AdMobIntestitial(mContext);

        // The Fyber and Vungle videos get DEFAULT_VIDEO_REWARD and receive the weak reference
        // before init(). Most of the other wrappers get the activity directly in init(activity).
        mFyberVideo = new FyberVideo(mContext, DEFAULT_VIDEO_REWARD);
        mFyberVideo.setWeakReference(mActivity);
        mFyberVideo.init();

        mVungleVideo = new VungleVideo(mContext, key(R.string.vungle_app_id), DEFAULT_VIDEO_REWARD);
        mVungleVideo.setWeakReference(mActivity);
        mVungleVideo.init();

        mAdColonyVideo = new AdColonyVideo(mContext, key(R.string.adcolony_app_id), key(R.string.adcolony_zone_id));
        mAdColonyVideo.init(activity);

        mAppLovinVideo = new AppLovinVideo(mContext);
        mAppLovinVideo.init(activity);

        mFyberOfferwall = new FyberOfferwall(mContext, key(R.string.fyber_app_id), key(R.string.fyber_security_token));
        mFyberOfferwall.init(activity);

        mNativexOfferwall = new NativexOfferwall(mContext, key(R.string.nativex_app_key), NativeXAdPlacement.Store_Open);
        mNativexOfferwall.init(activity);

        mMyOffersOfferwall = new MyOffersOfferwall(mContext, key(R.string.my_offers_app_id));
        mMyOffersOfferwall.setWeakReference(mActivity);
        mMyOffersOfferwall.init();

        mTapjoyOfferwall = new TapjoyOfferwall(mContext, key(R.string.tapjoy_sdk_key), key(R.string.tapjoy_placement_name));
        mTapjoyOfferwall.init(activity);

        mVeldavexOfferwall = new VeldavexOfferwall(mContext, key(R.string.veldavex_secret_key), key(R.string.veldavex_app_id), key(R.string.veldavex_pub_id));
        mVeldavexOfferwall.init(activity);
    }

    /**
     * Reads a string resource; every network id, key and placement name used below comes from
     * resources this way.
     */
    private String key(int id) {
        return mContext.getString(id);
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * Needs init to have run, because each wrapper field is dereferenced. Tapjoy's wrapper takes
     * the reference through setActivity rather than setWeakReference. The interstitial gets no
     * reference here; it sees the activity only in onStart and onStop.
     */
    public void setWeakReference(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mFyberVideo.setWeakReference(mActivity);
        mVungleVideo.setWeakReference(mActivity);
        mAdColonyVideo.setWeakReference(mActivity);
        mAppLovinVideo.setWeakReference(mActivity);
        mFyberOfferwall.setWeakReference(mActivity);
        mNativexOfferwall.setWeakReference(mActivity);
        mMyOffersOfferwall.setWeakReference(mActivity);
        mTapjoyOfferwall.setActivity(mActivity);
        mVeldavexOfferwall.setWeakReference(mActivity);
    }

    /**
     * Passes the pause on to all ten wrappers in a fixed order.
     */
    public void onPause() {
        mAdMobIntestitial.onPause();
        mFyberVideo.onPause();
        mVungleVideo.onPause();
        mAdColonyVideo.onPause();
        mAppLovinVideo.onPause();
        mFyberOfferwall.onPause();
        mNativexOfferwall.onPause();
        mMyOffersOfferwall.onPause();
        mTapjoyOfferwall.onPause();
        mVeldavexOfferwall.onPause();
    }

    public void onResume() {
        mAdMobIntestitial.onResume();
        mFyberVideo.onResume();
        mVungleVideo.onResume();
        mAdColonyVideo.onResume();
        mAppLovinVideo.onResume();
        mFyberOfferwall.onResume();
        mNativexOfferwall.onResume();
        mMyOffersOfferwall.onResume();
        mTapjoyOfferwall.onResume();
        mVeldavexOfferwall.onResume();
    }

    /**
     * The activity is read once, and that same value, possibly null, goes to all ten wrappers.
     */
    public void onStart() {
        Activity activity = mActivity.get();
        mAdMobIntestitial.onStart(activity);
        mFyberVideo.onStart(activity);
        mVungleVideo.onStart(activity);
        mAdColonyVideo.onStart(activity);
        mAppLovinVideo.onStart(activity);
        mFyberOfferwall.onStart(activity);
        mNativexOfferwall.onStart(activity);
        mMyOffersOfferwall.onStart(activity);
        mTapjoyOfferwall.onStart(activity);
        mVeldavexOfferwall.onStart(activity);
    }

    /**
     * Same pattern as onStart: one read of the weak reference, shared by all ten wrappers.
     */
    public void onStop() {
        Activity activity = mActivity.get();
        mAdMobIntestitial.onStop(activity);
        mFyberVideo.onStop(activity);
        mVungleVideo.onStop(activity);
        mAdColonyVideo.onStop(activity);
        mAppLovinVideo.onStop(activity);
        mFyberOfferwall.onStop(activity);
        mNativexOfferwall.onStop(activity);
        mMyOffersOfferwall.onStop(activity);
        mTapjoyOfferwall.onStop(activity);
        mVeldavexOfferwall.onStop(activity);
    }

    /**
     * The reward listener is held statically by BaseAdvertising, so one wrapper sets it for all.
     */
    public void setRewardListener(RewardListener rewardListener) {
        mFyberVideo.setRewardListener(rewardListener);
    }

    /**
     * AdColony, AppLovin and Vungle keep their own roulette listener; Fyber's is the shared one.
     */
    public void setRouletteRewardListener(RouletteRewardListener listener) {
        mFyberVideo.setRouletteRewardListener(listener);
        mVungleVideo.setRouletteRewardListener(listener);
        mAdColonyVideo.setRouletteRewardListener(listener);
        mAppLovinVideo.setRouletteRewardListener(listener);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        mAdMobIntestitial.setInterstitialListener(listener);
    }

    /**
     * Only AD_MOB exists. The ViewGroup must be an AdView or the cast throws ClassCastException.
     * Each call builds a new banner wrapper that the manager does not keep.
     */
    public void initBanner(ViewGroup banner, TypeNativeBanner type) {
        switch (type) {
            case AD_MOB:
                new AdMobBanner(mContext).init((AdView) banner);
                break;
        }
    }

    public void showInterstitial(TypeInterstitial type) {
        switch (type) {
            case AD_MOB:
                mAdMobIntestitial.show();
                break;
        }
    }

    /**
     * Dispatches on the enum, and each case calls show() on the wrapper that init created.
     */
    public void showOfferwall(TypeOfferwall type) {
        switch (type) {
            case VELDAVEX:
                mVeldavexOfferwall.show();
                break;
            case NATIVE_X:
                mNativexOfferwall.show();
                break;
            case FYBER:
                mFyberOfferwall.show();
                break;
            case MY_OFFERS:
                mMyOffersOfferwall.show();
                break;
        }
    }

    /**
     * Checks every video type in declaration order (VUNGLE, AD_COLONY, APP_LOVIN, FYBER). It
     * returns true if any enabled network has an ad, whatever rotation a later show passes in.
     */
    public boolean isVideoAvailable() {
        return getAvailableVideo(TypeVideo.values()) != null;
    }

    /**
     * coins is read only by the FIX and DOUBLE cases, so 0 is passed here.
     */
    public void showStandartRewardVideo(TypeVideo[] rotation) {
        showVideo(0, BaseVideoAdvertising.ShowType.STANDARD, rotation);
    }

    public void showSpinRewardVideo(TypeVideo[] rotation) {
        showVideo(0, BaseVideoAdvertising.ShowType.SPIN, rotation);
    }

    public void showVideo(int coins, BaseVideoAdvertising.ShowType showType, TypeVideo[] rotation) {
        // If no network is available, the call returns without showing anything and without
        // calling any listener.
        BaseVideoAdvertising video = getAvailableVideo(rotation);
        if (video == null) {
            return;
        }
        switch (showType) {
            case STANDARD:
                video.standardShow();
                break;
            case SPIN:
                video.spinRewardShow();
                break;
            case FIX:
                video.fixRewardShow(coins);
                break;
            case DOUBLE:
                video.doubleRewardShow(coins);
                break;
        }
    }

    /**
     * Fyber's video comes back through the activity's result under request code 888.
     */
    public void getVideoResult(Intent data) {
        mFyberVideo.getRewardVideoResult(data);
    }

    /**
     * The first network of the rotation that the debug switches leave on and that has an ad.
     */
    private BaseVideoAdvertising getAvailableVideo(TypeVideo[] rotation) {
        // Settings are fetched on every call. Example: for the rotation {APP_LOVIN, VUNGLE}, with
        // AppLovin switched off and a Vungle ad ready, the Vungle wrapper is returned; if neither
        // passes its check, the result is null.
        SettingManager settings = Application.getAppComponent().getSettingsManager();
        for (TypeVideo type : rotation) {
            switch (type) {
                case VUNGLE:
                    if (settings.isVungelEnable() && mVungleVideo.isAvailable()) return mVungleVideo;
                    break;
                case AD_COLONY:
                    if (settings.isAdColonyEnable() && mAdColonyVideo.isAvailable()) return mAdColonyVideo;
                    break;
                case APP_LOVIN:
                    if (settings.isAppLovinEnable() && mAppLovinVideo.isAvailable()) return mAppLovinVideo;
                    break;
                case FYBER:
                    if (settings.isFyberVideoEnable() && mFyberVideo.isAvailable()) return mFyberVideo;
                    break;
            }
        }
        return null;
    }

    /**
     * The order of entries in the rotation array sets their priority. A repeated entry only checks
     * the same network again.
     */
    public enum TypeVideo {
        VUNGLE, AD_COLONY, APP_LOVIN, FYBER
    }

    public enum TypeOfferwall {
        VELDAVEX, NATIVE_X, FYBER, MY_OFFERS
    }

    public enum TypeInterstitial {
        AD_MOB
    }

    public enum TypeNativeBanner {
        AD_MOB
    }
}
