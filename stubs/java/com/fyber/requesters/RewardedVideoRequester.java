// Stand-in for the Fyber SDK: no network; a request is available at once, as an Intent for the
// stand-in video screen, which returns a finished view.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.ads.FyberAdActivity;

public class RewardedVideoRequester {
    private final RequestCallback callback;

    private RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public void request(Context context) {
        callback.onAdAvailable(new Intent(context, FyberAdActivity.class).putExtra(FyberAdActivity.EXTRA_VIDEO, true));
    }
}
