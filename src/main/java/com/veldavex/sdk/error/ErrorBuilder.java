package com.veldavex.sdk.error;

import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.utils.OTLog;

/**
 * Makes the OTException that the REST calls hand to their listeners, and logs it.
 */
public class ErrorBuilder {

    public static OTException buildError(int code, String message, ErrorLevel level) {
        OTLog.d("Error " + code + ": " + message);
        return new OTException(code, message, level);
    }
}
