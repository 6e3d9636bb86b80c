/*
 * Wraps a Throwable as a Failure and classifies it once, in the constructor, into one of three
 * error-type strings by its runtime class.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Failure;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ThrowableDomainError implements Failure {

    public final static String ERROR_TYPE_UNKNOWN_HOST = "ERROR_TYPE_UNKNOWN_HOST";
    public final static String ERROR_TYPE_TIME_OUT = "ERROR_TYPE_TIME_OUT";
    public final static String ERROR_TYPE_UNKNOWN = "ERROR_TYPE_UNKNOWN";

    private String mErrorType = ERROR_TYPE_UNKNOWN;
    private Throwable mThrowable;

    public ThrowableDomainError(Throwable throwable) {
        mThrowable = throwable;
        String errorType;
        // instanceof also matches subclasses, and a null throwable matches neither check, so it is
        // classed as unknown.
        if(throwable instanceof UnknownHostException){
            errorType = ERROR_TYPE_UNKNOWN_HOST;
        } else if(throwable instanceof SocketTimeoutException ){
            errorType = ERROR_TYPE_TIME_OUT;
        } else {
            errorType = ERROR_TYPE_UNKNOWN;
        }
        setErrorType(errorType);
    }

    public String getErrorType() {
        return mErrorType;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    /**
     * Public, so a caller can replace the type the constructor chose.
     */
    public void setErrorType(String errorType) {
        mErrorType = errorType;
    }
}
