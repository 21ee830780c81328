/*
 * Robolectric tests for the two paths of the start screen. On a first start it shows start_button
 * and waits for a tap before opening the main screen. On a later start it hides the button and
 * after 3 s opens main by itself, passing on the RouletteIntent extra. The later-start test first
 * calls isFirstStart on the shared settings, which moves the app off the first-start path.
 */
package telrerix.money.cash.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The first start waits for start_button; its tap opens the main screen. */
    @Test
    public void firstStartShowsStartButtonWhoseTapOpensMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View button = start.findViewById(R.id.start_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // 4 s is past the 3 s delay of a later start, so this shows the first start does not use
        // that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("nothing opens by itself on the first start", shadowOf(start).peekNextStartedActivity());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /** A later start moves on after 3 s by itself and passes RouletteIntent on. */
    @Test
    public void laterStartMovesOnAfterThreeSecondsWithRouletteExtra() {
        Application.getAppComponent().getSettingsManager().isFirstStart();
        Intent launch = new Intent().putExtra("RouletteIntent", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertNotEquals(View.VISIBLE, start.findViewById(R.id.start_button).getVisibility());

        // 2.9 s and then 0.2 s more check the 3 s delay from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(start).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra given to the start screen reaches main, which the notification tests show
        // opening the roulette.
        assertTrue(next.getBooleanExtra("RouletteIntent", false));
        assertTrue(start.isFinishing());
    }
}
