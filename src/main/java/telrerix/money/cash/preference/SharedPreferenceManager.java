/*
 * Read-only contract for fetching a string setting by Preferences key, with a fallback default.
 */
package telrerix.money.cash.preference;

public interface SharedPreferenceManager {
    String getString(Preferences key, String defval);
}
