package com.zalridex.belleria.app.common.validation;

/**
 * One validation error of a field: the name of the string resource that tells it, and, when the
 * text is already known (a server's message), that text.
 */
public class ValidationError {
    private final String field;
    private final String messageKey;
    private final String message;

    public ValidationError(String field, String messageKey) {
        this(field, messageKey, null);
    }

    public ValidationError(String field, String messageKey, String message) {
        this.field = field;
        this.messageKey = messageKey;
        this.message = message;
    }

    public String getField() {
        return field;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return field + ": " + (message != null ? message : messageKey);
    }
}
