package com.veldavex.sdk.interfaces;

/**
 * Callbacks of the offer wall: its start-up, opening and closing, and each credit.
 */
public interface OfferWallListener {
    void onOTOfferWallInitSuccess();

    void onOTOfferWallInitFail(String ex);

    void onOTOfferWallOpened();

    void onOTOfferWallClosed();

    /**
     * purchaseNum is this credit; totalPurchasesNum is the user's total so far.
     */
    void onOTOfferWallCredited(double purchaseNum, double totalPurchasesNum);
}
