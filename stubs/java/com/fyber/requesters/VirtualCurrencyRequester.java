// Stand-in for the Fyber SDK: no network; a request reports Fyber.earnedCoins at once and clears
// them.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyResponse;

public class VirtualCurrencyRequester {
    private final VirtualCurrencyCallback callback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    public void request(Context context) {
        int delta = Fyber.earnedCoins;
        Fyber.earnedCoins = 0;
        callback.onSuccess(new VirtualCurrencyResponse(delta));
    }
}
