// Stand-in for the phone-number verification SDK's TrueError (com.obromex.android.sdk), which no
// registry serves: why a profile could not be shared.
package com.obromex.android.sdk;

public class TrueError {

    /** The verifying app that would share the profile is not on the device. */
    public static final int ERROR_TYPE_APP_NOT_INSTALLED = 1;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
