/*
 * Builds a new AdvertisingManager from the injected Context each time provideOfferwallManager
 * runs; the method is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.advertising.AdvertisingManager;

public class AdvertisingManagerModule {

    @Singleton
    AdvertisingManager provideOfferwallManager(Context context) {
        return new AdvertisingManager(context);
    }
}
