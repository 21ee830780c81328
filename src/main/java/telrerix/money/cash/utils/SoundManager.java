/*
 * Loads nine short clips into a SoundPool and plays them only while the sound setting is on.
 * initSound must run before any play method, since the pool is null until then. The break sound is
 * chosen by level, the hit sound by balance parity and the hold sound by the caller's number.
 */
package telrerix.money.cash.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;

public class SoundManager {

    private Context context;
    private SettingManager settingManager;
    private SoundPool sp;
    /**
     * Sound IDs returned by SoundPool.load; they are valid only for the pool that created them.
     */
    private int break1, break2, break3, break4, hit1, hit2, hold1, hold2, hold3;

    public SoundManager(Context context) {
        this.context = context;
        // Gets settings from the app component rather than from a constructor argument.
        this.settingManager = Application.getAppComponent().getSettingsManager();
    }

    public void initSound() {
        // At most five streams play at once.
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        hit1 = sp.load(context, R.raw.hit_1, 1);
        hit2 = sp.load(context, R.raw.h2, 1);
        hold1 = sp.load(context, R.raw.hboost1, 1);
        hold2 = sp.load(context, R.raw.hboost2, 1);
        hold3 = sp.load(context, R.raw.hboost3, 1);
        break1 = sp.load(context, R.raw.br1, 1);
        break2 = sp.load(context, R.raw.br2, 1);
        break3 = sp.load(context, R.raw.br3, 1);
        break4 = sp.load(context, R.raw.br4, 1);
    }

    public void playBreakSound() {
        if (settingManager.isSoundOn()) {
            // Levels 1 to 4 each have their own clip; any other level plays nothing.
            switch (settingManager.getLevel()) {
                case 1:
                    // Full volume on both channels, priority 0, no loop, normal rate.
                    sp.play(break1, 1, 1, 0, 0, 1);
                    break;
                case 2:
                    sp.play(break2, 1, 1, 0, 0, 1);
                    break;
                case 3:
                    sp.play(break3, 1, 1, 0, 0, 1);
                    break;
                case 4:
                    sp.play(break4, 1, 1, 0, 0, 1);
                    break;
                default:
                    break;
            }
        }
    }

    public void playHitSound() {
        // Plays nothing when the balance is zero or negative.
        if (settingManager.isSoundOn() && settingManager.getBalance() > 0) {
            // Parity picks the clip: 1000000 plays hit1, 999999 plays hit2.
            if (settingManager.getBalance() % 2 == 0) {
                sp.play(hit1, 0.5f, 0.5f, 0, 0, 1);
            } else {
                sp.play(hit2, 0.5f, 0.5f, 0, 0, 1);
            }
        }
    }

    /**
     * Needs a positive balance. Values of soundNumber outside 1 to 3 play nothing.
     */
    public void playHoldSound(int soundNumber) {
        if (settingManager.isSoundOn() && settingManager.getBalance() > 0) {
            switch (soundNumber) {
                case 1:
                    sp.play(hold1, 0.5f, 0.5f, 0, 0, 1);
                    break;
                case 2:
                    sp.play(hold2, 0.5f, 0.5f, 0, 0, 1);
                    break;
                case 3:
                    sp.play(hold3, 0.5f, 0.5f, 0, 0, 1);
                    break;
                default:
                    break;
            }
        }
    }
}
