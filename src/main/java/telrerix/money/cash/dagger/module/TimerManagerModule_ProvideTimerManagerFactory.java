/*
 * Dagger factory for TimerManager. The constructor stores the module and Context provider, and
 * each get() builds a new TimerManager by handing a freshly fetched Context to
 * provideTimerManager. The asserts only run when Java assertions are enabled.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.ui.main.TimerManager;

public final class TimerManagerModule_ProvideTimerManagerFactory implements Factory<TimerManager> {
  private final TimerManagerModule module;

  private final Provider<Context> contextProvider;

  public TimerManagerModule_ProvideTimerManagerFactory(TimerManagerModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimerManager get() {  
    // A null result fails here with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideTimerManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimerManager> create(TimerManagerModule module, Provider<Context> contextProvider) {  
    return new TimerManagerModule_ProvideTimerManagerFactory(module, contextProvider);
  }
}
