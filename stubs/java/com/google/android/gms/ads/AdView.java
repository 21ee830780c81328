// Stand-in for the AdMob SDK: a banner view usable in layouts; a load fills at once with a plain
// placeholder ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        if (getChildCount() == 0) {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            addView(ad);
        }
    }
}
