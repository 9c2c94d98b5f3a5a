// Stand-in for Google User Messaging Platform (com.google.android.ump.FormError): not served here.
package com.google.android.ump;

/**
 * Unlike the UMP class, this has no getErrorCode or getMessage.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public @interface ErrorCode {
        int INTERNAL_ERROR = 1;
        int INTERNET_ERROR = 2;
        int INVALID_OPERATION = 3;
        int TIME_OUT = 4;
    }
}
