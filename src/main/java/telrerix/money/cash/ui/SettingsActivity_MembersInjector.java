/*
 * Copies the SettingManager and ToastManager held by two providers into a SettingsActivity's
 * injected fields. Build it with create or the constructor, then call injectMembers once per
 * activity instance. Each call asks both providers for a value with get(), so whether instances
 * are shared depends on how those providers are scoped.
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new SettingsActivity_MembersInjector(
        settingManagerProvider, toastManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects a null target up front with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
  }
}
