/*
 * Builds a failure from an HTTP error response by reading its error body once in the constructor
 * and parsing it into a ServerValidationError. The message, type and server code are then exposed
 * from that parsed error.
 */
package com.zalridex.belleria.app.business.model;

import android.util.Log;

import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.IOException;

import retrofit2.Response;

public class ValidationFailedResponseError extends FailedResponseError {

    private final static String TAG = "ValidationFailedResponseError";

    private String mErrorBody;
    private ServerValidationError mValidationError;

    public ValidationFailedResponseError(Response response) {
        super(response);
        handleResponse(response);
    }

    private void handleResponse(Response response) {
        try {
            // Reading the body as a string consumes it, so the text is stored here and not read
            // again.
            mErrorBody = response.errorBody().string();
            mValidationError = ServerValidationError.parse(mErrorBody);
            if (!AppUtils.isReleaseBuild()) {
                Log.d(TAG, "Error Body    : " + mErrorBody);
                Log.d(TAG, "Error Status  : " + response.code());
                Log.d(TAG, "Error Type    : " + getType());
                Log.d(TAG, "Error Message : " + getMessage());
            }
        } catch (IOException ex) {
            // On a read failure mValidationError stays null, so getMessage, getType and
            // getServerErrorCode all return null.
            Log.w(TAG, "Unable to handle error response ", ex);
        }
    }

    public String getMessage() {
        return mValidationError != null ? mValidationError.getMessage() : null;
    }

    public String getServerErrorCode() {
        return mValidationError != null ? mValidationError.getServerErrorCode() : null;
    }

    public String getType() {
        return mValidationError != null ? mValidationError.getType() : null;
    }
}
