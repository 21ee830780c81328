/*
 * Builds a new SettingManager from the injected Context each time provideSettingManager runs; the
 * method is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.utils.SettingManager;

public class SettingManagerModule {

    @Singleton
    SettingManager provideSettingManager(Context context) {
        return new SettingManager(context);
    }
}
