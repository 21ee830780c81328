/*
 * Dagger factory that wraps provideOfferwallManager. Each get() fetches a Context from
 * contextProvider and returns the AdvertisingManager the module builds with it, so every call
 * gives a new instance. create() just calls the constructor, whose asserts check for null
 * arguments only when Java assertions are enabled.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;

public final class AdvertisingManagerModule_ProvideOfferwallManagerFactory implements Factory<AdvertisingManager> {
  private final AdvertisingManagerModule module;

  private final Provider<Context> contextProvider;

  public AdvertisingManagerModule_ProvideOfferwallManagerFactory(AdvertisingManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingManager get() {  
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOfferwallManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvertisingManager> create(AdvertisingManagerModule module, Provider<Context> contextProvider) {  
    return new AdvertisingManagerModule_ProvideOfferwallManagerFactory(module, contextProvider);
  }
}
