/*
 * Runs the main screen of a clicker game. A balance shown on a flipmeter is reset to 1,000,000 by
 * repairCube, and each cube tap, hold-timer tick or earned reward passes a negative amount to
 * SettingManager.setBalance. Cracks appear at thresholds, and a balance at or below zero starts
 * the explode animation. State lives in SettingManager and is pushed to the view through
 * MainPresenterCallbacks, while ad, timer and dialog outcomes come back through the listener
 * interfaces and the public handlers. setCallbacks must be called before onCreate, which injects
 * the managers and registers this presenter before init touches the view.
 */
package telrerix.money.cash.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.advertising.InterstitialListener;
import telrerix.money.cash.advertising.RewardListener;
import telrerix.money.cash.advertising.base.BaseVideoAdvertising;
import telrerix.money.cash.notification.NotificationManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.SoundManager;
import telrerix.money.cash.utils.ToastManager;
import telrerix.money.cash.utils.Utils;

public class MainPresenter implements InterstitialListener, RewardListener, TimerCallbacks {

    /**
     * Fixed at construction and used for resources, toasts and the online checks that gate most
     * user actions.
     */
    private final Context context;
    private MainPresenterCallbacks callbacks;
    /**
     * Replaced in onCreate, onResume and setActivity. A WeakReference does not keep the activity
     * from being garbage-collected.
     */
    private WeakReference<Activity> activity;
    /**
     * All five injected fields stay null until onCreate runs the injection, so no method that uses
     * them may be called before onCreate.
     */
    @Inject
    SoundManager soundManager;
    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;
    @Inject
    AdvertisingManager advertisingManager;
    @Inject
    TimerManager timerManager;

    /**
     * Set to true by a positive answer in the rate dialog and cleared by a negative one. onResume
     * checks it to decide whether a confirmed rating also earns the 10,000-click bonus.
     */
    private boolean isRateFromDialog = false;
    /**
     * Set by onTimerClick just before the interstitial is shown. onClose uses it to start the
     * boost and then clears it.
     */
    private boolean isBoostPressed = false;
    /**
     * Lets onWindowFocusChange push the level to the view only once after each onCreate.
     */
    private boolean isFirstLaunch = true;
    /**
     * Index of the next flying digit view. It cycles from 1 to 15.
     */
    private int flyDigitCounter = 1;
    /**
     * Provider order handed to every video request, both the standard reward video and the
     * doubled-reward video.
     */
    private AdvertisingManager.TypeVideo[] videoRotation = new AdvertisingManager.TypeVideo[]{
            AdvertisingManager.TypeVideo.VUNGLE, AdvertisingManager.TypeVideo.AD_COLONY,
            AdvertisingManager.TypeVideo.APP_LOVIN, AdvertisingManager.TypeVideo.FYBER};

    public MainPresenter(Context context) {
        this.context = context;
    }

    /**
     * Runs at the end of onCreate, after injection and banner setup, because it needs both the
     * managers and the callbacks.
     */
    private void init() {
        if (settingManager.isAppRated())
            callbacks.hideRateButton();
        callbacks.hideCubeExplodeImage();
        callbacks.setLevel(settingManager.getLevel());
        initCube();
        soundManager.initSound();
    }

    private void initBanner() {
        advertisingManager.initBanner(callbacks.getBanner(),
                AdvertisingManager.TypeNativeBanner.AD_MOB);
    }

    private void initCube() {
        // Zero or negative balance repairs the cube (1,000,000, no cracks) so a fresh cube is shown.
        if (settingManager.getBalance() <= 0) {
            repairCube();
        }
        updateFlipmetter(false, false);
        setCubeImage();
        // The loop bound is inclusive. With crackCount 2 it shows cracks 0, 1 and 2, and with no
        // counted cracks it still shows crack 0.
        for (int i = 0; i <= settingManager.getCrackCount(); i++) {
            callbacks.showCrack(i);
        }
    }

    private void initSpinCounter() {
        if (settingManager.getTwistCount() == 0) {
            callbacks.hideSpin();
        } else {
            callbacks.showSpin(settingManager.getTwistCount());
        }
    }

    /**
     * Does nothing once the flipmeter reads zero or below. Otherwise it debits the click amount
     * and then reads the updated value back from the view for each of the checks below.
     */
    private void onCubeClick() {
        if (callbacks.getFlipmetterValue() > 0) {
            setBalance(-settingManager.getClickAmount());
            // The rate prompt appears at most once: the first tap that brings the meter to 985,000
            // or below while the app is unrated, the dialog was never shown and is not already
            // added.
            if (callbacks.getFlipmetterValue() <= 985000 && !settingManager.isAppRated()
                    && !settingManager.isRateDialogShown() && !callbacks.isRateUsDialogAdded()) {
                settingManager.setRateDialogShown(true);
                callbacks.showRateUsDialog();
            }
            // Example after a repair (flipCount 1,000,000, crackCount 0): the first crack comes at
            // 999,000 or below. If the meter reads 999,000 then, flipCount becomes 999,000, and
            // the next crack needs 919,000 or below, 80,000 lower.
            if (callbacks.getFlipmetterValue() <= settingManager.getFlipCount() - 80000
                    || (settingManager.getCrackCount() == 0
                    && callbacks.getFlipmetterValue() <= 999000)) {
                settingManager.setFlipCount(callbacks.getFlipmetterValue());
                settingManager.incCrackCounter();
                callbacks.showCrack(settingManager.getCrackCount());
            }
            if (callbacks.getFlipmetterValue() <= 0) {
                callbacks.startExplodeAnim();
            }
        }
    }

    /**
     * Resets the balance, the crack baseline and the crack count together, so the next crack check
     * starts from 1,000,000.
     */
    private void repairCube() {
        settingManager.setAbsoluteBalance(1000000);
        settingManager.setFlipCount(1000000);
        settingManager.setCrackCount(0);
        callbacks.repairCube();
    }

    private void setCubeImage() {
        // Level 1, and any value outside 2 to 4, leaves whatever image the view already shows.
        switch (settingManager.getLevel()) {
            case 1:
                break;
            case 2:
                callbacks.setCubeImage(context.getResources().getDrawable(R.drawable.cube_2));
                break;
            case 3:
                callbacks.setCubeImage(context.getResources().getDrawable(R.drawable.cube_3));
                break;
            case 4:
                callbacks.setCubeImage(context.getResources().getDrawable(R.drawable.cube_4));
                break;
        }
    }

    /**
     * The click count travels in the dialog's Bundle under "clicks". Both double-dialog handlers
     * read it back through getDoubleDialogArg.
     */
    private void showDoubleDialog(int clicks) {
        Log.d("doubleDebug", "showDoubleDialog: clicks" + clicks);
        Bundle bundle = new Bundle();
        bundle.putInt("clicks", clicks);
        callbacks.showDoubleDialog(bundle);
    }

    private void updateFlipmetter(boolean animate, boolean instant) {
        callbacks.setFlipmeterValue(settingManager.getBalance(), animate, instant);
        // Checked on every redraw, including the one in initCube. Any balance at or below zero
        // therefore replays the explode animation.
        if (settingManager.getBalance() <= 0) {
            callbacks.startExplodeAnim();
        }
    }


    @Override
    public void digitTimerRun() {
        showFlyDigit();
    }

    public void doubleDialogNegativeResult() {
        callbacks.dismissDoubleDialog();
        // Declining credits the original, undoubled amount through the same path as a reward that
        // gets no dialog.
        onEarnedCoinsNoDialog(callbacks.getDoubleDialogArg().getInt("clicks"));
    }

    public void doubleDialogPositiveResult() {
        callbacks.dismissDoubleDialog();
        // Accepting requests a video whose reward is twice the stored count. For example, 500
        // clicks become 1000.
        advertisingManager.showVideo(callbacks.getDoubleDialogArg().getInt("clicks") * 2,
                BaseVideoAdvertising.ShowType.FIX, videoRotation);
    }

    @Override
    public void endMinuteBoost() {
        callbacks.hideBoostViews();
    }

    public void exit() {
        callbacks.exit();
    }

    @Override
    public void holdTimerRun(int amount) {
        // Each hold-timer tick debits its amount through the same path as a tap, so the flipmeter
        // animates instantly and can trigger the explode animation.
        setBalance(-amount);
    }

    @Override
    public void minuteBoostRun(String timerText) {
        callbacks.showBoostViews();
        callbacks.setBoostTimerText(timerText);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 777 is the roulette and 888 Fyber's video, which a non-OK result leaves alone; any other
        // request code repairs the cube.
        if (requestCode == 777) {
            // The roulette request code leads to an interstitial whatever its result code is.
            advertisingManager.showInterstitial(AdvertisingManager.TypeInterstitial.AD_MOB);
        } else if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            advertisingManager.getVideoResult(data);
        } else if (requestCode != 888) {
            // Any other request code repairs the cube even when the result is not OK. Only an OK
            // result shows the toast and advances the level.
            repairCube();
            updateFlipmetter(false, false);
            if (resultCode == Activity.RESULT_OK) {
                // The toast uses the level read before levelUp. At level 2 it shows 2, and the
                // cube then moves to level 3.
                toastManager.printToast(context, String.format(context.getString(R.string.next_level_text), settingManager.getLevel()), ToastManager.ToastType.SUCCESS);
                // levelUp runs only below level 4 and not while the last level is being repeated,
                // so 4 is the ceiling.
                if (settingManager.getLevel() < 4 && !settingManager.isLastLevelRepeat())
                    settingManager.levelUp();
                setCubeImage();
                if (settingManager.getLevel() <= 4 && !settingManager.isLastLevelRepeat())
                    new Handler().postDelayed(() -> callbacks.startLevelUpAnim(settingManager.getLevel()), 1000);
                if (settingManager.getLevel() >= 4) {
                    settingManager.setCubeComplete(true);
                }
            }
        }
    }

    @Override
    public void onClose() {
        // The boost starts only once the interstitial that onTimerClick requested has closed.
        if (isBoostPressed) {
            timerManager.startBoost();
            timerManager.startBoostMinuteTimer();
        }
        isBoostPressed = false;
        // Every ad close redraws the flipmeter with animation, which also picks up any reward
        // credited while the ad was showing.
        updateFlipmetter(true, false);
    }

    public void onCreate(Activity activity) {
        isFirstLaunch = true;
        // Injection must come first. Every later line in this method uses an injected manager.
        Application.getAppComponent().inject(this);
        this.activity = new WeakReference<>(activity);
        // activity.get() cannot be null here because the caller still holds the activity it just
        // passed in.
        advertisingManager.init(this.activity.get());
        advertisingManager.setRewardListener(this);
        advertisingManager.setInterstitialListener(this);
        timerManager.setTimerCallbacks(this);
        initBanner();
        if (settingManager.isFirstStart())
            callbacks.showTutorial();
        NotificationManager.startMainNotification(context);
        init();
        callbacks.showRoulleteOnStart();
    }

    @Override
    public void onEarnedCoinsDialog(int coins) {
        // The doubling offer appears only when a video is available. Otherwise the coins are
        // credited at once.
        if (advertisingManager.isVideoAvailable()) {
            showDoubleDialog(coins);
        } else {
            onEarnedCoinsNoDialog(coins);
        }
    }

    @Override
    public void onEarnedCoinsNoDialog(int coins) {
        settingManager.setBalance(-coins);
        // The toast always reports the full amount credited, such as 10,000 for a confirmed
        // rating.
        toastManager.printFormattedToast(context, "Congratulations! You’ve earned ",
                coins + " Clicks", "", ToastManager.ToastType.SUCCESS);
        updateFlipmetter(true, false);
    }

    public void onOffersClicks(View view) {
        if (Utils.isOnline(context)) {
            // An id that matches none of the five offer buttons does nothing.
            switch (view.getId()) {
                case R.id.freeClicksButton:
                    callbacks.enableFreeClicksButton();
                    advertisingManager.showStandartRewardVideo(videoRotation);
                    break;
                case R.id.earnClicksButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.VELDAVEX);
                    break;
                case R.id.extraClickButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.NATIVE_X);
                    break;
                case R.id.bonusClickButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.FYBER);
                    break;
                case R.id.moreClickButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.MY_OFFERS);
                    break;
            }
        } else {
            callbacks.showNoInternetDialog();
        }
    }

    public void onPause() {
        if (advertisingManager.isInited()) {
            advertisingManager.onPause();
        }
        // Stops the boost timer while paused. onResume restarts timing through initTimer.
        timerManager.stopBoostTimer();
    }

    public void onRateClick() {
        if (Utils.isOnline(context)) {
            // Stores the time the user left for the store. onResume compares against it to decide
            // whether the rating counts.
            timerManager.setTimeRateUs(System.currentTimeMillis());
            toastManager.printFormattedToast(context, "Please rate us with ",
                    "5 Stars",  ":)", ToastManager.ToastType.INFO);
            // Any Throwable from opening the store app falls back to the browser version of the
            // store page.
            try {
                callbacks.showPlayMarketActivity();
            } catch (Throwable e) {
                callbacks.showPlayMarketBrowserActivity();
            }
        } else {
            callbacks.showNoInternetDialog();
        }
    }

    public void onResume(Activity activity) {
        this.activity = new WeakReference<>(activity);
        // Before the ad manager has been initialised, none of its lifecycle or banner calls are
        // made.
        if (advertisingManager.isInited()) {
            advertisingManager.setWeakReference(this.activity.get());
            advertisingManager.onResume();
            initBanner();
        }
        // A rating counts only if more than 10,000 ms passed away from the app. For example,
        // leaving at t and returning at t+12 s marks the app rated, while returning at t+5 s does
        // not.
        if ((System.currentTimeMillis() - timerManager.getTimeRateUs()) > 10000
                && timerManager.getTimeRateUs() != 0) {
            settingManager.setAppRated(true);
            callbacks.hideRateButton();
            if (isRateFromDialog) onEarnedCoinsNoDialog(10000);
        }
        // The timestamp is cleared on every resume, so each rate click is judged once and a quick
        // return forfeits it.
        timerManager.setTimeRateUs(0);
        timerManager.initTimer();
        initSpinCounter();
    }

    public void onRouletteClick() {
        if (Utils.isOnline(context)) {
            callbacks.startRouletteActivity();
        } else {
            callbacks.showNoInternetDialog();
        }
    }

    public void onSettingsClick() {
        if (Utils.isOnline(context)) {
            callbacks.startSettingsActivity();
        } else {
            callbacks.showNoInternetDialog();
        }
    }

    public void onShareClick() {
        if (Utils.isOnline(context)) {
            callbacks.shareApp();
        } else {
            callbacks.showNoInternetDialog();
        }
    }

    public void onStart() {
        if (advertisingManager.isInited()) {
            advertisingManager.onStart();
        }
    }

    public void onStop() {
        if (advertisingManager.isInited()) {
            advertisingManager.onStop();
        }
    }

    public void onTimerClick() {
        if (Utils.isOnline(context)) {
            // When the button is active, pressing it only shows an interstitial, and the boost
            // itself starts in onClose.
            if (settingManager.isTimerButtonActive()) {
                isBoostPressed = true;
                advertisingManager.showInterstitial(AdvertisingManager.TypeInterstitial.AD_MOB);
            } else {
                if (timerManager.isBoosted()) {
                    toastManager.printToast(context,
                            "Your Booster has been Activated! Tap and Hold the Screen to receive more clicks!",
                            ToastManager.ToastType.INFO);
                } else {
                    toastManager.printToast(context,
                            "The Boost is not ready yet! Please wait 5 minutes",
                            ToastManager.ToastType.INFO);
                }
            }
        } else {
            callbacks.showNoInternetDialog();
        }
    }

    /**
     * Always returns true, consuming every event. Offline, each event shows the no-internet
     * dialog, and actions other than down and up are ignored.
     */
    public boolean onTouch(MotionEvent event) {
        if (Utils.isOnline(context)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    soundManager.playHitSound();
                    callbacks.startScaleCubeDownAnim();
                    showFlyDigit();
                    if (timerManager.isBoosted()) {
                        // Hold timers run only while boosted. They start on press and are
                        // cancelled on release, so the debit lasts as long as the finger is held.
                        timerManager.startHoldTimers();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    callbacks.startScaleCubeUpAnim();
                    onCubeClick();
                    if (timerManager.isBoosted()) {
                        timerManager.cancelHoldTimers();
                    }
                    break;
                }
            }
        } else {
            callbacks.showNoInternetDialog();
        }
        return true;
    }

    public void onWindowFocusChange(boolean hasFocus) {
        Log.d("CircleButtonDebug", "onWindowFocusChange: FirtsLaunch = " + isFirstLaunch);
        // The level is pushed again only on the first focus gain after onCreate, when the view can
        // take it.
        if (hasFocus && isFirstLaunch) {
            callbacks.setLevel(settingManager.getLevel());
            isFirstLaunch = false;
        }
    }

    public void playBreakSound() {
        soundManager.playBreakSound();
    }

    public void rateUsDialogNegativeResult() {
        isRateFromDialog = false;
        callbacks.dismissRateUsDialog();
    }

    public void rateUsDialogPositiveResult() {
        callbacks.dismissRateUsDialog();
        isRateFromDialog = true;
        // Marks the rating as coming from the dialog before starting the store flow, so a
        // confirmed rating also grants the bonus.
        onRateClick();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setBalance(int amount) {
        settingManager.setBalance(amount);
        // Both animate and instant are true, unlike reward credits, which animate without the
        // instant flag.
        updateFlipmetter(true, true);
    }

    public void setCallbacks(MainPresenterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void showExitDialog() {
        callbacks.showExitDialog();
    }

    public void showFlyDigit() {
        // Shows the digit for the current index and then advances it. After index 15 it wraps to
        // 1.
        callbacks.showFlyDigit(flyDigitCounter);
        flyDigitCounter++;
        if (flyDigitCounter > 15) flyDigitCounter = 1;
    }
}
