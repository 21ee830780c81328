// Stand-in for the StartApp SDK: extra preferences of an ad request.
package com.startapp.android.publish.common.model;

public class SodaPreferences {
}
