package com.veldavex.sdk.exception;

/**
 * An SDK error with its numeric code and level; the message is the text shown for it.
 */
public class OTException extends Exception {

    private int code;
    private ErrorLevel level;

    public OTException(int code, String message, ErrorLevel level) {
        super(message);
        this.code = code;
        this.level = level;
    }

    public int getCode() {
        return code;
    }

    public ErrorLevel getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "OTException [code = " + code + ", level = " + level + ", message = " + getMessage() + "]";
    }
}
