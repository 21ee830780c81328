package telrerix.money.cash.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.adcolony.sdk.AdColony;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.fyber.Fyber;
import com.fyber.ads.FyberAdActivity;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import telrerix.money.cash.Application;
import telrerix.money.cash.advertising.AdvertisingManager.TypeVideo;
import telrerix.money.cash.advertising.base.BaseVideoAdvertising.ShowType;
import telrerix.money.cash.advertising.offerwall.TapjoyOfferwall;
import telrerix.money.cash.ui.StartActivity;
import telrerix.money.cash.utils.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingManagerTest implements RewardListener, RouletteRewardListener {

    private final List<String> got = new ArrayList<>();
    private StartActivity activity;
    private AdvertisingManager manager;
    private SettingManager settings;

    @Override
    public void onEarnedCoinsDialog(int coins) {
        got.add("dialog " + coins);
    }

    @Override
    public void onEarnedCoinsNoDialog(int coins) {
        got.add(String.valueOf(coins));
    }

    @Override
    public void onEarnSpin() {
        got.add("spin");
    }

    @Before
    public void setUp() {
        AdColony.rewardAmount = 70;
        AppLovinIncentivizedInterstitial.rewardAmount = 80;
        AppLovinIncentivizedInterstitial.fill = true;
        AppLovinIncentivizedInterstitial.watched = true;
        AdColony.fill = true;
        Tapjoy.reachable = true;
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        settings = Application.getAppComponent().getSettingsManager();
        manager = new AdvertisingManager(RuntimeEnvironment.getApplication());
        manager.init(activity);
        manager.setRewardListener(this);
        manager.setRouletteRewardListener(this);
    }

    private void show(int coins, ShowType type, TypeVideo... rotation) {
        manager.showVideo(coins, type, rotation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowActivity.IntentForResult nextFyberVideo() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    // Rule: the first network of the rotation that is switched on and has an ad plays; none left
    // plays nothing. Vungle's standard reward is the default 1000, the others pay their SDK's.
    @Test
    public void rotationPlaysFirstEnabledAvailableNetwork() {
        show(0, ShowType.STANDARD, TypeVideo.APP_LOVIN, TypeVideo.VUNGLE);
        show(0, ShowType.STANDARD, TypeVideo.values());
        settings.setVungelEnable(false);
        show(0, ShowType.STANDARD, TypeVideo.values());
        settings.setAdColonyEnable(false);
        show(0, ShowType.STANDARD, TypeVideo.values());
        assertEquals(Arrays.asList("80", "1000", "70", "80"), got);
        assertNull(nextFyberVideo());

        settings.setAppLovinEnable(false);
        assertTrue(manager.isVideoAvailable());
        show(0, ShowType.STANDARD, TypeVideo.values());
        ShadowActivity.IntentForResult fyber = nextFyberVideo();
        assertEquals(888, fyber.requestCode);
        assertEquals(FyberAdActivity.class.getName(), fyber.intent.getComponent().getClassName());

        settings.setFyberVideolEnable(false);
        assertFalse(manager.isVideoAvailable());
        show(0, ShowType.STANDARD, TypeVideo.values());
        assertNull(nextFyberVideo());
        assertEquals(4, got.size());
    }

    // Rule: Vungle, AdColony and AppLovin pay FIX as given, DOUBLE twice the given amount, and
    // SPIN grants a twist.
    @Test
    public void videoWrappersRewardByShowType() {
        for (TypeVideo network : new TypeVideo[]{TypeVideo.VUNGLE, TypeVideo.AD_COLONY, TypeVideo.APP_LOVIN}) {
            got.clear();
            show(50, ShowType.FIX, network);
            show(50, ShowType.DOUBLE, network);
            show(0, ShowType.SPIN, network);
            assertEquals(network.name(), Arrays.asList("50", "100", "spin"), got);
        }
    }

    // AppLovin pays only what its last view earned: an ad closed before its reward was verified
    // pays nothing.
    @Test
    public void appLovinAdClosedUnverifiedPaysNothing() {
        show(0, ShowType.STANDARD, TypeVideo.APP_LOVIN);
        AppLovinIncentivizedInterstitial.watched = false;
        show(0, ShowType.STANDARD, TypeVideo.APP_LOVIN);
        assertEquals(Arrays.asList("80"), got);
    }

    // Vungle may end its ad off the UI thread; the doubled amount is still paid.
    @Test
    public void vungleDoublePaysWhenAdEndsOffUiThread() throws InterruptedException {
        Thread player = new Thread(() -> manager.showVideo(50, ShowType.DOUBLE, new TypeVideo[]{TypeVideo.VUNGLE}));
        player.start();
        player.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("100"), got);
    }

    // AdColony and AppLovin ask again 30 s after a request that was not filled.
    @Test
    public void unfilledVideoIsRequestedAgainAfterThirtySeconds() {
        AdColony.fill = false;
        AppLovinIncentivizedInterstitial.fill = false;
        manager = new AdvertisingManager(RuntimeEnvironment.getApplication());
        manager.init(activity);
        show(50, ShowType.FIX, TypeVideo.AD_COLONY, TypeVideo.APP_LOVIN);
        assertEquals(Arrays.asList(), got);
        AdColony.fill = true;
        AppLovinIncentivizedInterstitial.fill = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        show(50, ShowType.FIX, TypeVideo.AD_COLONY);
        show(60, ShowType.FIX, TypeVideo.APP_LOVIN);
        assertEquals(Arrays.asList("50", "60"), got);
    }

    // Fyber's currency delta is asked for once the SDK has started, and shows the credit dialog.
    @Test
    public void fyberCurrencyDeltaIsReadAfterStart() {
        Fyber.started = false;
        Fyber.earnedCoins = 30;
        new AdvertisingManager(RuntimeEnvironment.getApplication()).init(activity);
        assertEquals(Arrays.asList("dialog 30"), got);
    }

    // Tapjoy: a failed connect is tried again after 30 s, and an SDK that is already connected
    // still gives each new offer wall its placement.
    @Test
    public void tapjoyReconnectsLaterAndPlacesWhenConnected() {
        TapjoyOfferwall connected = new TapjoyOfferwall(RuntimeEnvironment.getApplication(), "key", "wall");
        connected.init(activity);
        assertTrue(connected.isAvailable());

        Tapjoy.reachable = false;
        TapjoyOfferwall offline = new TapjoyOfferwall(RuntimeEnvironment.getApplication(), "key", "wall");
        offline.init(activity);
        assertFalse(offline.isAvailable());
        Tapjoy.reachable = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(offline.isAvailable());
    }

    // Rule: Fyber's video pays when its result comes back finished (STANDARD the default 1000,
    // FIX as given, SPIN a twist); an aborted view pays nothing.
    @Test
    public void fyberPaysOnFinishedResultOnly() {
        Intent finished = new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED");
        show(0, ShowType.STANDARD, TypeVideo.FYBER);
        assertEquals(888, nextFyberVideo().requestCode);
        manager.getVideoResult(new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_ABORTED"));
        assertTrue(got.isEmpty());
        manager.getVideoResult(finished);

        show(50, ShowType.FIX, TypeVideo.FYBER);
        assertEquals(888, nextFyberVideo().requestCode);
        manager.getVideoResult(finished);

        show(0, ShowType.SPIN, TypeVideo.FYBER);
        assertEquals(888, nextFyberVideo().requestCode);
        manager.getVideoResult(finished);
        assertEquals(Arrays.asList("1000", "50", "spin"), got);
    }
}
