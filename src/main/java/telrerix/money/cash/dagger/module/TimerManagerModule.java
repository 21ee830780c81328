/*
 * Builds a new TimerManager from the injected Context each time provideTimerManager runs; the
 * method is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.ui.main.TimerManager;

public class TimerManagerModule {

    @Singleton
    TimerManager provideTimerManager(Context context) {
        return new TimerManager(context);
    }
}
