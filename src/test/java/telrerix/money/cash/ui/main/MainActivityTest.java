/*
 * Drives MainActivity under Robolectric the way a user would, using the helpers startMain, tap,
 * dialog and click. It then checks the effects on the settings, the flip meter, the crack and
 * explode views, the sound pool and the activities started for a result. Each helper drains the
 * main looper after acting, so posted work has run before an assertion reads state. Values set on
 * settings before startMain are the ones the activity acts on. Balances in the asserts count down
 * from 1,000,000 by the click amount.
 */
package telrerix.money.cash.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.GiftActivity;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Taken from the application's component rather than built here, so setters called in a test
     * change what the activity does on its next tap or start.
     */
    private final SettingManager settings = Application.getAppComponent().getSettingsManager();

    private static void idle() {
        // Runs the tasks on the main looper that are due now without moving its clock; delayed
        // posts stay queued until an idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A later start (first_start consumed), so no tutorial covers the screen. */
    private MainActivity startMain() {
        // The returned value is dropped; only the consumption of the first-start flag matters.
        settings.isFirstStart();
        // setup() takes the activity through create, start and resume, so its views and touch
        // listeners exist before the first tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * The cube takes raw touch events, not a click, so a press is a down and an up 50 ms later at
     * the same point. Idling between them lets work posted on the down run before the up arrives.
     */
    private static void tap(MainActivity main) {
        View cube = main.findViewById(R.id.cubeContainer);
        long t = SystemClock.uptimeMillis();
        cube.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle();
        cube.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // Commits pending show and dismiss transactions first; otherwise a dialog just shown would
        // not be found by its tag, and one just dismissed still would be.
        activity.getFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static void click(DialogFragment dialog, int id) {
        // Finds the view inside the dialog's own window, not the activity's, then idles so the
        // dismiss takes effect.
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    private static SoundPool soundPool(MainActivity main) throws Exception {
        // The pool is private to SoundManager, so it is read by reflection from the presenter's
        // soundManager; its shadow then reports which raw resources were played.
        Field sp = SoundManager.class.getDeclaredField("sp");
        sp.setAccessible(true);
        return (SoundPool) sp.get(main.presenter.soundManager);
    }

    /** The first main start shows tutorial1..4, each dismissed by a tap on it. */
    @Test
    public void firstStartShowsFourTutorialsEachDismissedByATap() {
        // Built without startMain, so the first-start flag is still unconsumed and the tutorials
        // appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        int[] ids = {R.id.tutorial1, R.id.tutorial2, R.id.tutorial3, R.id.tutorial4};
        // All four tutorials are up at once. Before tap i, tutorials i+1 to 4 must still be
        // showing. For example, at i = 2 both tutorial3 and tutorial4 are checked, then tutorial3
        // is tapped and must be gone.
        for (int i = 0; i < 4; i++) {
            for (int j = i; j < 4; j++) {
                DialogFragment shown = dialog(main, "tutorial" + (j + 1));
                assertNotNull("tutorial" + (j + 1), shown);
                assertTrue(shown.getDialog().isShowing());
            }
            click(dialog(main, "tutorial" + (i + 1)), ids[i]);
            assertNull("tutorial" + (i + 1) + " dismissed", dialog(main, "tutorial" + (i + 1)));
        }
    }

    /** A tap lowers the balance, shows it, plays the hit sound, flies a digit; offline a dialog. */
    @Test
    public void cubeTapCountsDownPlaysHitAndFliesDigitButOfflineShowsDialog() throws Exception {
        // Each tap takes 7 off: 1,000,000 - 7 = 999,993.
        settings.setClickAmount(7);
        MainActivity main = startMain();
        tap(main);
        assertEquals(999_993, settings.getBalance());
        assertEquals(999_993, main.flipmeter.getValue());
        SoundPool pool = soundPool(main);
        // Which hit sound plays depends on the balance (see SoundManagerTest), so either one is
        // accepted.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.hit_1) || shadowOf(pool).wasResourcePlayed(R.raw.h2));
        assertFalse("digit_1 flies", shadowOf(main.digit1).getAnimations().isEmpty());
        assertNull(dialog(main, "internet"));

        // With no active network, the next tap must show the internet dialog and leave the
        // balance, the meter and the sounds as they were.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Forgets the first tap's sound, so the check below sees only the offline tap.
        shadowOf(pool).clearPlayed();
        tap(main);
        assertNotNull(dialog(main, "internet"));
        assertEquals(999_993, settings.getBalance());
        assertEquals(999_993, main.flipmeter.getValue());
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.hit_1) || shadowOf(pool).wasResourcePlayed(R.raw.h2));
    }

    /** First crack at 999,000, the next 80,000 below it; a new start shows them again. */
    @Test
    public void cracksAppearAtThresholdsAndComeBackOnNextStart() {
        // 999 and then 1 reach exactly 999,000; the first tap stops one short, which shows the
        // crack appears at the threshold and not before.
        settings.setClickAmount(999);
        MainActivity main = startMain();
        tap(main);
        assertEquals(View.INVISIBLE, main.crack.getVisibility());
        settings.setClickAmount(1);
        tap(main);
        assertEquals(999_000, settings.getBalance());
        assertEquals(View.VISIBLE, main.crack.getVisibility());
        // 79,999 plus 1 takes 999,000 to 919,000, which is 80,000 below the first crack.
        settings.setClickAmount(79_999);
        tap(main);
        assertEquals(View.INVISIBLE, main.crack_2.getVisibility());
        settings.setClickAmount(1);
        tap(main);
        assertEquals(919_000, settings.getBalance());
        assertEquals(View.VISIBLE, main.crack_2.getVisibility());

        // A new instance rebuilds the cracks from the stored state: both thresholds passed show,
        // while crack_3 stays hidden.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.crack.getVisibility());
        assertEquals(View.VISIBLE, again.crack_2.getVisibility());
        assertEquals(View.INVISIBLE, again.crack_3.getVisibility());
    }

    /** Reaching 0 plays the explode animation and then opens the gift screen for result 1. */
    @Test
    public void zeroBalanceExplodesThenOpensGiftScreen() throws Exception {
        // A single tap of 1,000,000 takes the balance straight to 0.
        settings.setClickAmount(1_000_000);
        MainActivity main = startMain();
        tap(main);
        assertEquals(0, main.flipmeter.getValue());
        assertTrue("break sound at the animation's start", shadowOf(soundPool(main)).wasResourcePlayed(R.raw.br1));
        // When tap returns, the explode image is already hidden and the explode layout shown, but
        // no activity has been started.
        assertEquals("animation ended", View.GONE, main.cubeExplodeImage.getVisibility());
        assertEquals(View.VISIBLE, main.explodeLayout.getVisibility());
        assertNull(shadowOf(main).peekNextStartedActivityForResult());

        // Moving the looper's clock on by 3.6 s runs the delayed start of the gift screen, request
        // code 1, the code the activity-result test sends for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        ShadowActivity.IntentForResult gift = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GiftActivity.class.getName(), gift.intent.getComponent().getClassName());
        assertEquals(1, gift.requestCode);
    }

    /** Back asks through the exit dialog, and yes finishes the main screen. */
    @Test
    public void backShowsExitDialogWhoseYesFinishes() {
        MainActivity main = startMain();
        // Back alone does not finish the activity; it only raises the exit dialog.
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        DialogFragment exit = dialog(main, "exit");
        assertTrue(exit.getDialog().isShowing());
        click(exit, R.id.positive_button);
        assertTrue(main.isFinishing());
    }

    /**
     * MainPresenter.onActivityResult: 777 shows the interstitial (its close refreshes the meter),
     * 888 with OK hands Fyber's result on, 888 cancelled changes nothing, the gift screen (1)
     * cancelled repairs without a level-up, and a level-up with OK stops at level 4.
     */
    @Test
    public void activityResultCodesRouteToInterstitialFyberOrRepair() {
        settings.setVungelEnable(false);
        settings.setAdColonyEnable(false);
        settings.setAppLovinEnable(false);
        MainActivity main = startMain();

        // Overwrites the balance so that the meter's value after code 777 can be told apart from
        // the start value of 1,000,000.
        settings.setAbsoluteBalance(500_000);
        main.onActivityResult(777, Activity.RESULT_OK, null);
        idle();
        assertEquals(500_000, main.flipmeter.getValue());
        assertEquals(500_000, settings.getBalance());

        // The free-clicks button starts an activity with request code 888. Its OK result carrying
        // ENGAGEMENT_STATUS CLOSE_FINISHED takes 1,000 off: 500,000 to 499,000.
        main.findViewById(R.id.freeClicksButton).performClick();
        idle();
        ShadowActivity.IntentForResult video = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(888, video.requestCode);
        main.onActivityResult(888, Activity.RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED"));
        idle();
        assertEquals(499_000, settings.getBalance());
        assertEquals(499_000, main.flipmeter.getValue());

        // A crack counted here shows that a cancelled 888 touches neither the balance nor the
        // crack count.
        settings.incCrackCounter();
        main.onActivityResult(888, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(499_000, settings.getBalance());
        assertEquals(1, settings.getCrackCount());

        // A cancelled gift result restores 1,000,000, clears the cracks and keeps level 1.
        main.onActivityResult(1, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(1_000_000, settings.getBalance());
        assertEquals(1_000_000, main.flipmeter.getValue());
        assertEquals(0, settings.getCrackCount());
        assertEquals(1, settings.getLevel());

        // Three level-ups take level 1 to 4, so the OK gift result below meets the last level: its
        // toast names level 4, the level stays 4, and the last-level repeat flag is set.
        settings.levelUp();
        settings.levelUp();
        settings.levelUp();
        main.onActivityResult(1, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("Level 4 complete!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, settings.getLevel());
        assertTrue(settings.isLastLevelRepeat());
    }

    /** The rate dialog shows once when the meter reaches 985,000, and never for a rated app. */
    @Test
    public void rateDialogShowsOnceAt985000UnlessRated() {
        // 14,999 and then 1 bring the meter from 1,000,000 to exactly 985,000; the first tap stops
        // one short, where no dialog may show.
        settings.setClickAmount(14_999);
        MainActivity main = startMain();
        tap(main);
        assertNull(dialog(main, "rate"));
        settings.setClickAmount(1);
        tap(main);
        DialogFragment rate = dialog(main, "rate");
        assertTrue(rate.getDialog().isShowing());
        click(rate, R.id.dialogCloseButton);
        assertNull(dialog(main, "rate"));
        // The meter drops again to 984,999, but the shown flag keeps the dialog away.
        tap(main);
        assertNull("shown once", dialog(main, "rate"));

        // With the shown flag cleared, only the rated flag is left to keep the dialog away.
        settings.setRateDialogShown(false);
        settings.setAppRated(true);
        tap(main);
        assertNull("not for a rated app", dialog(main, "rate"));
    }
}
