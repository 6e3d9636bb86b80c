/*
 * Wraps a non-successful Retrofit response and keeps its HTTP status. The create factory checks
 * the status and returns a ValidationFailedResponseError for 477, which parses the body. For every
 * other status it returns this plain wrapper.
 */
package com.zalridex.belleria.app.libs.base.api.model;

import com.zalridex.common.framework.model.DomainErrors;

import retrofit2.Response;

public class FailedResponseError implements DomainErrors {

    public static final int STATUS_CODE_VALIDATION_FAILED_RESPONSE = 477;

    private Response mResponse;
    private int mStatusCode;

    public FailedResponseError(Response response) {
        this.mResponse = response;
        // A null response, which create lets through, gives status 0.
        mStatusCode = response != null ? response.raw().code() : 0;
    }

    public static FailedResponseError create(Response response) {
        if (response != null) {
            // create switches on response.code() while the constructor reads raw().code(). Both
            // give the same HTTP status.
            switch (response.code()) {
                case STATUS_CODE_VALIDATION_FAILED_RESPONSE:
                    return new ValidationFailedResponseError(response);

                default:
                    break;
            }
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
