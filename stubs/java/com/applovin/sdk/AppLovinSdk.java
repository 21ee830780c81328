// Stand-in for the AppLovin SDK: initializing does nothing, no network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
