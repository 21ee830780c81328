/*
 * Robolectric tests for the main screen's earning features: the timed boost, free-click videos,
 * offerwall credits and their double dialog, Tapjoy credits read on resume, rating through the
 * button and through the dialog, sharing, and the AdMob banner on each screen. Setup writes static
 * fields of the ad SDK classes on the test classpath, fixing the credit each wall reports (40, 60,
 * 70) and clearing the Tapjoy and Fyber totals. The balance counts down from 1,000,000 as clicks
 * are earned and is read through the shared settings manager. clickIn idles the looper and runs
 * pending fragment transactions, so a dialog added by a click can be found by its tag.
 */
package telrerix.money.cash.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fyber.Fyber;
import com.fyber.ads.FyberAdActivity;
import com.google.android.gms.ads.AdView;
import com.nativex.monetization.MonetizationManager;
import com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Manager;
import com.tapjoy.Tapjoy;
import com.veldavex.sdk.sdk.OffersInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.EmailOkActivity;
import telrerix.money.cash.ui.GiftActivity;
import telrerix.money.cash.ui.RedeemActivity;
import telrerix.money.cash.ui.RouletteActivity;
import telrerix.money.cash.utils.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class BoostAndRewardsTest {

    private SettingManager settings;

    @Before
    public void setUp() {
        settings = Application.getAppComponent().getSettingsManager();
        // Static fields outlive a single test, so these are reset before each one.
        Tapjoy.balance = 0;
        Fyber.earnedCoins = 0;
        OffersInit.creditAmount = 40;
        MonetizationManager.rewardAmount = 60;
        // The three wall credits differ, so the amount in the double dialog shows which wall paid.
        Manager.rewardAmount = 70;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void click(Activity activity, int id) {
        clickIn(activity, activity.findViewById(id));
    }

    private static void clickIn(Activity activity, View button) {
        button.performClick();
        idle();
        activity.getFragmentManager().executePendingTransactions();
    }

    /**
     * Both touches use the same time and point; the cube only needs a down and an up.
     */
    private static void touch(Activity main, int action) {
        main.findViewById(R.id.cubeContainer).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    private static String earned(int clicks) {
        return "Congratulations! You\u2019ve earned " + clicks + " Clicks";
    }

    // A ready timer button shows the interstitial; its close starts the boost (toast,
    // minute countdown) and holding the cube earns clicks; after the boost the button is not ready.
    @Test
    public void boostStartsWhenInterstitialClosesAndHoldEarns() throws Exception {
        MainActivity main = launchMain().get();
        assertTrue(settings.isTimerButtonActive());
        click(main, R.id.timerBoostButton);
        assertEquals("Boost Started!", ShadowToast.getTextOfLatestToast());
        TextView countdown = (TextView) main.findViewById(R.id.boost_time_count_text);
        // Polls in real time, up to 30 tries of 100 ms with the looper idled each time, until the
        // countdown has text.
        for (int wait = 0; countdown.length() == 0 && wait < 30; wait++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // 00:5x means the one-minute boost has just begun.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("Boost: 00:5\\d"));

        int before = settings.getBalance();
        touch(main, MotionEvent.ACTION_DOWN);
        // While the cube is held the balance drops without further taps; the loop waits up to 60 ×
        // 50 ms = 3 s for the first drop.
        for (int wait = 0; settings.getBalance() == before && wait < 60; wait++) {
            Thread.sleep(50);
        }
        touch(main, MotionEvent.ACTION_UP);
        idle();
        // The drop must be at least 1 + 4 = 5 clicks.
        assertTrue(before - settings.getBalance() >= 1 + 4);
        click(main, R.id.timerBoostButton);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your Booster has been Activated!"));

        // 61 s runs the boost past its minute; the button then reports the 5 minute wait instead
        // of starting again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(main, R.id.timerBoostButton);
        assertEquals("The Boost is not ready yet! Please wait 5 minutes", ShadowToast.getTextOfLatestToast());
    }

    // Free clicks play the first enabled network of the rotation, Vungle, whose standard
    // reward is the default 1000.
    @Test
    public void freeClicksPayFirstRotationVideo() {
        MainActivity main = launchMain().get();
        click(main, R.id.freeClicksButton);
        // The Vungle reward of 1000 is taken off 1,000,000.
        assertEquals(1_000_000 - 1000, settings.getBalance());
        assertEquals(earned(1000), ShadowToast.getTextOfLatestToast());
    }

    // Each wall opens from its button; with a video available a credit shows the double
    // dialog: "positive" doubles through a FIX video, "negative" takes the credit as is.
    @Test
    public void offerwallCreditsOfferDoubleDialog() {
        MainActivity main = launchMain().get();
        click(main, R.id.earnClicksButton);
        // The same double dialog is reused for the walls below, so this one reference is checked
        // after each click.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("double");
        assertEquals("40", ((TextView) dialog.getDialog().findViewById(R.id.clickAmount)).getText().toString());
        clickIn(main, dialog.getDialog().findViewById(R.id.dialogCloseButton));
        assertEquals(1_000_000 - 40, settings.getBalance());

        click(main, R.id.extraClickButton);
        assertEquals("60", ((TextView) dialog.getDialog().findViewById(R.id.clickAmount)).getText().toString());
        clickIn(main, dialog.getDialog().findViewById(R.id.positive_button));
        // Positive doubles the 60 credit to 120, and the earlier 40 stays taken.
        assertEquals(1_000_000 - 40 - 120, settings.getBalance());
        assertEquals(earned(120), ShadowToast.getTextOfLatestToast());

        click(main, R.id.moreClickButton);
        assertEquals("70", ((TextView) dialog.getDialog().findViewById(R.id.clickAmount)).getText().toString());
        clickIn(main, dialog.getDialog().findViewById(R.id.dialogCloseButton));
        assertEquals(1_000_000 - 40 - 120 - 70, settings.getBalance());

        click(main, R.id.bonusClickButton);
        // This check reads started activities from the application's shadow.
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FyberAdActivity.class.getName(), wall.getComponent().getClassName());
    }

    // With every video network off a credit is paid at once; Tapjoy's balance is read
    // when the main screen resumes.
    @Test
    public void creditsPayAtOnceWithoutVideo() {
        // With these four video networks off no video is available, so credits skip the double
        // dialog.
        settings.setVungelEnable(false);
        settings.setAdColonyEnable(false);
        settings.setAppLovinEnable(false);
        settings.setFyberVideolEnable(false);
        Tapjoy.balance = 250;
        MainActivity main = launchMain().get();
        // Tapjoy's 250 is paid during launch, when main resumes, and its balance is then cleared
        // to 0.
        assertEquals(1_000_000 - 250, settings.getBalance());
        assertEquals(earned(250), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Tapjoy.balance);

        click(main, R.id.earnClicksButton);
        assertNull(main.getFragmentManager().findFragmentByTag("double"));
        assertEquals(1_000_000 - 250 - 40, settings.getBalance());
    }

    // The rate button opens the store with a toast; only a return after more than 10 s
    // marks the app rated and hides the button (no clicks without the dialog).
    @Test
    public void rateButtonMarksRatedAfterTenSeconds() {
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        click(main, R.id.rate_button);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please rate us with 5 Stars"));
        // Returning right away is under 10 s, so the app stays unrated.
        controller.pause().resume();
        assertFalse(settings.isAppRated());

        click(main, R.id.rate_button);
        // Moving the rate time 11 s into the past makes the next resume see more than 10 s gone.
        main.presenter.timerManager.setTimeRateUs(System.currentTimeMillis() - 11_000);
        controller.pause().resume();
        assertTrue(settings.isAppRated());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rate_button).getVisibility());
        // Rating through the button pays nothing, so the balance stays at 1,000,000.
        assertEquals(1_000_000, settings.getBalance());
    }

    // The rate dialog shows at 985,000; rating through it pays 10,000; it never shows twice.
    @Test
    public void rateDialogAt985000PaysTenThousandOnce() {
        // One tap takes 985,001 down to 985,000, where the rate dialog appears.
        settings.setAbsoluteBalance(985_001);
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        touch(main, MotionEvent.ACTION_DOWN);
        touch(main, MotionEvent.ACTION_UP);
        idle();
        main.getFragmentManager().executePendingTransactions();
        DialogFragment rate = (DialogFragment) main.getFragmentManager().findFragmentByTag("rate");
        clickIn(main, rate.getDialog().findViewById(R.id.positive_button));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        main.presenter.timerManager.setTimeRateUs(System.currentTimeMillis() - 11_000);
        controller.pause().resume();
        assertTrue(settings.isAppRated());
        // The dialog path pays 10,000: 985,000 - 10,000 = 975,000.
        assertEquals(985_000 - 10_000, settings.getBalance());

        // Even with the rated flag cleared, another tap must not bring the rate dialog back.
        settings.setAppRated(false);
        touch(main, MotionEvent.ACTION_DOWN);
        touch(main, MotionEvent.ACTION_UP);
        idle();
        main.getFragmentManager().executePendingTransactions();
        assertFalse(rate.isAdded());
    }

    // Share sends the store link as text through a chooser.
    @Test
    public void shareSendsStoreLinkThroughChooser() {
        MainActivity main = launchMain().get();
        click(main, R.id.share_button);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(String.format(main.getString(R.string.share_message),
                "https://play.google.com/store/apps/details?id=" + main.getPackageName()),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // The AdMob banner is loaded on the main, roulette, gift, redeem and email-ok screens.
    @Test
    public void bannerLoadsOnEachScreen() {
        Activity[] screens = {launchMain().get(),
                Robolectric.buildActivity(RouletteActivity.class).setup().get(),
                Robolectric.buildActivity(GiftActivity.class).setup().get(),
                Robolectric.buildActivity(RedeemActivity.class).setup().get(),
                Robolectric.buildActivity(EmailOkActivity.class).setup().get()};
        for (Activity screen : screens) {
            AdView banner = (AdView) screen.findViewById(R.id.banner_admob);
            // One child in the banner view counts as a loaded ad, and the screen's class name
            // labels a failure.
            assertEquals(screen.getClass().getSimpleName(), 1, banner.getChildCount());
        }
    }
}
