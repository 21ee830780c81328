// Stand-in for the NativeX SDK: the ad events.
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED, DISPLAYED, DISMISSED, ERROR, EXPIRED
}
