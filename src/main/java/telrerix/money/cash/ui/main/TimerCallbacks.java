/*
 * Events MainPresenter receives after registering through TimerManager.setTimerCallbacks.
 */
package telrerix.money.cash.ui.main;

public interface TimerCallbacks {
    void digitTimerRun();

    void endMinuteBoost();

    void holdTimerRun(int amount);

    void minuteBoostRun(String time);
}
