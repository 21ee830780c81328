package telrerix.money.cash.advertising;

/**
 * Callback told when a shown full-screen ad is dismissed.
 */
public interface InterstitialListener {
    void onClose();
}
