/*
 * Dagger factory pairing SoundManagerModule with a Context provider. Each get() asks the provider
 * for a Context and returns the new SoundManager the module builds from it. create() is a static
 * shortcut for the constructor.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.utils.SoundManager;

public final class SoundManagerModule_ProvideSoundManagerFactory implements Factory<SoundManager> {
  private final SoundManagerModule module;

  private final Provider<Context> contextProvider;

  public SoundManagerModule_ProvideSoundManagerFactory(SoundManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundManager get() {  
    // A null from provideSoundManager is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideSoundManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundManager> create(SoundManagerModule module, Provider<Context> contextProvider) {  
    return new SoundManagerModule_ProvideSoundManagerFactory(module, contextProvider);
  }
}
