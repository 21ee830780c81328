// Stand-in for the Fyber SDK: told how a currency request ended.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {

    void onError(VirtualCurrencyErrorResponse errorResponse);

    void onRequestError(RequestError requestError);

    void onSuccess(VirtualCurrencyResponse response);
}
