package com.veldavex.sdk.exception;

/**
 * How serious an SDK error is.
 */
public enum ErrorLevel {
    ERROR
}
