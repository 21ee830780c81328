/*
 * Fills TimerManager's three injected fields from Dagger providers. It writes the package-private
 * fields directly, which is why it sits in TimerManager's package. Each injectMembers call asks
 * every provider for a value, so whether instances are shared depends on the providers' scopes.
 */
package telrerix.money.cash.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.SoundManager;
import telrerix.money.cash.utils.ToastManager;

public final class TimerManager_MembersInjector implements MembersInjector<TimerManager> {
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public TimerManager_MembersInjector(
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SoundManager> soundManagerProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider fails
    // later, at get.
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert toastManagerProvider != null;
    this.toastManagerProvider = toastManagerProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<TimerManager> create(
      Provider<SettingManager> settingManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new TimerManager_MembersInjector(
        settingManagerProvider, toastManagerProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(TimerManager instance) {
    // The explicit check gives a clear message instead of a bare failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
    instance.toastManager = toastManagerProvider.get();
    instance.soundManager = soundManagerProvider.get();
  }
}
