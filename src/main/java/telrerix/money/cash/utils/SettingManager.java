/*
 * Wraps the private "Setting" SharedPreferences with typed getters and setters, each bound to one
 * key with a default for when the key is absent. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background. The balance is stored under a key equal to
 * the current login, so changing the login switches which balance is read and written. The "time"
 * key holds an epoch-millisecond deadline that TimerManager polls and isTimerButtonActive compares
 * with now.
 */
package telrerix.money.cash.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SettingManager {

    private SharedPreferences preferences;
    /**
     * 1800000 ms is 30 minutes.
     */
    private final long TIMER_TIME = 1800000l;

    public SettingManager(Context context) {
        preferences = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
    }

    /**
     * Reads the flag without clearing it, unlike isFirstStart.
     */
    public boolean checkIsFirstStart() {
        return preferences.getBoolean("first_start", true);
    }

    public int getBalance() {
        // The key is the stored login, so each login keeps its own balance, defaulting to 1000000.
        return preferences.getInt(getLogin(), 1000000);
    }

    public int getClickAmount() {
        return preferences.getInt("clickAmount", 1);
    }

    public int getCrackCount() {
        return preferences.getInt("crack", 0);
    }

    public String getEmail() {
        return preferences.getString("bitcoinEmail", "");
    }

    public int getFlipCount() {
        return preferences.getInt("flipCount", 1_000_000);
    }

    public int getLevel() {
        return preferences.getInt("level", 1);
    }

    public String getLogin() {
        return preferences.getString("login", "");
    }

    public long getRouletteTime() {
        // A missing key defaults to the current time, so the deadline counts as already reached.
        return preferences.getLong("rouletteTime", new Date().getTime());
    }

    public long getTime() {
        // Defaults to now, so with nothing stored isTimerButtonActive returns true and
        // TimerManager's poll stops on its first run.
        return preferences.getLong("time", new Date().getTime());
    }

    public int getTwistCount() {
        return preferences.getInt("twistCount", 3);
    }

    public void incCrackCounter() {
        // Does the same as setCrackCount(getCrackCount() + 1).
        int counter = preferences.getInt("crack", 0) + 1;
        preferences.edit().putInt("crack", counter).apply();
    }

    public boolean isAdColonyEnable() {
        return preferences.getBoolean("adcolony", true);
    }

    public boolean isAppLovinEnable() {
        return preferences.getBoolean("applovin", true);
    }

    public boolean isAppNextEnable() {
        return preferences.getBoolean("appnext", true);
    }

    public boolean isAppRated() {
        return preferences.getBoolean("rate", false);
    }

    public boolean isDebug() {
        return preferences.getBoolean("debug", false);
    }

    public boolean isFirstStart() {
        boolean firstStart = preferences.getBoolean("first_start", true);
        // The first call returns true and clears the flag, so every later call returns false.
        if (firstStart) preferences.edit().putBoolean("first_start", false).apply();
        return firstStart;
    }

    public boolean isFyberVideoEnable() {
        return preferences.getBoolean("fyber_video", true);
    }

    public boolean isLastLevelRepeat() {
        return preferences.getBoolean("complete", false);
    }

    public boolean isRateDialogShown() {
        return preferences.getBoolean("rateDialog", false);
    }

    public boolean isSoundOn() {
        return preferences.getBoolean("sound", true);
    }

    public boolean isTimerButtonActive() {
        // False until the clock reaches the stored deadline; a deadline of now plus 360000 keeps
        // it false for six minutes.
        return new Date().getTime() >= getTime();
    }

    public boolean isVungelEnable() {
        return preferences.getBoolean("vungel", true);
    }

    public void levelUp() {
        int level = preferences.getInt("level", 1) + 1;
        preferences.edit().putInt("level", level).apply();
    }

    public void setAbsoluteBalance(int balance) {
        // Overwrites the balance, whereas setBalance adds to it.
        preferences.edit().putInt(getLogin(), balance).apply();
    }

    public void setAdColonyEnable(boolean enable) {
        preferences.edit().putBoolean("adcolony", enable).apply();
    }

    public void setAppLovinEnable(boolean enable) {
        preferences.edit().putBoolean("applovin", enable).apply();
    }

    public void setAppNextEnable(boolean enable) {
        preferences.edit().putBoolean("appnext", enable).apply();
    }

    public void setAppRated(boolean status) {
        preferences.edit().putBoolean("rate", status).apply();
    }

    public void setBalance(int balance) {

        // Adds the argument as a delta: a balance of 1000000 with -500 stores 999500. The int sum
        // is not clamped and wraps on overflow.
        preferences.edit().putInt(getLogin(), getBalance() + balance).apply();
    }

    public void setClickAmount(int clickAmount) {
        preferences.edit().putInt("clickAmount", clickAmount).apply();
    }

    public void setCrackCount(int crackCount) {
        preferences.edit().putInt("crack", crackCount).apply();
    }

    public void setCubeComplete(boolean complete) {
        // Writes the "complete" key, which isLastLevelRepeat reads.
        preferences.edit().putBoolean("complete", complete).apply();
    }

    public void setDebug(boolean enable) {
        preferences.edit().putBoolean("debug", enable).apply();
    }

    public void setEmail(String email) {
        preferences.edit().putString("bitcoinEmail", email).apply();
    }

    public void setFlipCount(int amount) {
        preferences.edit().putInt("flipCount", amount).apply();
    }

    public void setFyberVideolEnable(boolean enable) {
        preferences.edit().putBoolean("fyber_video", enable).apply();
    }

    public void setRateDialogShown(boolean status) {
        preferences.edit().putBoolean("rateDialog", status).apply();
    }

    public void setRouletteTime(long value) {
        preferences.edit().putLong("rouletteTime", value).apply();
    }

    public void setSoundEnable(boolean enable) {
        preferences.edit().putBoolean("sound", enable).apply();
    }

    public void setTime(long time) {
        preferences.edit().putLong("time", time).apply();
    }

    public void setTwistCount(int amount) {
        // Also adds rather than replaces: the default 3 plus an argument of 2 stores 5.
        amount += preferences.getInt("twistCount", 3);
        preferences.edit().putInt("twistCount", amount).apply();
    }

    public void setVungelEnable(boolean enable) {
        preferences.edit().putBoolean("vungel", enable).apply();
    }
}
