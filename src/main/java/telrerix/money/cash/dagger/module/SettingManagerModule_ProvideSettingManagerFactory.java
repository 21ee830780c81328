/*
 * Dagger factory that turns the module's provideSettingManager into a Provider. Each get() fetches
 * a Context from contextProvider and passes it in, building a fresh SettingManager per call. The
 * asserts reject null arguments only when assertions are enabled.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.utils.SettingManager;

public final class SettingManagerModule_ProvideSettingManagerFactory implements Factory<SettingManager> {
  private final SettingManagerModule module;

  private final Provider<Context> contextProvider;

  public SettingManagerModule_ProvideSettingManagerFactory(SettingManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingManager get() {  
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSettingManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingManager> create(SettingManagerModule module, Provider<Context> contextProvider) {  
    return new SettingManagerModule_ProvideSettingManagerFactory(module, contextProvider);
  }
}
