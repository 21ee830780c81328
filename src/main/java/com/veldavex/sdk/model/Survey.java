/*
 * One survey offer from a "surveys" array; all values are kept as strings, payout included.
 */
package com.veldavex.sdk.model;

import java.io.Serializable;

public class Survey implements Serializable {
    private String  offerDesc, offerId, offerName, payout, iconUrl;
    /**
     * Simple class name, usable as a log tag.
     */
    public static final String TAG = Survey.class.getSimpleName();

    public Survey(String offerDesc, String offerId, String offerName, String payout, String iconUrl) {
        this.offerDesc = offerDesc;
        this.offerId = offerId;
        this.offerName = offerName;
        this.payout = payout;
        this.iconUrl = iconUrl;
    }

    /**
     * Either the offer's own custom icon or the response's default icon, chosen by the parser.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPayout() {
        return payout;
    }
}
