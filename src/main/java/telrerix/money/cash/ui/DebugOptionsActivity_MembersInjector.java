/*
 * Dagger members injector that fills DebugOptionsActivity's settingManager field from a provider
 * on each injectMembers call; create is a static factory for the same injector.
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.utils.SettingManager;

public final class DebugOptionsActivity_MembersInjector
    implements MembersInjector<DebugOptionsActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  public DebugOptionsActivity_MembersInjector(Provider<SettingManager> settingManagerProvider) {
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
  }

  public static MembersInjector<DebugOptionsActivity> create(
      Provider<SettingManager> settingManagerProvider) {
    return new DebugOptionsActivity_MembersInjector(settingManagerProvider);
  }

  @Override
  public void injectMembers(DebugOptionsActivity instance) {
    // A null activity fails here with a clear message; the constructor's assert on the provider
    // runs only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
  }
}
