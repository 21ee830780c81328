// Stand-in for the Appnext SDK: a native ad with empty texts (nothing is ever served).
package com.appnext.appnextsdk.API;

public class AppnextAd {

    public String getImageURL() {
        return "";
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getStoreRating() {
        return "0";
    }

    public String getStoreDownloads() {
        return "0";
    }
}
