// Stand-in for the Fyber SDK: no network; a request is available at once, as an Intent for the
// stand-in offer wall screen.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.ads.FyberAdActivity;

public class OfferWallRequester {
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        return this;
    }

    public void request(Context context) {
        callback.onAdAvailable(new Intent(context, FyberAdActivity.class));
    }
}
