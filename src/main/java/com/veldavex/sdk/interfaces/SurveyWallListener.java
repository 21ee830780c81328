/*
 * Callbacks fired when the survey screen opens or closes.
 */
package com.veldavex.sdk.interfaces;

public interface SurveyWallListener {
    void onOTSurveyClosed();

    void onOTSurveyOpened();
}
