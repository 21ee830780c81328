/*
 * Keeps the Context passed to the constructor and returns that same object from provideContext,
 * which is marked @Singleton.
 */
package telrerix.money.cash.dagger.module;

import android.content.Context;

import javax.inject.Singleton;

public class AppModule {

    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Singleton
    Context provideContext() {
        return mContext;
    }
}
