package com.veldavex.sdk.utils;

import android.util.Log;

public class OTLog {
    private static final String TAG = "VeldavexSDK";

    /**
     * Log.d refuses a null message, so null is logged as the text "null".
     */
    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
