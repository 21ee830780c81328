/*
 * Dagger factory exposing the module's provideSharedPreferenceManager as a Factory. get() takes a
 * Context from contextProvider, lets the module build a PreferenceManager from it, and returns
 * that typed as SharedPreferenceManager. Nothing is cached here, so each get() yields a new
 * instance.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.preference.SharedPreferenceManager;

public final class SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory implements Factory<SharedPreferenceManager> {
  private final SharedPreferenceManagerModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory(SharedPreferenceManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceManager get() {  
    // Guards against a null module result by throwing NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideSharedPreferenceManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferenceManager> create(SharedPreferenceManagerModule module, Provider<Context> contextProvider) {  
    return new SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory(module, contextProvider);
  }
}
