/*
 * Writes an AdvertisingManager and a SettingManager from two providers into a StartActivity's
 * injected fields. Build it through create or the constructor, and call injectMembers before the
 * activity touches either field. Every call asks each provider for a value with get().
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;

public final class StartActivity_MembersInjector
    implements MembersInjector<StartActivity> {
  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<SettingManager> settingManagerProvider;

  public StartActivity_MembersInjector(
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise shows up on the first
    // injectMembers call.
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    return new StartActivity_MembersInjector(
        advertisingManagerProvider, settingManagerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // A null target is refused with a NullPointerException that carries a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set before this method returns, and neither assignment depends on the other.
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.settingManager = settingManagerProvider.get();
  }
}
