package com.veldavex.sdk;

public class OTOfferWallSettings {
    private String appId, secretKey, pubId;
    static OTOfferWallSettings instance;

    /**
     * Lazy singleton; synchronized so racing first calls share one instance.
     */
    public static synchronized OTOfferWallSettings getInstance() {
        if (instance == null) {
            instance = new OTOfferWallSettings();
        }
        return instance;
    }

    /**
     * Each call replaces all three values.
     */
    public void configInit(String appId, String secretKey, String pubId) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.pubId = pubId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPubId() {
        return pubId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
