// Stand-in for the Appnext SDK: reporting impressions and clicks does nothing, no network.
package com.appnext.appnextsdk.API;

public class AppnextAPI {

    public void adImpression(AppnextAd ad) {
    }

    public void adClicked(AppnextAd ad) {
    }

    public void privacyClicked(AppnextAd ad) {
    }
}
