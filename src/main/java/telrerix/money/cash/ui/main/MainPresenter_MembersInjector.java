/*
 * Fills the five package-private @Inject fields of MainPresenter from Providers given at
 * construction, either through the constructor or the static create factory. injectMembers takes
 * one value from each Provider per call, so whether instances are shared depends on each
 * Provider's scope. The fields can be set directly because the injector lives in the same package.
 */
package telrerix.money.cash.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.SoundManager;
import telrerix.money.cash.utils.ToastManager;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<SettingManager> settingManagerProvider;
  private final Provider<ToastManager> toastManagerProvider;
  private final Provider<AdvertisingManager> advertisingManagerProvider;
  private final Provider<TimerManager> timerManagerProvider;

  public MainPresenter_MembersInjector(
      Provider<SoundManager> soundManagerProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    // These null checks use assert, which Java runs only when assertions are enabled. Otherwise a
    // null Provider fails later in injectMembers.
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
    assert advertisingManagerProvider != null;
    this.advertisingManagerProvider = advertisingManagerProvider;
    assert timerManagerProvider != null;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<SoundManager> soundManagerProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new MainPresenter_MembersInjector(
        soundManagerProvider,
        settingManagerProvider,
        toastManagerProvider,
        advertisingManagerProvider,
        timerManagerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null target fails at once with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order, and each comes from a single get() on its Provider.
    instance.soundManager = soundManagerProvider.get();
    instance.settingManager = settingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
    instance.advertisingManager = advertisingManagerProvider.get();
    instance.timerManager = timerManagerProvider.get();
  }
}
