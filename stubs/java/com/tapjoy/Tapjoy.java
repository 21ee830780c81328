// Stand-in for the Tapjoy SDK: no network; connecting succeeds at once while reachable, each shown
// offer wall credits the balance, and spending takes from it.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    /** The currency balance; starts empty. */
    public static int balance = 0;
    /** Coins that one shown offer wall credits to the balance. */
    public static int offerCredit = 100;
    /** Whether Tapjoy can be reached; while not, connecting fails and the SDK is not connected. */
    public static boolean reachable = true;

    private static final String CURRENCY_NAME = "coins";
    private static boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        if (!reachable) {
            listener.onConnectFailure();
            return;
        }
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected && reachable;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, balance);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        balance -= amount;
        listener.onSpendCurrencyResponse(CURRENCY_NAME, balance);
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
