/*
 * Provides the SharedPreferenceManager type by building a PreferenceManager from the injected
 * Context, so dependents only see it as SharedPreferenceManager; marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

import telrerix.money.cash.preference.PreferenceManager;
import telrerix.money.cash.preference.SharedPreferenceManager;

public class SharedPreferenceManagerModule {

    @Singleton
    SharedPreferenceManager provideSharedPreferenceManager(Context context) {
        return new PreferenceManager(context);
    }
}
