// Stand-in for the Fyber SDK: the ad formats.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL, REWARDED_VIDEO
}
