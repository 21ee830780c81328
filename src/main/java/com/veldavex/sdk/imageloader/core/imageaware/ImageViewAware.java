package com.veldavex.sdk.imageloader.core.imageaware;

import android.widget.ImageView;

/**
 * The image loader's ImageViewAware under the SDK's name. checkActualViewSize tells whether the
 * view's measured size bounds the decoded image.
 */
public class ImageViewAware extends com.nostra13.universalimageloader.core.imageaware.ImageViewAware {

    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }
}
