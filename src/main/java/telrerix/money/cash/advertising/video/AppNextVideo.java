/*
 * Keeps AppNext rewarded video and interstitial ads in static fields shared by all instances.
 * onResume creates them from the activity's application context. On the main screen it also starts
 * a timer whose task loads either ad when it is not already loaded, and onPause cancels that
 * timer. The show methods set showType, and reward for FIX and STANDARD, and play the rewarded
 * video only if it is loaded. Both activity and placementId must be set before onResume.
 */
package telrerix.money.cash.advertising.video;

import android.app.Activity;
import android.util.Log;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import telrerix.money.cash.advertising.base.BaseVideoAdvertising;
import telrerix.money.cash.ui.main.MainActivity;

public class AppNextVideo extends BaseVideoAdvertising {
    /**
     * Static, so they are created once and reused by every instance.
     */
    private static RewardedVideo rewardedVideo;
    private static Interstitial interstitial;
    private static int mCounter = 0;
    private String placementId;
    private WeakReference<Activity> activity;
    private int reward;
    private Timer timer;

    protected AppNextVideo() {
        super(null);
    }

    @Override
    public void doubleRewardShow(int reward) {
    }

    @Override
    public void fixRewardShow(int reward) {
        // showType and reward are set before the loaded check, so they stay in place even when no
        // ad is shown.
        showType = ShowType.FIX;
        this.reward = reward;
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
    }

    /**
     * Skips the load while no instance exists or an ad is already loaded, so repeated timer ticks
     * do not reload.
     */
    public void loadInterstitial() {
        if (interstitial != null) {
            if (!interstitial.isAdLoaded()) {
                interstitial.loadAd();
                if (isDebug()) {
                    Log.d(TAG, "loadInterstitial: Load Start ");
                }
            }
        }
    }


    public void loadVideo() {
        if (rewardedVideo != null) {
            if (!rewardedVideo.isAdLoaded()) {
                rewardedVideo.loadAd();
                if (isDebug()) {
                    Log.d(TAG, "loadVideo: Load Start ");
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer exists only after a resume on the main screen, hence the null check.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (interstitial == null) {
            // The static ads receive the application context rather than the activity itself.
            interstitial = new Interstitial(activity.get().getApplicationContext(), placementId);
        }
        if (rewardedVideo == null) {
            rewardedVideo = new RewardedVideo(activity.get().getApplicationContext(), placementId);
        }
        if (activity.get() instanceof MainActivity) {
            // Reload ads every 30 seconds while the main screen is shown
            timer = new Timer();
            // With a zero delay the first load runs at once. Each qualifying resume makes a new
            // Timer, and onPause cancels it.
            timer.schedule(new RefreshTask(), 0, 30000);
        }
    }

    @Override
    public void spinRewardShow() {
        showType = ShowType.SPIN;
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
    }

    @Override
    public void standardShow() {
        showType = ShowType.STANDARD;
        // Standard shows always use a fixed 500.
        reward = 500;
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
    }

    /**
     * Runs on the Timer's own background thread, not the UI thread.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            loadInterstitial();
            loadVideo();
        }
    }
}
