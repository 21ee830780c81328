/*
 * Groups the parsed survey offers with the response's currency and icon link.
 */
package com.veldavex.sdk.model;

import java.io.Serializable;
import java.util.List;

public class SurveyEntity implements Serializable {
    private String currency, iconLink;
    List<Survey> surveys;

    /**
     * The parser passes the response's default_icon as iconLink.
     */
    public SurveyEntity(List<Survey> surveys, String currency, String iconLink) {
        this.surveys = surveys;
        this.currency = currency;
        this.iconLink = iconLink;
    }

    public String getCurrency() {
        return currency;
    }

    public List<Survey> getSurveys() {
        return surveys;
    }
}
