/*
 * Builds a new SoundManager from the injected Context each time provideSoundManager runs; the
 * method is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.utils.SoundManager;

public class SoundManagerModule {

    @Singleton
    SoundManager provideSoundManager(Context context) {
        return new SoundManager(context);
    }
}
