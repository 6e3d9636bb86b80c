// Stand-in for the phone-number verification SDK's TrueException (com.obromex.android.sdk), which
// no registry serves: why an OTP request or check failed.
package com.obromex.android.sdk;

public class TrueException {

    private final String exceptionMessage;

    public TrueException(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
