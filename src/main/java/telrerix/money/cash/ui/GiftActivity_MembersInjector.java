/*
 * Dagger members injector for GiftActivity: it stores providers for the setting and advertising
 * managers and, on each injectMembers call, assigns settingManager and then advertisingManager
 * from them. The static create method builds the same injector. A null activity is rejected with
 * NullPointerException, while null providers are caught only by asserts, which run only when
 * assertions are enabled.
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;

public final class GiftActivity_MembersInjector
    implements MembersInjector<GiftActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  public GiftActivity_MembersInjector(Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider) {
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
  }

  public static MembersInjector<GiftActivity> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider) {
    return new GiftActivity_MembersInjector(settingManagerProvider, advertisingManagerProvider);
  }

  @Override
  public void injectMembers(GiftActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
  }
}
