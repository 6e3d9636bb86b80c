/*
 * Wraps a throwable from a call that got no HTTP response and sorts it into an error-type string
 * when it is built. WebServiceResponse reads that type to detect timeouts. An UnknownHostException
 * and a SocketTimeoutException each get their own type, and anything else is unknown.
 */
package com.zalridex.belleria.app.libs.base.api.model;

import com.zalridex.common.framework.model.DomainErrors;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ThrowableDomainError implements DomainErrors {

    public static final String ERROR_TYPE_UNKNOWN = "ERROR_TYPE_UNKNOWN";
    public static final String ERROR_TYPE_UNKNOWN_HOST = "ERROR_TYPE_UNKNOWN_HOST";

    public static final String ERROR_TYPE_TIME_OUT = "ERROR_TYPE_TIME_OUT";

    /**
     * The constructor always overwrites this default.
     */
    private String mErrorType = ERROR_TYPE_UNKNOWN;

    private Throwable mThrowable;

    public ThrowableDomainError(Throwable throwable) {
        mThrowable = throwable;

        // The checks use instanceof, so subclasses match too. A null throwable falls through to
        // ERROR_TYPE_UNKNOWN.
        if (throwable instanceof UnknownHostException) {
            setErrorType(ERROR_TYPE_UNKNOWN_HOST);
        } else if (throwable instanceof SocketTimeoutException) {
            setErrorType(ERROR_TYPE_TIME_OUT);
        } else {
            setErrorType(ERROR_TYPE_UNKNOWN);
        }
    }

    public String getErrorType() {
        return mErrorType;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    /**
     * Callers can replace the type the constructor chose.
     */
    public void setErrorType(String errorType) {
        this.mErrorType = errorType;
    }
}
