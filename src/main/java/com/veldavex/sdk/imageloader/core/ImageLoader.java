package com.veldavex.sdk.imageloader.core;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veldavex.sdk.imageloader.core.imageaware.ImageViewAware;

/**
 * Loads images into views through the universal image loader, which it sets up with a default
 * configuration the first time it is used, if the app has not.
 */
public class ImageLoader {

    private static ImageLoader instance;

    protected ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Loads uri into the view asynchronously; a null or empty uri leaves the view cleared.
     */
    public void displayImage(String uri, ImageViewAware imageAware, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        synchronized (this) {
            if (!loader.isInited()) {
                View view = imageAware.getWrappedView();
                loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
            }
        }
        loader.displayImage(uri, imageAware, options.getOptions());
    }
}
