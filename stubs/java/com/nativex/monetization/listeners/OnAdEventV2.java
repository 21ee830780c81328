// Stand-in for the NativeX SDK: told of an ad's events.
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

public interface OnAdEventV2 {

    void onEvent(AdEvent event, AdInfo adInfo, String message);
}
