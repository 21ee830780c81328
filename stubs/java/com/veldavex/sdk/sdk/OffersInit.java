// Stand-in for the Veldavex offer wall: no network; showing it opens, closes and credits
// OffersInit.creditAmount through the listener at once.
package com.veldavex.sdk.sdk;

import android.app.Activity;

import com.veldavex.sdk.interfaces.OfferWallListener;

public class OffersInit {
    /** Coins that one offer wall visit credits. */
    public static double creditAmount = 100;

    private static final OffersInit instance = new OffersInit();

    private OfferWallListener offerWallListener;
    private double totalCredits;

    public static OffersInit getInstance() {
        return instance;
    }

    public void setOfferWallListener(OfferWallListener offerWallListener) {
        this.offerWallListener = offerWallListener;
    }

    public void showOfferWall(Activity activity) {
        offerWallListener.onOTOfferWallOpened();
        offerWallListener.onOTOfferWallClosed();
        totalCredits += creditAmount;
        offerWallListener.onOTOfferWallCredited(creditAmount, totalCredits);
    }
}
