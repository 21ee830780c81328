/*
 * Declares the app-wide Dagger component: each inject method fills the injected members of one
 * activity, presenter, timer or advertising base class, and the two getters hand out the setting
 * and toast managers to code that is not injected. Singleton scope ties scoped bindings to one
 * instance per component.
 */
package telrerix.money.cash.dagger.component;

import javax.inject.Singleton;

import telrerix.money.cash.advertising.base.BaseAdvertising;
import telrerix.money.cash.ui.DebugOptionsActivity;
import telrerix.money.cash.ui.EmailOkActivity;
import telrerix.money.cash.ui.GiftActivity;
import telrerix.money.cash.ui.RedeemActivity;
import telrerix.money.cash.ui.RouletteActivity;
import telrerix.money.cash.ui.SettingsActivity;
import telrerix.money.cash.ui.StartActivity;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.ui.main.MainPresenter;
import telrerix.money.cash.ui.main.TimerManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

@Singleton
public interface AppComponent {

    void inject(MainActivity activity);

    void inject(RouletteActivity activity);

    void inject(TimerManager timerManager);

    ToastManager getToastManager();

    SettingManager getSettingsManager();

    void inject(MainPresenter presenter);

    /**
     * Takes the base type, so a subclass passed here gets only the members declared on
     * BaseAdvertising injected.
     */
    void inject(BaseAdvertising baseAdvertising);

    void inject(SettingsActivity activity);

    void inject(EmailOkActivity activity);

    void inject(RedeemActivity activity);

    void inject(StartActivity activity);

    void inject(GiftActivity activity);

    void inject(DebugOptionsActivity activity);
}
