// Stand-in for the StartApp SDK: a loaded ad, known by its placement.
package com.startapp.android.publish.adsCommon;

import com.startapp.android.publish.common.model.AdPreferences;

public class Ad {
    private final AdPreferences.Placement placement;

    public Ad(AdPreferences.Placement placement) {
        this.placement = placement;
    }

    public AdPreferences.Placement getPlacement() {
        return placement;
    }
}
