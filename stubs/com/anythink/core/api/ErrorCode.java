// Stand-in for the TopOn (AnyThink) SDK (com.anythink.core.api.ErrorCode): not served here.
package com.anythink.core.api;

public final class ErrorCode {
    public static final String noADError = "4001";

    private ErrorCode() {
    }

    public static AdError getErrorCode(String code, String platformCode, String platformMSG) {
        String desc = noADError.equals(code) ? "Return Ad is empty (no fill)." : "Ad request failed.";
        return new AdError(code, desc);
    }
}
