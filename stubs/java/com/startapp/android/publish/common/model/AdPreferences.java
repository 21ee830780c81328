// Stand-in for the StartApp SDK: the preferences of an ad request, and the placements.
package com.startapp.android.publish.common.model;

public class AdPreferences {

    public enum Placement {
        INAPP_OVERLAY, INAPP_RETURN
    }
}
