/*
 * Keys for stored settings; each constant's toString returns its stored name, which
 * PreferenceManager uses as the preferences key.
 */
package telrerix.money.cash.preference;

public enum Preferences {
    AUTHORIZATION("AUTHORIZATION"),
    USER_UUID("USER_UUID"),
    ANONYMOUS("ANONYMOUS");

    private final String mName;

    Preferences(String s) {
        mName = s;
    }

    @Override
    public String toString() {
        return mName;
    }
}
