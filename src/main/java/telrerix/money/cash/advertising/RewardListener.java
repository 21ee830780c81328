package telrerix.money.cash.advertising;

/**
 * Callbacks carrying earned coins, with or without a dialog.
 */
public interface RewardListener {
    void onEarnedCoinsDialog(int coins);

    void onEarnedCoinsNoDialog(int coins);
}
