/*
 * A Dagger members injector for MainActivity: injectMembers rejects a null activity with a
 * NullPointerException and otherwise writes presenterProvider.get() into its presenter field.
 */
package telrerix.money.cash.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of MainActivity from the given provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    // This assert only runs when the JVM has assertions enabled, so a null provider otherwise gets
    // through here and fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether activities share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
