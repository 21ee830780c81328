/*
 * Robolectric tests for the reminder notifications: the daily alarm set when the main screen
 * starts, the receiver that posts a notification and may grant a twist, and the path a tap takes
 * from the start screen to the roulette. Setup registers a fake launcher receiver for the
 * badge-count broadcast. The helpers read the notification posted under id 1996 from the shadow
 * notification manager, and the last badge count from the application's recorded broadcasts.
 * Settings come from the app component's settings manager, which the code under test shares, so a
 * test sets up state by writing through it before acting.
 */
package telrerix.money.cash.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import telrerix.money.cash.Application;
import telrerix.money.cash.ui.RouletteActivity;
import telrerix.money.cash.ui.StartActivity;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.utils.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Action of the badge-count broadcast; the setup filter registers it and badge() matches
     * recorded broadcasts against it.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private SettingManager settings;

    @Before
    public void setUp() {
        settings = Application.getAppComponent().getSettingsManager();
        // A launcher receiver for badge counts, so ShortcutBadger has one to send to.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.Badges");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        // The filter ties the fake receiver to the badge action, so a lookup for receivers of that
        // action finds it.
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
    }

    private Notification posted() {
        // Returns null when nothing has been posted under id 1996, which the daily test checks
        // before firing the alarm.
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1996);
    }

    private int badge() {
        // -1 means no badge broadcast was seen; the loop keeps overwriting, so the last one wins,
        // e.g. counts 1 then 2 give 2.
        int count = -1;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (BADGE.equals(intent.getAction())) count = intent.getIntExtra("badge_count", -1);
        }
        return count;
    }

    // The main start sets the daily repeating reminder, whose broadcast posts a badged notification.
    @Test
    public void mainStartSetsDailyReminderThatPostsBadgedNotification() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm daily = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each alarm's PendingIntent is unwrapped to its saved intent, and the alarm aimed at
            // MainNotificationReceiver is taken as the daily one; if none matches, daily stays
            // null and the next assert throws.
            String target = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
            if (target.equals(MainNotificationReceiver.class.getName())) daily = alarm;
        }
        // 86,400,000 ms is 24 h, and the first trigger must lie more than 86,000,000 ms ahead, so
        // the alarm is set about a day out rather than for now.
        assertEquals(86_400_000L, daily.interval);
        assertTrue(daily.triggerAtTime > System.currentTimeMillis() + 86_000_000L);
        assertNull(posted());
        alarms.fireAlarm(daily);
        // Firing only sends the broadcast; idling the main looper lets the receiver run before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Get Free Cash", posted().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, badge());
    }

    // The roulette-ready receiver posts a badged notification and grants a twist only when none is left.
    @Test
    public void primaryReceiverPostsAndGrantsTwistOnlyWhenNoneLeft() {
        // Brings the twist count to zero whatever earlier state left, so the receiver sees no
        // twists left.
        settings.setTwistCount(-settings.getTwistCount());
        new PrimaryNotificationReceiver().onReceive(app, new Intent());
        assertNotNull(posted());
        assertEquals(1, badge());
        assertEquals(1, settings.getTwistCount());
        // A second delivery, with one twist now left, must not add another.
        new PrimaryNotificationReceiver().onReceive(app, new Intent());
        assertEquals(1, settings.getTwistCount());
    }

    // Its tap goes through the start screen (3 s on a later start) to the main screen, which opens the roulette.
    @Test
    public void primaryNotificationTapOpensRouletteThroughStartScreen() {
        new PrimaryNotificationReceiver().onReceive(app, new Intent());
        // The notification's content PendingIntent is unwrapped to see which screen a tap starts.
        Intent tap = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), tap.getComponent().getClassName());

        // Called for its effect: the start screen built next takes the later-start path with its 3
        // s delay instead of waiting for the start button.
        settings.isFirstStart();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, tap).setup().get();
        // Nothing starts by 2.9 s; 0.2 s more passes the 3 s mark and the main screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent toMain = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Built with the intent the start screen forwarded, main starts the roulette for a result
        // under request 777.
        ShadowActivity.IntentForResult roulette = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RouletteActivity.class.getName(), roulette.intent.getComponent().getClassName());
        assertEquals(777, roulette.requestCode);
    }
}
