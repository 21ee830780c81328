package telrerix.money.cash.utils;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {

    private final SettingManager settings = new SettingManager(RuntimeEnvironment.getApplication());

    /** Balance and twists add their argument; setAbsoluteBalance overwrites; cracks count up. */
    @Test
    public void addingSettersAddToTheStoredValue() {
        assertEquals(1_000_000, settings.getBalance());
        settings.setBalance(-1000);
        assertEquals(999_000, settings.getBalance());
        settings.setBalance(250);
        assertEquals(999_250, settings.getBalance());
        settings.setAbsoluteBalance(42);
        assertEquals(42, settings.getBalance());

        assertEquals(3, settings.getTwistCount());
        settings.setTwistCount(2);
        assertEquals(5, settings.getTwistCount());
        settings.setTwistCount(-1);
        assertEquals(4, settings.getTwistCount());

        settings.incCrackCounter();
        settings.incCrackCounter();
        assertEquals(2, settings.getCrackCount());
        settings.setCrackCount(0);
        assertEquals(0, settings.getCrackCount());
    }

    /** isFirstStart consumes the flag once; checkIsFirstStart only reads it. */
    @Test
    public void firstStartFlagIsConsumedOnlyByIsFirstStart() {
        assertTrue(settings.checkIsFirstStart());
        assertTrue(settings.checkIsFirstStart());
        assertTrue(settings.isFirstStart());
        assertFalse(settings.isFirstStart());
        assertFalse(settings.checkIsFirstStart());
        assertFalse(new SettingManager(RuntimeEnvironment.getApplication()).checkIsFirstStart());
    }

    /** levelUp steps from level 1 by one each call. */
    @Test
    public void levelUpStepsByOne() {
        assertEquals(1, settings.getLevel());
        settings.levelUp();
        assertEquals(2, settings.getLevel());
        settings.levelUp();
        assertEquals(3, settings.getLevel());
    }

    /** The timer button is active with no deadline or a passed one, not before a future one. */
    @Test
    public void timerButtonActiveOnlyOnceTheDeadlineIsReached() {
        assertTrue(settings.isTimerButtonActive());
        // The app reads real time through new Date(); Robolectric's System clock may run ahead.
        long now = new Date().getTime();
        settings.setTime(now + 60_000);
        assertFalse(settings.isTimerButtonActive());
        settings.setTime(now - 1);
        assertTrue(settings.isTimerButtonActive());
    }
}
