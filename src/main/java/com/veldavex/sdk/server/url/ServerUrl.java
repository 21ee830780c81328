package com.veldavex.sdk.server.url;

import android.text.TextUtils;

import com.veldavex.sdk.OTOfferWallSettings;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the survey server's URLs from the base address and the app and publisher ids given to
 * OTOfferWallSettings.configInit. The base address is the System property veldavex.server
 * (default http://127.0.0.1:8089), read on every call.
 */
public class ServerUrl {

    public static final String SERVER_PROPERTY = "veldavex.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8089";

    /**
     * The survey wall: GET {base}/surveys?app_id=..&pub_id=..
     */
    public static String buildGetSurveyUrl() throws OTException {
        return base() + "/surveys" + query();
    }

    /**
     * One survey's questions: GET {base}/surveys/{offerId}?app_id=..&pub_id=..
     */
    public static String buildGetSurveyUrl(String offerId) throws OTException {
        return base() + "/surveys/" + encode(offerId) + query();
    }

    /**
     * Where a survey's answers are posted: {base}/surveys/{offerId}/answers?app_id=..&pub_id=..
     */
    public static String buildSendSurveysUrl(String offerId) throws OTException {
        return base() + "/surveys/" + encode(offerId) + "/answers" + query();
    }

    private static String base() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * Throws 1001 until configInit has given an app id and a publisher id.
     */
    private static String query() throws OTException {
        OTOfferWallSettings settings = OTOfferWallSettings.getInstance();
        if (TextUtils.isEmpty(settings.getAppId()) || TextUtils.isEmpty(settings.getPubId())) {
            throw new OTException(1001, "The SDK is not initialized. Call OTOfferWallSettings.configInit first.", ErrorLevel.ERROR);
        }
        return "?app_id=" + encode(settings.getAppId()) + "&pub_id=" + encode(settings.getPubId());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
