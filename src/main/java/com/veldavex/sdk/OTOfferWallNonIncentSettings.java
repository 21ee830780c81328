package com.veldavex.sdk;

public class OTOfferWallNonIncentSettings {
    /**
     * The field shares the class name; inside expressions that name refers to this field.
     */
    static OTOfferWallNonIncentSettings OTOfferWallNonIncentSettings;

    private String appId, userId, secretKey;

    /**
     * Lazily creates one shared instance; synchronized so two threads calling first cannot each
     * create one.
     */
    public static synchronized OTOfferWallNonIncentSettings getInstance() {
        if (OTOfferWallNonIncentSettings == null) {
            OTOfferWallNonIncentSettings = new OTOfferWallNonIncentSettings();
        }
        return OTOfferWallNonIncentSettings;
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
