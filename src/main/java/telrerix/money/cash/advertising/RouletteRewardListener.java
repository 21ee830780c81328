package telrerix.money.cash.advertising;

/**
 * Callback signalling that a roulette spin was earned.
 */
public interface RouletteRewardListener {
    void onEarnSpin();
}
