package com.zalridex.belleria.app.libs.base.utils.validation;

/**
 * One failed rule: the property it is about, the error code (the name of the string resource that
 * explains it) and, optionally, a message to show instead.
 */
public class Violation {

    private final String property;
    private final String errorCode;
    private final String errorMessage;

    public Violation(String property, String errorCode) {
        this(property, errorCode, null);
    }

    public Violation(String property, String errorCode, String errorMessage) {
        this.property = property;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getProperty() {
        return property;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return property + ": " + errorCode + (errorMessage == null ? "" : " (" + errorMessage + ")");
    }
}
