/*
 * Lazily creates one shared settings object on first call, under the class lock, and exposes its
 * app id, user id and secret key through read-only getters.
 */
package com.veldavex.sdk;

/**
 * Callers get the shared object only through getInstance, which creates it on first use.
 */
public class OTOfferWallNonIncentSettings {
    static OTOfferWallNonIncentSettings instance;

    private String appId, userId, secretKey;

    public static synchronized OTOfferWallNonIncentSettings getInstance() {
        if (instance == null) {
            instance = new OTOfferWallNonIncentSettings();
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getUserId() {
        return userId;
    }
}
