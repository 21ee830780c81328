/*
 * Holds one lazily created, shared survey settings object whose app id, user id and secret key are
 * read through getters.
 */
package com.veldavex.sdk;

public class OTSurveySettings {
    private String appId, userId, secretKey;
    static OTSurveySettings instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized OTSurveySettings getInstance() {
        if (instance == null) {
            instance = new OTSurveySettings();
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
