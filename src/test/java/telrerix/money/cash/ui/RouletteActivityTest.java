/*
 * Robolectric tests for the roulette screen: spending a twist, the pay for each final wheel angle,
 * the 4 h cooldown after the last twist, the video dialog that grants a twist, and the return to
 * main with its interstitial. launchMain builds the main screen first, because the roulette uses
 * the ad manager that main sets up. Time moves by idling the main looper, and pausing
 * ShadowChoreographer holds the wheel animation so a tap during a spin can be checked. Two tests
 * reach private members by reflection: lastToDegrees to fix the stopping angle, and getTime to
 * check the cooldown text.
 */
package telrerix.money.cash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivalor.flipdigit.lib.Flipmeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.dialogs.EarnSpinDialog;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.utils.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class RouletteActivityTest {

    private static SettingManager settings() {
        return Application.getAppComponent().getSettingsManager();
    }

    /**
     * Advances the main looper's clock; idle(0) runs only work that is already due.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String countText(Activity roulette) {
        return ((TextView) roulette.findViewById(R.id.countTwistText)).getText().toString();
    }

    private static String earned(int clicks) {
        return "Congratulations! You\u2019ve earned " + clicks + " Clicks";
    }

    /** The main screen inits the ad manager the roulette relies on. */
    private static MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    // A spin uses a twist (a tap while the wheel turns does nothing), pays its segment when the
    // wheel stops, and the way back to the main screen (request 777) shows the interstitial, whose
    // close refreshes the Flipmeter.
    @Test
    public void spinPaysSegmentAndReturnShowsInterstitial() {
        MainActivity main = launchMain();
        main.findViewById(R.id.rouletteButton).performClick();
        idle(0);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(777, request.requestCode);
        assertEquals(RouletteActivity.class.getName(), request.intent.getComponent().getClassName());

        RouletteActivity roulette = Robolectric.buildActivity(RouletteActivity.class, request.intent).setup().get();
        // With the choreographer paused the spin animation does not advance, so the wheel is still
        // turning when the second tap comes.
        ShadowChoreographer.setPaused(true);
        roulette.findViewById(R.id.buttonTwist).performClick();
        // One spin takes one twist, and both the count and the label then read 2.
        assertEquals(2, settings().getTwistCount());
        assertEquals("Twists left: 2", countText(roulette));
        idle(1);
        // A tap on the wheel mid-spin must neither start another spin nor take a twist.
        roulette.findViewById(R.id.spin).performClick();
        assertEquals(2, settings().getTwistCount());
        ShadowChoreographer.setPaused(false);
        // Once resumed, 4 s is enough for the wheel to stop and pay.
        idle(4);
        // The balance counts down from 1,000,000, so the payout is the drop; the angle is random,
        // so any of the six segment values may come up.
        int paid = 1_000_000 - settings().getBalance();
        assertTrue("paid " + paid, Arrays.asList(400, 500, 600, 700, 800, 1000).contains(paid));
        assertEquals(earned(paid), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(roulette).getResultCode());

        Flipmeter flipmeter = (Flipmeter) main.findViewById(R.id.flipmeter);
        // The Flipmeter keeps the old value until main receives the roulette result.
        assertEquals(1_000_000, flipmeter.getValue());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(roulette).getResultIntent());
        idle(0);
        assertEquals(1_000_000 - paid, flipmeter.getValue());
    }

    // The last twist starts the 4 h cooldown; the next tap offers a video (back doesn't close that
    // dialog) whose reward grants a twist.
    @Test
    public void lastTwistStartsCooldownAndVideoEarnsTwist() {
        // Taking 2 off the count leaves one twist here, so the next tap spends the last one and
        // starts the cooldown.
        settings().setTwistCount(-2);
        launchMain();
        ActivityController<RouletteActivity> controller = Robolectric.buildActivity(RouletteActivity.class).setup();
        RouletteActivity roulette = controller.get();
        roulette.findViewById(R.id.buttonTwist).performClick();
        assertEquals(0, settings().getTwistCount());
        // The cooldown is 4 h, and getTime shows a full 4 h as 03 h 59 min (see the formatting
        // test).
        assertEquals("Next twist in 03 h 59 min ", countText(roulette));
        idle(4);

        roulette.findViewById(R.id.buttonTwist).performClick();
        // The dialog is added by a fragment transaction; running pending transactions makes it
        // findable under the tag spin.
        roulette.getFragmentManager().executePendingTransactions();
        EarnSpinDialog dialog = (EarnSpinDialog) roulette.getFragmentManager().findFragmentByTag("spin");
        assertNotNull(dialog);
        idle(0);
        // The dialog ignores back, so it stays showing.
        dialog.getDialog().onBackPressed();
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.positive_button).performClick();
        idle(0);
        assertEquals(1, settings().getTwistCount());
        assertEquals("Twists left: 1", countText(roulette));
        assertEquals(roulette.getString(R.string.earned_spin_toast), ShadowToast.getTextOfLatestToast());
        controller.pause();
    }

    // Rule: the wheel's final angle decides the pay (getClicksCount(360 - angle)); the angle is
    // seeded after the tap, before the wheel stops.
    @Test
    public void eachFinalAnglePaysItsSegment() throws Exception {
        launchMain();
        RouletteActivity roulette = Robolectric.buildActivity(RouletteActivity.class).setup().get();
        // lastToDegrees is private; the test overwrites it after each tap so the stopping angle is
        // fixed instead of random.
        Field angle = RouletteActivity.class.getDeclaredField("lastToDegrees");
        angle.setAccessible(true);
        for (int degrees = 60; degrees <= 360; degrees += 60) {
            int before = settings().getBalance();
            roulette.findViewById(R.id.buttonTwist).performClick();
            // Written after the tap has seeded the angle but before idling lets the wheel stop, so
            // this value decides the pay.
            angle.setInt(roulette, degrees);
            // Gives back the twist the tap used, so every pass of the loop has one to spend.
            settings().setTwistCount(1);
            idle(4);
            // The drop must equal the segment for this angle, e.g. 60 degrees pays 600.
            assertEquals("angle " + degrees, expectedPay(degrees), before - settings().getBalance());
            assertEquals(earned(expectedPay(degrees)), ShadowToast.getTextOfLatestToast());
        }
    }

    // Rule: the cooldown text rounds down to whole hours and minutes and pads both to two digits.
    @Test
    public void cooldownTextFormatsHoursAndMinutes() throws Exception {
        RouletteActivity roulette = Robolectric.buildActivity(RouletteActivity.class).get();
        // getTime is private and takes milliseconds.
        Method getTime = RouletteActivity.class.getDeclaredMethod("getTime", long.class);
        getTime.setAccessible(true);
        // The expected values match rounding down after one second is taken off: 14,400 s shows 03
        // h 59 min, 3,601 s shows 01 h 00 min, 60 s shows 00 h 00 min and 61 s shows 00 h 01 min.
        assertEquals("03 h 59 min ", getTime.invoke(roulette, 4L * 3600 * 1000));
        assertEquals("01 h 00 min ", getTime.invoke(roulette, 3601L * 1000));
        assertEquals("10 h 01 min ", getTime.invoke(roulette, 36061L * 1000));
        assertEquals("00 h 00 min ", getTime.invoke(roulette, 60L * 1000));
        assertEquals("00 h 01 min ", getTime.invoke(roulette, 61L * 1000));
    }

    /** The segment under the pointer after the wheel turned by the given angle. */
    private static int expectedPay(int finalAngle) {
        // Segment table in 60-degree steps; any other angle throws, so the loop's steps must stay
        // on these six values.
        switch (finalAngle) {
            case 60: return 600;
            case 120: return 1000;
            case 180: return 700;
            case 240: return 400;
            case 300: return 800;
            case 360: return 500;
        }
        throw new AssertionError("no segment at " + finalAngle);
    }
}
