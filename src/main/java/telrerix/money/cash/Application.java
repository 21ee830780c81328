/*
 * Sets up process-wide services in order: multidex support first, then the shared dependency
 * graph, then the ad and analytics SDKs. The graph is kept in a static field so any class can
 * fetch it through getAppComponent.
 */
package telrerix.money.cash;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.yandex.metrica.YandexMetrica;

import telrerix.money.cash.dagger.component.AppComponent;
import telrerix.money.cash.dagger.component.DaggerAppComponent;
import telrerix.money.cash.dagger.module.AdvertisingManagerModule;
import telrerix.money.cash.dagger.module.AppModule;
import telrerix.money.cash.dagger.module.SettingManagerModule;
import telrerix.money.cash.dagger.module.SharedPreferenceManagerModule;

public class Application extends android.app.Application {

    /**
     * Null until onCreate runs, so classes that inject themselves from it, such as the ad
     * wrappers, must be created after that.
     */
    private static AppComponent component;

    public static AppComponent getAppComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in extra dex files can be loaded by the time the
        // component is built.
        MultiDex.install(this);
    }

    protected AppComponent buildComponent() {
        return DaggerAppComponent.builder().appModule(new AppModule(this))
                .settingManagerModule(new SettingManagerModule())
                .advertisingManagerModule(new AdvertisingManagerModule())
                .sharedPreferenceManagerModule(new SharedPreferenceManagerModule())
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = buildComponent();
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        YandexMetrica.activate(getApplicationContext(), "YOUR_APPMETRICA_API_KEY");
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
