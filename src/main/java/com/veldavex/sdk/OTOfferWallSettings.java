package com.veldavex.sdk;

public class OTOfferWallSettings {
    private String appId, secretKey, pubId;
    static OTOfferWallSettings OTOfferWallSettings;

    /**
     * Lazy singleton; synchronized so racing first calls share one instance.
     */
    public static synchronized OTOfferWallSettings getInstance() {
        if (OTOfferWallSettings == null) {
            OTOfferWallSettings = new OTOfferWallSettings();
        }
        return OTOfferWallSettings;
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
