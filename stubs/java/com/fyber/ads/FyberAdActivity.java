// Stand-in for the Fyber SDK: the offer wall and video screen; it finishes at once. An offer wall
// visit earns Fyber.offerCredit; a video returns RESULT_OK with ENGAGEMENT_STATUS CLOSE_FINISHED.
package com.fyber.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.Fyber;

public class FyberAdActivity extends Activity {
    public static final String EXTRA_VIDEO = "com.fyber.ads.VIDEO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_VIDEO, false)) {
            setResult(RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED"));
        } else {
            Fyber.earnedCoins += Fyber.offerCredit;
        }
        finish();
    }
}
