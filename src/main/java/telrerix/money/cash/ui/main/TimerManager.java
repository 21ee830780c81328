/*
 * Drives the main screen's timed behaviour with java.util.Timer tasks and one Android Handler.
 * startBoost writes a deadline six minutes ahead into SettingManager. It then starts a
 * once-a-second poll, initTimer, that refreshes the remaining time until the deadline passes, and
 * posts a reset of isBoosted and the hold timers one minute later. startHoldTimers runs three
 * repeating tasks that report digit ticks, report random hold values and cycle three hold sounds,
 * and cancelHoldTimers stops them. Timer tasks run on each Timer's own background thread, so
 * setTimerCallbacks must be called before the hold or minute timers start.
 */
package telrerix.money.cash.ui.main;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.SoundManager;
import telrerix.money.cash.utils.ToastManager;

public class TimerManager {

    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;
    @Inject
    SoundManager soundManager;

    /**
     * A cancelled Timer cannot be scheduled again, so each start method builds a fresh one and
     * stores it here for later cancel.
     */
    private Timer holdTimer, holdSoundTimer, digitTimer, boostTimer, boostMinuteTimer;

    private Context context;
    private boolean isBoosted;
    private long timeRateUs;
    /**
     * Milliseconds left until the stored "time" deadline; initTimer's task refreshes it each
     * second.
     */
    private long timerNow;
    /**
     * The first check uses the full deadline, but each tick measures against the deadline minus
     * five minutes.
     */
    private long boostTimerNow;
    /**
     * Seconds shown in the minute countdown; reset to 60 on each start and decremented once per
     * tick.
     */
    private int timeSecond;

    /**
     * Number of the next hold sound, kept in the range 1 to 3.
     */
    int holdSoundCounter;

    TimerCallbacks timerCallbacks;

    public TimerManager(Context context) {
        this.isBoosted = false;
        this.timeRateUs = 0l;
        this.timeSecond = 60;
        this.holdSoundCounter = 1;
        this.context = context;
        // The three @Inject fields stay null until this injection runs.
        Application.getAppComponent().inject(this);
    }

    /**
     * Stops only the three hold timers; the boost poll and minute countdown keep running.
     */
    public void cancelHoldTimers() {
        if (digitTimer != null) digitTimer.cancel();
        if (holdSoundTimer != null) holdSoundTimer.cancel();
        if (holdTimer != null) holdTimer.cancel();
    }

    public long getTimeRateUs() {
        return timeRateUs;
    }

    public void initTimer() {
        Log.d("timerDebug", "initTimer: ");
        // With a deadline six minutes ahead this starts near 360000; if no "time" is stored,
        // getTime returns now, so it is about 0 and the first run cancels the poll.
        timerNow = settingManager.getTime() - new Date().getTime();
        boostTimer = new Timer();
        // First run after one second, then every second, until the deadline has passed and the
        // task cancels its own Timer.
        boostTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timerNow > 0) {
                    Log.d("timerDebug", "run: " + "timerNow > 0 (holdTimer not ready)");
                    timerNow = settingManager.getTime() - new Date().getTime();
                } else {
                    Log.d("timerDebug", "run: " + "timerNow < 0 (holdTimer ready)");
                    boostTimer.cancel();
                }
            }
        }, 1000, 1000);
    }

    public boolean isBoosted() {
        return isBoosted;
    }

    public void setTimeRateUs(long timeRateUs) {
        this.timeRateUs = timeRateUs;
    }

    public void setTimerCallbacks(TimerCallbacks timerCallbacks) {
        this.timerCallbacks = timerCallbacks;
    }

    public void startBoost() {
        toastManager.printToast(context, "Boost Started!", ToastManager.ToastType.INFO);
        // 1000 * 60 * 6 = 360000 ms, six minutes from now.
        settingManager.setTime(new Date().getTime() + 1000 * 60 * 6);
        initTimer();
        isBoosted = true;

        // The no-argument Handler binds to the calling thread's Looper, so this method needs a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            isBoosted = false;
            cancelHoldTimers();
        }, 60000);
    }

    public void startBoostMinuteTimer() {
        boostTimerNow = settingManager.getTime() - new Date().getTime();
        timeSecond = 60;
        boostMinuteTimer = new Timer();
        boostMinuteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (boostTimerNow > 0) {
                    // With the six-minute deadline from startBoost, subtracting 300000 ms makes
                    // this reach zero about one minute after the boost starts, in step with the
                    // 60-second display.
                    boostTimerNow = settingManager.getTime() - (1000 * 60 * 5) - new Date().getTime();
                    timeSecond--;
                    // Pads to two digits, so 9 becomes "09" and shows as "00:09".
                    String second = timeSecond < 10 ? ("0" + timeSecond) : String.valueOf(timeSecond);
                    timerCallbacks.minuteBoostRun(String.format(context.getString(R.string.boost_time_time_text), "00:" + second));
                } else {
                    // Runs on the Timer thread and fires once, because the Timer is cancelled
                    // right after.
                    timerCallbacks.endMinuteBoost();
                    boostMinuteTimer.cancel();
                }
            }
        }, 1000, 1000);
    }

    public void startHoldTimers() {
        digitTimer = new Timer();
        // First digit tick after 500 ms, then every 150 ms.
        digitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerCallbacks.digitTimerRun();
            }
        }, 500, 150);

        holdSoundTimer = new Timer();
        holdSoundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                soundManager.playHoldSound(holdSoundCounter);
                holdSoundCounter++;
                // Wraps the counter, so sounds play in the order 1, 2, 3, 1.
                if (holdSoundCounter > 3) holdSoundCounter = 1;
            }
        }, 1000, 1500);

        holdTimer = new Timer();
        holdTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // nextInt(8) gives 0 to 7, so holdValue ranges from 4 to 11.
                int holdValue = new Random().nextInt(8) + 4;
                timerCallbacks.holdTimerRun(holdValue);
            }
        }, 1000, 1000);
    }

    /**
     * Stops only the deadline poll started by initTimer.
     */
    public void stopBoostTimer() {
        if (boostTimer != null) boostTimer.cancel();
    }
}
