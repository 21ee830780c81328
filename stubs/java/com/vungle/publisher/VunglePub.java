// Stand-in for the Vungle SDK: no network; an ad is playable once initialized and each play is a
// finished view.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private EventListener eventListener;
    private boolean initialized;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        initialized = true;
    }

    public void setEventListeners(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public boolean isAdPlayable() {
        return initialized;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void playAd() {
        eventListener.onAdStart();
        eventListener.onAdEnd(true, false);
    }
}
