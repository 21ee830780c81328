/*
 * Builds the object graph behind AppComponent. Builder collects module instances, requires
 * AppModule and creates the rest with their no-argument constructors. The constructor runs
 * initialize, which wraps each module factory in a provider: the Context provider from AppModule
 * feeds every other factory, and DoubleCheck makes each of them create its object once, on first
 * get, and then share it. Members injectors are built from those providers, and every inject
 * method just hands its target to the matching injector.
 */
package telrerix.money.cash.dagger.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.advertising.base.BaseAdvertising;
import telrerix.money.cash.advertising.base.BaseAdvertising_MembersInjector;
import telrerix.money.cash.dagger.module.AdvertisingManagerModule;
import telrerix.money.cash.dagger.module.AdvertisingManagerModule_ProvideOfferwallManagerFactory;
import telrerix.money.cash.dagger.module.AppModule;
import telrerix.money.cash.dagger.module.AppModule_ProvideContextFactory;
import telrerix.money.cash.dagger.module.PresenterModule;
import telrerix.money.cash.dagger.module.PresenterModule_ProvideMainPresenterFactory;
import telrerix.money.cash.dagger.module.SettingManagerModule;
import telrerix.money.cash.dagger.module.SettingManagerModule_ProvideSettingManagerFactory;
import telrerix.money.cash.dagger.module.SharedPreferenceManagerModule;
import telrerix.money.cash.dagger.module.SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory;
import telrerix.money.cash.dagger.module.SoundManagerModule;
import telrerix.money.cash.dagger.module.SoundManagerModule_ProvideSoundManagerFactory;
import telrerix.money.cash.dagger.module.TimerManagerModule;
import telrerix.money.cash.dagger.module.TimerManagerModule_ProvideTimerManagerFactory;
import telrerix.money.cash.dagger.module.ToastModule;
import telrerix.money.cash.dagger.module.ToastModule_ProvideToastManagerFactory;
import telrerix.money.cash.preference.SharedPreferenceManager;
import telrerix.money.cash.ui.DebugOptionsActivity;
import telrerix.money.cash.ui.DebugOptionsActivity_MembersInjector;
import telrerix.money.cash.ui.EmailOkActivity;
import telrerix.money.cash.ui.EmailOkActivity_MembersInjector;
import telrerix.money.cash.ui.GiftActivity;
import telrerix.money.cash.ui.GiftActivity_MembersInjector;
import telrerix.money.cash.ui.RedeemActivity;
import telrerix.money.cash.ui.RedeemActivity_MembersInjector;
import telrerix.money.cash.ui.RouletteActivity;
import telrerix.money.cash.ui.RouletteActivity_MembersInjector;
import telrerix.money.cash.ui.SettingsActivity;
import telrerix.money.cash.ui.SettingsActivity_MembersInjector;
import telrerix.money.cash.ui.StartActivity;
import telrerix.money.cash.ui.StartActivity_MembersInjector;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.ui.main.MainActivity_MembersInjector;
import telrerix.money.cash.ui.main.MainPresenter;
import telrerix.money.cash.ui.main.MainPresenter_MembersInjector;
import telrerix.money.cash.ui.main.TimerManager;
import telrerix.money.cash.ui.main.TimerManager_MembersInjector;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.SoundManager;
import telrerix.money.cash.utils.ToastManager;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph; each other module factory receives this provider, so initialize must assign
   * it first.
   */
  private Provider<Context> provideContextProvider;

  private Provider<MainPresenter> provideMainPresenterProvider;

  /**
   * Injectors keep providers rather than objects, so nothing is built until injectMembers calls
   * get.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SettingManager> provideSettingManagerProvider;

  private Provider<AdvertisingManager> provideOfferwallManagerProvider;

  private Provider<ToastManager> provideToastManagerProvider;

  private MembersInjector<RouletteActivity> rouletteActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<GiftActivity> giftActivityMembersInjector;

  private MembersInjector<EmailOkActivity> emailOkActivityMembersInjector;

  private MembersInjector<RedeemActivity> redeemActivityMembersInjector;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private MembersInjector<DebugOptionsActivity> debugOptionsActivityMembersInjector;

  private Provider<SoundManager> provideSoundManagerProvider;

  private Provider<TimerManager> provideTimerManagerProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<SharedPreferenceManager> provideSharedPreferenceManagerProvider;

  private MembersInjector<BaseAdvertising> baseAdvertisingMembersInjector;

  private MembersInjector<TimerManager> timerManagerMembersInjector;

  /**
   * Only Builder.build calls this; the assert is checked only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of a field, so every provider must be assigned
   * before any factory or injector that takes it; moving an injector above its providers would
   * hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result of get with double-checked locking, so each later get
    // returns the same Context.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Scoped, so every MainActivity injected by this component receives the same presenter
    // instance.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideMainPresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideMainPresenterProvider);

    this.provideSettingManagerProvider =
        DoubleCheck.provider(
            SettingManagerModule_ProvideSettingManagerFactory.create(
                builder.settingManagerModule, provideContextProvider));

    // One AdvertisingManager is shared by the roulette, gift, email, redeem and start screens and
    // by MainPresenter.
    this.provideOfferwallManagerProvider =
        DoubleCheck.provider(
            AdvertisingManagerModule_ProvideOfferwallManagerFactory.create(
                builder.advertisingManagerModule, provideContextProvider));

    this.provideToastManagerProvider =
        DoubleCheck.provider(
            ToastModule_ProvideToastManagerFactory.create(
                builder.toastModule, provideContextProvider));

    // Argument order follows the generated injector's create signature and must match it.
    this.rouletteActivityMembersInjector =
        RouletteActivity_MembersInjector.create(
            provideSettingManagerProvider,
            provideOfferwallManagerProvider,
            provideToastManagerProvider);

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(
            provideSettingManagerProvider, provideToastManagerProvider);

    this.giftActivityMembersInjector =
        GiftActivity_MembersInjector.create(
            provideSettingManagerProvider, provideOfferwallManagerProvider);

    this.emailOkActivityMembersInjector =
        EmailOkActivity_MembersInjector.create(
            provideSettingManagerProvider,
            provideOfferwallManagerProvider,
            provideToastManagerProvider);

    this.redeemActivityMembersInjector =
        RedeemActivity_MembersInjector.create(
            provideSettingManagerProvider,
            provideOfferwallManagerProvider,
            provideToastManagerProvider);

    this.startActivityMembersInjector =
        StartActivity_MembersInjector.create(
            provideOfferwallManagerProvider, provideSettingManagerProvider);

    this.debugOptionsActivityMembersInjector =
        DebugOptionsActivity_MembersInjector.create(provideSettingManagerProvider);

    // Sound and timer providers are first needed by the MainPresenter and TimerManager injectors
    // below, which is why they are built here.
    this.provideSoundManagerProvider =
        DoubleCheck.provider(
            SoundManagerModule_ProvideSoundManagerFactory.create(
                builder.soundManagerModule, provideContextProvider));

    this.provideTimerManagerProvider =
        DoubleCheck.provider(
            TimerManagerModule_ProvideTimerManagerFactory.create(
                builder.timerManagerModule, provideContextProvider));

    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            provideSoundManagerProvider,
            provideSettingManagerProvider,
            provideToastManagerProvider,
            provideOfferwallManagerProvider,
            provideTimerManagerProvider);

    // Used only by the BaseAdvertising injector, so every advertising object injected here shares
    // one SharedPreferenceManager.
    this.provideSharedPreferenceManagerProvider =
        DoubleCheck.provider(
            SharedPreferenceManagerModule_ProvideSharedPreferenceManagerFactory.create(
                builder.sharedPreferenceManagerModule, provideContextProvider));

    this.baseAdvertisingMembersInjector =
        BaseAdvertising_MembersInjector.create(provideSharedPreferenceManagerProvider);

    // Fills the settings, toast and sound managers of a TimerManager passed to
    // inject(TimerManager).
    this.timerManagerMembersInjector =
        TimerManager_MembersInjector.create(
            provideSettingManagerProvider,
            provideToastManagerProvider,
            provideSoundManagerProvider);
  }

  /**
   * Returns the scoped instance, so repeated calls and injected fields give the same object.
   */
  @Override
  public SettingManager getSettingsManager() {
    return provideSettingManagerProvider.get();
  }

  @Override
  public ToastManager getToastManager() {
    return provideToastManagerProvider.get();
  }

  /**
   * Each inject call fills the target's fields from the shared providers and creates any scoped
   * object on its first use.
   */
  @Override
  public void inject(BaseAdvertising baseAdvertising) {
    baseAdvertisingMembersInjector.injectMembers(baseAdvertising);
  }

  @Override
  public void inject(DebugOptionsActivity activity) {
    debugOptionsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EmailOkActivity activity) {
    emailOkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GiftActivity activity) {
    giftActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedeemActivity activity) {
    redeemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RouletteActivity activity) {
    rouletteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StartActivity activity) {
    startActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainPresenter presenter) {
    mainPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TimerManager timerManager) {
    timerManagerMembersInjector.injectMembers(timerManager);
  }

  /**
   * Setters exist for four of the eight modules; the presenter, toast, sound and timer modules can
   * only take their defaults in build.
   */
  public static final class Builder {
    private AppModule appModule;

    private PresenterModule presenterModule;

    private SettingManagerModule settingManagerModule;

    private AdvertisingManagerModule advertisingManagerModule;

    private ToastModule toastModule;

    private SoundManagerModule soundManagerModule;

    private TimerManagerModule timerManagerModule;

    private SharedPreferenceManagerModule sharedPreferenceManagerModule;

    private Builder() {}

    /**
     * AppModule is the one required module, since it supplies the Context; a missing one throws
     * IllegalStateException naming its class.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (settingManagerModule == null) {
        this.settingManagerModule = new SettingManagerModule();
      }
      if (advertisingManagerModule == null) {
        this.advertisingManagerModule = new AdvertisingManagerModule();
      }
      if (toastModule == null) {
        this.toastModule = new ToastModule();
      }
      if (soundManagerModule == null) {
        this.soundManagerModule = new SoundManagerModule();
      }
      if (timerManagerModule == null) {
        this.timerManagerModule = new TimerManagerModule();
      }
      if (sharedPreferenceManagerModule == null) {
        this.sharedPreferenceManagerModule = new SharedPreferenceManagerModule();
      }
      // Each build makes a new component with its own DoubleCheck providers, so two builds yield
      // two separate sets of singletons.
      return new DaggerAppComponent(this);
    }

    /**
     * Typical use is builder().appModule(module).build(); checkNotNull throws NullPointerException
     * on null instead of leaving the module to be defaulted.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder advertisingManagerModule(
        AdvertisingManagerModule advertisingManagerModule) {
      this.advertisingManagerModule = Preconditions.checkNotNull(advertisingManagerModule);
      return this;
    }

    public Builder sharedPreferenceManagerModule(
        SharedPreferenceManagerModule sharedPreferenceManagerModule) {
      this.sharedPreferenceManagerModule =
          Preconditions.checkNotNull(sharedPreferenceManagerModule);
      return this;
    }

    public Builder settingManagerModule(
        SettingManagerModule settingManagerModule) {
      this.settingManagerModule = Preconditions.checkNotNull(settingManagerModule);
      return this;
    }
  }
}
