package telrerix.money.cash.advertising.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import telrerix.money.cash.preference.SharedPreferenceManager;

/**
 * Supplies BaseAdvertising with its SharedPreferenceManager. Each time injectMembers runs, it asks
 * the provider given at creation for a value and writes it straight into the package-visible
 * field.
 */
public final class BaseAdvertising_MembersInjector implements MembersInjector<BaseAdvertising> {
  private final Provider<SharedPreferenceManager> mSharedPreferenceManagerProvider;

  public BaseAdvertising_MembersInjector(
      Provider<SharedPreferenceManager> mSharedPreferenceManagerProvider) {
    // Only checked when assertions are enabled; otherwise a null provider shows up later in
    // injectMembers.
    assert mSharedPreferenceManagerProvider != null;
    this.mSharedPreferenceManagerProvider = mSharedPreferenceManagerProvider;
  }

  public static MembersInjector<BaseAdvertising> create(
      Provider<SharedPreferenceManager> mSharedPreferenceManagerProvider) {
    return new BaseAdvertising_MembersInjector(mSharedPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseAdvertising instance) {
    // A null instance is rejected with a message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSharedPreferenceManager = mSharedPreferenceManagerProvider.get();
  }
}
