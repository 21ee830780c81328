/*
 * Dagger factory whose get() reads a Context from contextProvider and calls the module's
 * provideMainPresenter with it, so each call yields a new MainPresenter. create() is the static
 * entry point that builds the factory.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.ui.main.MainPresenter;

public final class PresenterModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideMainPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {  
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideMainPresenterFactory(module, contextProvider);
  }
}
