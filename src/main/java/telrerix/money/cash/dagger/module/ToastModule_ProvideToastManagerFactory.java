/*
 * Dagger factory that yields a ToastManager on each get() by fetching a Context from
 * contextProvider and calling the module's provideToastManager, which builds a new one every time.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.utils.ToastManager;

public final class ToastModule_ProvideToastManagerFactory implements Factory<ToastManager> {
  private final ToastModule module;

  private final Provider<Context> contextProvider;

  public ToastModule_ProvideToastManagerFactory(ToastModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastManager get() {  
    // Any null return from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideToastManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToastManager> create(ToastModule module, Provider<Context> contextProvider) {  
    return new ToastModule_ProvideToastManagerFactory(module, contextProvider);
  }
}
