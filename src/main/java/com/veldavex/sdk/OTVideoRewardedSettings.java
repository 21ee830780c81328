/*
 * Shared video-rewarded settings object, created on first getInstance call under the class lock
 * and read through getters for app id, user id and secret key.
 */
package com.veldavex.sdk;

public class OTVideoRewardedSettings {
    private String appId, userId, secretKey;
    static OTVideoRewardedSettings instance;

    public static synchronized OTVideoRewardedSettings getInstance() {
        if (instance == null) {
            instance = new OTVideoRewardedSettings();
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
