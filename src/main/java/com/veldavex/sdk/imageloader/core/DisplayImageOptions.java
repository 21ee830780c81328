/*
 * Wraps the universal image loader's display options so SDK callers can set them without using
 * that library's builder. The nested Builder passes each setter on to one library builder, and
 * build() wraps the library's result. ImageLoader.displayImage later unwraps that result through
 * getOptions() before loading.
 */
package com.veldavex.sdk.imageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.veldavex.sdk.imageloader.core.assist.ImageScaleType;

/**
 * Display options for ImageLoader; a thin wrapper around the image loader's own options.
 */
public class DisplayImageOptions {

    /**
     * The library options built by Builder.build(); the reference is fixed once the wrapper
     * exists.
     */
    private final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    /**
     * Private, so Builder.build() is the only way to get an instance, and every instance holds
     * options the library itself built.
     */
    private DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }

    /**
     * Package-private, so only code in this package, such as ImageLoader, reaches the library
     * object.
     */
    com.nostra13.universalimageloader.core.DisplayImageOptions getOptions() {
        return options;
    }

    public static class Builder {

        /**
         * Each SDK builder owns one library builder. Every setter changes it in place and returns
         * this, so calls can be chained before build().
         */
        private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

        public Builder cacheInMemory(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            builder.considerExifParams(considerExifParams);
            return this;
        }

        public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
            builder.resetViewBeforeLoading(resetViewBeforeLoading);
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            builder.bitmapConfig(bitmapConfig);
            return this;
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            // Maps by constant name: NONE becomes the library's NONE. valueOf throws
            // IllegalArgumentException for a name the library lacks, and a null argument throws
            // NullPointerException at name().
            builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(imageScaleType.name()));
            return this;
        }

        public Builder displayer(BitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(builder.build());
        }
    }
}
