package com.veldavex.sdk;

public class OTSurveySettings {
    private String appId, userId, secretKey;
    static OTSurveySettings OTSurveySettings;

    /**
     * Lazily creates one shared instance; synchronized so racing first calls still get the same
     * object.
     */
    public static synchronized OTSurveySettings getInstance() {
        if (OTSurveySettings == null) {
            OTSurveySettings = new OTSurveySettings();
        }
        return OTSurveySettings;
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
