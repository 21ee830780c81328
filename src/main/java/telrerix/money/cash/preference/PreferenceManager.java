/*
 * Reads string settings from the app-private shared preferences file named "Settings", looking
 * each up by the key's toString text and returning the given default when it is absent.
 */
package telrerix.money.cash.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager implements SharedPreferenceManager {
    private SharedPreferences mSharedPreferences;

    public PreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(Preferences key, String defval) {
        return mSharedPreferences.getString(key.toString(), defval);
    }

}
