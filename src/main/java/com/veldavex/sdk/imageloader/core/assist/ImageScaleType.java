package com.veldavex.sdk.imageloader.core.assist;

/**
 * How a loaded image is scaled down; each value stands for the image loader's value of the same
 * name.
 */
public enum ImageScaleType {
    NONE
}
