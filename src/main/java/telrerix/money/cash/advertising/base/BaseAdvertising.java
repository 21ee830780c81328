package telrerix.money.cash.advertising.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.advertising.RewardListener;
import telrerix.money.cash.advertising.RouletteRewardListener;
import telrerix.money.cash.preference.Preferences;
import telrerix.money.cash.preference.SharedPreferenceManager;

/**
 * Common base for ad wrappers. It keeps the context, receives a SharedPreferenceManager from the
 * app's dependency graph at construction, offers lifecycle hooks that only log when debug is on,
 * and holds the reward listeners. The listeners are static, so all wrappers share one of each, and
 * the last setter called on any instance wins.
 */
public abstract class BaseAdvertising {

    @Inject
    SharedPreferenceManager mSharedPreferenceManager;

    /**
     * Uses the runtime class, so each subclass logs under its own fully qualified name.
     */
    protected final String TAG = getClass().getName();
    protected boolean isInited = false;
    private boolean mDebugStatus = false;

    private static RewardListener mRewardListener;
    private static RouletteRewardListener rouletteRewardListener;
    private Context mContext;

    public BaseAdvertising(Context context) {
        mContext = context;
        // Depends on Application.onCreate having built the component, because getAppComponent
        // returns null before that.
        Application.getAppComponent().inject(this);
    }

    public Context getContext() {
        return mContext;
    }

    protected RewardListener getRewardListener() {
        return mRewardListener;
    }

    protected RouletteRewardListener getRouletteRewardListener() {
        return rouletteRewardListener;
    }

    protected String getUserID() {
        // Reads the stored user id, with a fallback when none has been saved.
        return mSharedPreferenceManager.getString(Preferences.USER_UUID, "");
    }

    protected boolean isDebug() {
        return mDebugStatus;
    }

    public void onPause() {
        if (mDebugStatus)
            Log.d(TAG, "onPause: ");
    }

    public void onResume() {
        if (mDebugStatus)
            Log.d(TAG, "onResume: ");
    }

    public void onStart(Activity activity) {
        if (mDebugStatus)
            Log.d(TAG, "onStart: ");
    }

    public void onStop(Activity activity) {
        if (mDebugStatus)
            Log.d(TAG, "onStop: ");
    }

    /**
     * Runs a request that failed or was not filled again after 30 seconds, on the main thread.
     */
    protected void retryLater(Runnable retry) {
        // Each call posts its own retry, so repeated calls queue several runs.
        new Handler(Looper.getMainLooper()).postDelayed(retry, 30000);
    }

    protected void setDebug(boolean debugStatus) {
        this.mDebugStatus = debugStatus;
    }

    public void setRewardListener(RewardListener rewardListener) {
        BaseAdvertising.mRewardListener = rewardListener;
    }

    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        BaseAdvertising.rouletteRewardListener = rouletteRewardListener;
    }
}
