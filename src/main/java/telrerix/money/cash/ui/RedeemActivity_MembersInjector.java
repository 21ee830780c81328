/*
 * Fills RedeemActivity's three @Inject fields from providers captured at construction. Each
 * injectMembers call takes one get() from each provider, and RedeemActivity.onCreate asks for
 * injection before it uses those fields.
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

public final class RedeemActivity_MembersInjector implements MembersInjector<RedeemActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public RedeemActivity_MembersInjector(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
  }

  /**
   * A static factory with the same effect as calling the constructor with these three providers.
   */
  public static MembersInjector<RedeemActivity> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new RedeemActivity_MembersInjector(
        settingManagerProvider, advertisingManagerProvider, toastManagerProvider);
  }

  @Override
  public void injectMembers(RedeemActivity instance) {
    // A null target fails at once with a clear message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read in the order settings, advertising, toast. Whether each get() returns a
    // shared or a new instance depends on how the provider is bound.
    instance.settingManager = settingManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
  }
}
