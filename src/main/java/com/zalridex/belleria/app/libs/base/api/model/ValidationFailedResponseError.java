/*
 * Error for responses with status 477. It reads the error body once while it is being built and
 * parses it into a ServerValidationError. It then exposes that error's message, server code and
 * type. Each of these is null when the body could not be read or parsed, which makes
 * WebServiceResponse fall back to its defaults.
 */
package com.zalridex.belleria.app.libs.base.api.model;

import com.zalridex.belleria.app.utils.AppUtils;

import java.io.IOException;

import retrofit2.Response;

public class ValidationFailedResponseError extends FailedResponseError {

    private static final String TAG = "ValidationFailedResponseError";

    private String mErrorBody;
    private ServerValidationError mValidationError;

    public ValidationFailedResponseError(Response response) {
        // super sets the status code first, so getStatusCode works even if reading the body fails.
        super(response);
        handleResponse(response);
    }

    private void handleResponse(Response response) {
        try {
            // Reading the error body consumes its stream, so it is read only here and the text is
            // kept in mErrorBody. A null from parse leaves mValidationError null.
            mErrorBody = response.errorBody().string();
            mValidationError = ServerValidationError.parse(mErrorBody);

            if (!AppUtils.isRelease()) {
                StringBuilder str = new StringBuilder();
                str.append("Error Body    : ");
                str.append(mErrorBody);

                str = new StringBuilder();
                str.append("Error Status  : ");
                str.append(response.code());

                str = new StringBuilder();
                str.append("Error Type    : ");
                str.append(getType());

                str = new StringBuilder();
                str.append("Error Message : ");
                str.append(getMessage());
            }

        } catch (IOException ignore) {
        }
    }

    public String getMessage() {
        if (mValidationError != null) {
            return mValidationError.getMessage();
        } else {
            return null;
        }
    }

    public String getServerErrorCode() {
        if (mValidationError != null) {
            return mValidationError.getServerErrorCode();
        } else {
            return null;
        }
    }

    public String getType() {
        if (mValidationError != null) {
            return mValidationError.getType();
        } else {
            return null;
        }
    }
}
