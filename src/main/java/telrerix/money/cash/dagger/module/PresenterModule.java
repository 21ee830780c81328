/*
 * Builds a new MainPresenter from the injected Context each time provideMainPresenter runs; the
 * method is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.ui.main.MainPresenter;

public class PresenterModule {

    @Singleton
    MainPresenter provideMainPresenter(Context context) {
        return new MainPresenter(context);
    }
}
