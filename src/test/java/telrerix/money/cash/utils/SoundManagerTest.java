/*
 * Checks which raw resource SoundManager plays for the hit, hold and break sounds. It reads the
 * played resources from the shadow of the manager's private SoundPool and clears them after each
 * check. The choices follow the level, the balance and the sound switch held in the application
 * component's settings.
 */
package telrerix.money.cash.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    /**
     * Every resource the manager can play here; assertOnlyPlayed checks all of them, so a stray
     * extra sound fails the test.
     */
    private static final int[] ALL = {R.raw.hit_1, R.raw.h2, R.raw.hboost1, R.raw.hboost2, R.raw.hboost3,
            R.raw.br1, R.raw.br2, R.raw.br3, R.raw.br4};
    private SettingManager settings;
    private SoundManager sounds;
    private ShadowSoundPool pool;

    @Before
    public void setUp() {
        settings = Application.getAppComponent().getSettingsManager();
        sounds = new SoundManager(RuntimeEnvironment.getApplication());
        // initSound creates the pool, so the private field sp is read only after this call.
        sounds.initSound();
        pool = shadowOf((SoundPool) ReflectionHelpers.getField(sounds, "sp"));
    }

    /** Exactly this sound (0: none) played since the last check. */
    private void assertOnlyPlayed(int resId) {
        // With resId 0 no entry matches, so every resource must be unplayed.
        for (int res : ALL) assertEquals("resource " + res, res == resId, pool.wasResourcePlayed(res));
        pool.clearPlayed();
    }

    // The break sound follows the level 1 to 4.
    @Test
    public void breakSoundFollowsLevel() {
        int[] breaks = {R.raw.br1, R.raw.br2, R.raw.br3, R.raw.br4};
        // The level rises after each check, so break sound n is checked at level n.
        for (int level = 1; level <= 4; level++, settings.levelUp()) {
            sounds.playBreakSound();
            assertOnlyPlayed(breaks[level - 1]);
        }
    }

    // Hit sound by balance parity, hold sound 1 to 3, both only with a positive balance.
    @Test
    public void hitFollowsParityAndHoldItsNumber() {
        sounds.playHitSound();
        assertOnlyPlayed(R.raw.hit_1);
        // setBalance adds, so -1 turns 1,000,000 into the odd 999,999, which plays h2.
        settings.setBalance(-1);
        sounds.playHitSound();
        assertOnlyPlayed(R.raw.h2);
        int[] holds = {R.raw.hboost1, R.raw.hboost2, R.raw.hboost3};
        for (int v = 1; v <= 3; v++) {
            sounds.playHoldSound(v);
            assertOnlyPlayed(holds[v - 1]);
        }
        // At a balance of 0, neither the hit sound nor the hold sound plays.
        settings.setAbsoluteBalance(0);
        sounds.playHitSound();
        sounds.playHoldSound(1);
        assertOnlyPlayed(0);
    }

    // With sound off nothing plays.
    @Test
    public void soundOffPlaysNothing() {
        settings.setSoundEnable(false);
        sounds.playHitSound();
        sounds.playHoldSound(2);
        sounds.playBreakSound();
        assertOnlyPlayed(0);
    }
}
