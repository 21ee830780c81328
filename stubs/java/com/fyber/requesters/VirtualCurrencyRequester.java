// Stand-in for the Fyber SDK: no network; a request reports Fyber.earnedCoins at once and clears
// them, or an error while the SDK is not started.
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
        if (!Fyber.started) {
            callback.onRequestError(new RequestError("Fyber is not started"));
            return;
        }
        int delta = Fyber.earnedCoins;
        Fyber.earnedCoins = 0;
        callback.onSuccess(new VirtualCurrencyResponse(delta));
    }
}
