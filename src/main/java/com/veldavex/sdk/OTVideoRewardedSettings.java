package com.veldavex.sdk;

public class OTVideoRewardedSettings {
    private String appId, userId, secretKey;
    static OTVideoRewardedSettings OTVideoRewardedSettings;

    /**
     * Lazy singleton; the lock stops two threads calling this first from each creating their own
     * instance.
     */
    public static synchronized OTVideoRewardedSettings getInstance() {
        if (OTVideoRewardedSettings == null) {
            OTVideoRewardedSettings = new OTVideoRewardedSettings();
        }
        return OTVideoRewardedSettings;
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
