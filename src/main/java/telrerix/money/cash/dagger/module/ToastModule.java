/*
 * Builds a new ToastManager from the injected Context each time provideToastManager runs; the
 * method is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.utils.ToastManager;

public class ToastModule {

    @Singleton
    ToastManager provideToastManager(Context context) {
        return new ToastManager(context);
    }
}
