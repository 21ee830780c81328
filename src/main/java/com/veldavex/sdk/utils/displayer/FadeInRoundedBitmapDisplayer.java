/*
 * Shows a loaded image with rounded corners by way of the library's RoundedBitmapDisplayer. It
 * then runs a fade-in of the given length, except when the image came from the memory cache.
 */
package com.veldavex.sdk.utils.displayer;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a bitmap with rounded corners and fades it in, unless it came from the memory cache.
 */
public class FadeInRoundedBitmapDisplayer extends RoundedBitmapDisplayer {

    private final int durationMillis;

    public FadeInRoundedBitmapDisplayer(int durationMillis, int cornerRadiusPixels) {
        super(cornerRadiusPixels);
        this.durationMillis = durationMillis;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        super.display(bitmap, imageAware, loadedFrom);
        // An image taken from the memory cache appears at once with no animation; images loaded
        // from disk or the network fade in.
        if (loadedFrom != LoadedFrom.MEMORY_CACHE) {
            FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), durationMillis);
        }
    }
}
