// Stand-in for the Tapjoy SDK: told how a spend ended.
package com.tapjoy;

public interface TJSpendCurrencyListener {

    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
