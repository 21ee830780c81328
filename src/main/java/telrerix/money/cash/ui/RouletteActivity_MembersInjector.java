/*
 * Sets the settings, advertising and toast fields of a RouletteActivity from three providers held
 * since construction. RouletteActivity.onCreate requests injection before anything else reads
 * those managers.
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

public final class RouletteActivity_MembersInjector
    implements MembersInjector<RouletteActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public RouletteActivity_MembersInjector(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    // Each assert only checks when JVM assertions are enabled. Without them, a null provider is
    // accepted here and fails in injectMembers.
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
  }

  /**
   * Static factory that just forwards the three providers to the constructor.
   */
  public static MembersInjector<RouletteActivity> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new RouletteActivity_MembersInjector(
        settingManagerProvider, advertisingManagerProvider, toastManagerProvider);
  }

  @Override
  public void injectMembers(RouletteActivity instance) {
    // Rejects a null activity up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider on each call, in the order settings, advertising, toast.
    instance.settingManager = settingManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
  }
}
