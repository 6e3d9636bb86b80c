/*
 * Wraps a Retrofit response that did not succeed and exposes its HTTP status code. The create
 * factory returns the validation-specific subclass for status 477 and this class for every other
 * status.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Failure;

import retrofit2.Response;

public class FailedResponseError implements Failure {

    public static final int STATUS_CODE_VALIDATION_FAILED_RESPONSE = 477;
    private Response mResponse;
    private int mStatusCode;

    public FailedResponseError(Response response) {
        this.mResponse = response;
        // A null response gives status code 0, so callers can tell a missing response apart from
        // any real HTTP status.
        this.mStatusCode = mResponse != null ? mResponse.raw().code() : 0;
    }

    public static FailedResponseError create(Response response) {

        if (response != null && response.code() == STATUS_CODE_VALIDATION_FAILED_RESPONSE) {
            return new ValidationFailedResponseError(response);
        }
        return new FailedResponseError(response);
    }

    public Response getResponse() {
        return mResponse;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
