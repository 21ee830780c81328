/*
 * Runs a spin-the-wheel screen driven by a twist count and a cooldown timestamp kept in
 * SettingManager. With twists left, a tap turns the wheel image to a random multiple of 60 degrees
 * plus three full turns. When the animation ends it toasts the segment's reward, passes it negated
 * to setBalance and sets RESULT_OK. With no twists, it shows EarnSpinDialog, whose positive choice
 * plays a reward video that leads to onEarnSpin. Spending the last twist stores a time four hours
 * ahead, which initTimer, run on every resume, counts down with a one-second Timer.
 */
package telrerix.money.cash.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.advertising.RouletteRewardListener;
import telrerix.money.cash.notification.NotificationManager;
import telrerix.money.cash.ui.dialogs.EarnSpinDialog;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

public class RouletteActivity extends BaseActivity implements RouletteRewardListener {

    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.buttonspin)
    ImageView spinImage;
    @BindView(R.id.buttonTwist)
    ImageView twistButton;
    @BindView(R.id.countTwistText)
    TextView countText;

    @BindDrawable(R.drawable.button_reset_timer)
    Drawable drawableReset;
    @BindDrawable(R.drawable.button_twist)
    Drawable drawableTwist;

    @Inject
    AdvertisingManager advertisingManager;
    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;

    /**
     * Background countdown. onPause cancels it and initTimer replaces it.
     */
    private Timer timer;
    /**
     * Milliseconds left until the stored roulette time. The timer thread rewrites and reads it on
     * each tick.
     */
    private long timerTimeNow;
    private EarnSpinDialog earnSpinDialog;

    /**
     * The video networks passed, in this order, to showSpinRewardVideo when the dialog's positive
     * button is chosen.
     */
    AdvertisingManager.TypeVideo[] videoRotation = new AdvertisingManager.TypeVideo[]{
            AdvertisingManager.TypeVideo.VUNGLE, AdvertisingManager.TypeVideo.AD_COLONY,
            AdvertisingManager.TypeVideo.APP_LOVIN, AdvertisingManager.TypeVideo.FYBER};

    /**
     * The angle where the last spin stopped. It is the start angle of the next spin and the basis
     * of the reward.
     */
    private int lastToDegrees = 0;
    /**
     * An empty intent returned with RESULT_OK after each finished spin.
     */
    private Intent data;
    /**
     * True from animation start to animation end. It blocks back, home and new spins.
     */
    private boolean isAnimPlaying = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_roulette;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the wheel turns.
        if (!isAnimPlaying) super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        title.setText("ROULETTE");

        // Registers this activity so the ad manager can call onEarnSpin after a reward video.
        advertisingManager.setRouletteRewardListener(this);
        advertisingManager.initBanner((ViewGroup) findViewById(R.id.banner_admob),
                AdvertisingManager.TypeNativeBanner.AD_MOB);

        data = new Intent();

        earnSpinDialog = new EarnSpinDialog();
        earnSpinDialog.setOnDialogResultListener(new EarnSpinDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                earnSpinDialog.dismiss();
                advertisingManager.showSpinRewardVideo(videoRotation);
            }

            @Override
            public void negative() {
                earnSpinDialog.dismiss();
            }
        });


        // Clears the launcher icon's badge count on entry.
        ShortcutBadger.removeCount(this);

        // Picks the initial UI from the stored count: twist label if any twists remain, otherwise
        // the cooldown text.
        if (settingManager.getTwistCount() > 0) setTwistUI();
        else setResetUI();
    }

    @Override
    public void onEarnSpin() {
        settingManager.setTwistCount(1);
        setTwistUI();
        toastManager.printToast(this, getString(R.string.earned_spin_toast), ToastManager.ToastType.SUCCESS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen only when no spin is running. The event still goes on to
            // super either way.
            if (!isAnimPlaying) finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is paused; onResume starts a fresh one through
        // initTimer.
        if (timer != null) timer.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The ad manager only gets this activity and a resume call once it has been initialised.
        if (advertisingManager.isInited()) {
            advertisingManager.setWeakReference(this);
            advertisingManager.onResume();
        }

        initTimer();
    }

    @OnClick({R.id.buttonTwist, R.id.spin})
    void startSpin() {
        // The spin view stays enabled while the wheel turns, so a tap on it is ignored here.
        if (isAnimPlaying) return;
        if (settingManager.getTwistCount() > 0) {

            // nextInt(6) gives 0 to 5, so randomDegree is one of 60, 120, 180, 240, 300 or 360.
            int randomDegree = (new Random().nextInt(6) + 1) * 60;

            // Starts from where the last spin stopped and ends three full turns, 1080 degrees,
            // past the target. The pivot sits at 65.2% of the view's width and 84.2% of its
            // height.
            RotateAnimation rotateAnimation = new RotateAnimation(lastToDegrees, randomDegree + 1080,
                    Animation.RELATIVE_TO_SELF, 0.652f, Animation.RELATIVE_TO_SELF, 0.842f);

            rotateAnimation.setDuration(3000);
            rotateAnimation.setFillEnabled(true);
            // Fill-after keeps the wheel drawn at its final angle after three seconds, instead of
            // snapping back.
            rotateAnimation.setFillAfter(true);

            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimPlaying = true;
                    twistButton.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimPlaying = false;
                    twistButton.setEnabled(true);

                    // By now lastToDegrees holds this spin's target. For example, a target of 120
                    // gives 360 - 120 = 240, which is 1000 Clicks; a target of 360 gives 0, which
                    // is 500.
                    toastManager.printFormattedToast(RouletteActivity.this, "Congratulations! You’ve earned ",
                            getClicksCount(360 - lastToDegrees) + " Clicks", "", ToastManager.ToastType.SUCCESS);

                    settingManager.setBalance(-getClicksCount(360 - lastToDegrees));

                    setResult(Activity.RESULT_OK, data);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            spinImage.startAnimation(rotateAnimation);
            // Set right after starting, before the animation ends, so the end callback reads this
            // spin's target.
            lastToDegrees = randomDegree;

            // The twist is used up when the spin starts, not when the wheel stops.
            settingManager.setTwistCount(-1);
            if (settingManager.getTwistCount() > 0) {
                setTwistUI();
            } else {
                // 4 * 60 * 60 * 1000 is 14,400,000 ms, so the next free twist is due four hours
                // from now.
                settingManager.setRouletteTime(new Date().getTime() + 4 * 60 * 60 * 1000);
                initTimer();
                setResetUI();
            }
        } else {
            // With no twists, the button is disabled for one second so repeated taps do not stack
            // dialogs, and the earn dialog opens.
            twistButton.setEnabled(false);

            runOnUiThread(() -> new Handler().postDelayed(() -> twistButton.setEnabled(true), 1000));
            earnSpinDialog.show(getFragmentManager(), "spin");
        }
    }

    // Reward for the wheel segment at the given angle.
    private int getClicksCount(int degrees) {
        // Maps the six segment angles 0 to 300 in 60-degree steps to rewards; any other angle
        // yields 0.
        switch (degrees) {
            case 0:
                return 500;
            case 60:
                return 800;
            case 120:
                return 400;
            case 180:
                return 700;
            case 240:
                return 1000;
            case 300:
                return 600;
        }
        return 0;
    }

    /**
     * Formats milliseconds as "HH h MM min " with a trailing space. For example, 5,400,000 ms
     * gives sec 5400, then 5399 / 3600 = 1 hour and 5399 / 60 - 60 = 29 minutes, so the text is
     * "01 h 29 min ". Integer division has already truncated before Math.round.
     */
    private String getTime(long mls) {
        long sec = mls / 1000;

        int hours = Math.round((sec - 1) / 3600);
        int minutes = (Math.round((sec - 1) / 60) - hours * 60);

        String text = "";
        text += hours < 10 ? "0" + hours + " h " : hours + " h ";
        text += minutes < 10 ? "0" + minutes + " min " : minutes + " min ";

        return text;
    }

    private void initTimer() {
        // Remaining cooldown in milliseconds; zero or negative means it is over.
        timerTimeNow = settingManager.getRouletteTime() - new Date().getTime();

        if (timerTimeNow > 0) {

            // Schedules the notification with the remaining time before the countdown starts.
            NotificationManager.startPrimaryNotification(this, timerTimeNow);

            // A countdown started by an earlier resume stops before it is replaced.
            if (timer != null) timer.cancel();
            timer = new Timer();
            // The task runs on the Timer's own thread every second after a one-second delay, so
            // every view change is posted through runOnUiThread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While time remains, refresh it and redraw. If a twist has appeared
                    // meanwhile, for example from a reward video, show it and stop counting.
                    if (timerTimeNow > 0) {
                        timerTimeNow = settingManager.getRouletteTime() - new Date().getTime();
                        runOnUiThread(() -> {
                            if (settingManager.getTwistCount() == 0) {
                                setResetUI();
                            } else {
                                setTwistUI();
                                timer.cancel();
                            }
                        });
                    } else {
                        // Once the cooldown has passed, one twist is granted and the timer stops
                        // before the UI is updated.
                        settingManager.setTwistCount(1);
                        timer.cancel();
                        runOnUiThread(() -> setTwistUI());
                    }
                }
            }, 1000, 1000);
        } else {
            // The cooldown ended while the screen was away, so an empty count gets one twist
            // immediately.
            if (settingManager.getTwistCount() == 0) {
                settingManager.setTwistCount(1);
                setTwistUI();
            }
        }
    }

    private void setResetUI() {
        twistButton.setImageDrawable(drawableReset);
        // The remaining time is recomputed from the stored timestamp on every call, so each tick
        // shows fresh hours and minutes.
        countText.setText(String.format(getString(R.string.roulette_time_text), getTime(settingManager.getRouletteTime() - new Date().getTime())));
    }

    private void setTwistUI() {
        twistButton.setImageDrawable(drawableTwist);
        // Formats twist_text with the current twist count.
        countText.setText(String.format(getString(R.string.twist_text), settingManager.getTwistCount()));
    }
}
