/*
 * Dagger members injector for EmailOkActivity: it keeps one provider per injected field and, on
 * injectMembers, asks each provider for an instance and assigns settingManager, advertisingManager
 * and toastManager in that order. create is a static factory that builds the same injector.
 * Constructor asserts catch null providers only when assertions are enabled, while injectMembers
 * rejects a null activity with NullPointerException.
 */
package telrerix.money.cash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

public final class EmailOkActivity_MembersInjector
    implements MembersInjector<EmailOkActivity> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public EmailOkActivity_MembersInjector(Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
  }

  public static MembersInjector<EmailOkActivity> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new EmailOkActivity_MembersInjector(
        settingManagerProvider, advertisingManagerProvider, toastManagerProvider);
  }

  @Override
  public void injectMembers(EmailOkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() afresh, so whether instances are shared depends on the providers,
    // not on this class.
    instance.settingManager = settingManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
  }
}
