package com.veldavex.sdk.model;

import java.io.Serializable;

/**
 * An offer of the non-incent offer wall: its name, call-to-action text and icon.
 */
public class Offer implements Serializable {
    private String name, callToAction, imageUrl;

    public Offer(String name, String callToAction, String imageUrl) {
        this.name = name;
        this.callToAction = callToAction;
        this.imageUrl = imageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
