package com.veldavex.sdk.utils;

import android.content.Context;
import android.util.TypedValue;

public class SizeUtility {

    /**
     * Converts dp to whole pixels for the context's screen density.
     */
    public static int dipToPixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }
}
