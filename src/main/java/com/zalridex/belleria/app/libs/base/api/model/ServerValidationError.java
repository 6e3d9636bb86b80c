/*
 * Model of a server validation error body, made of a nested error object that holds a code, a
 * message and a type. parse converts JSON through AppUtils and returns null on any failure. Every
 * getter delegates to the nested content and returns null when it is absent. The string constants
 * are known server codes, meant to be compared against getServerErrorCode, for example through
 * WebServiceResponse.isServerErrorCode.
 */
package com.zalridex.belleria.app.libs.base.api.model;

import androidx.annotation.Nullable;

import com.zalridex.belleria.app.utils.AppUtils;

import java.io.Serializable;

public class ServerValidationError implements Serializable {
    public static final String ERROR_CODE_INVALID_RESIDENCE = "INVALID_RESIDENCE_ADDRESS";
    public static final String ERROR_CODE_EMPLOYMENT_MISSING = "EMPLOYMENT_DETAILS_MISSING";
    public static final String ERROR_CODE_SALARY_MISSING = "SALARY_DETAILS_MISSING";
    public static final String ERROR_CODE_PHONE_UNVERIFIED = "CUSTOMER_PHONE_NOT_VERIFIED";
    public static final String ERROR_CODE_INVALID_PAN = "INVALID_PAN";
    public static final String ERROR_CODE_SMS_FOR_CREDIT_EVALUATION = "SMS_PERMISSION_REQUIRED_FOR_CREDIT_EVALUATION";

    public static final String ERROR_CODE_LIMIT_ENHANCEMENT_IN_PROGRESS = "LIMIT_ENHANCEMENT_IN_PROGRESS";

    public static final String REQUEST_PROCESSED_PHONE_CHANGE = "REQUEST_PROCESSED_PHONE_CHANGE";

    public static final String MT_EMAIL_VERIFICATION_REQD = "MT_EMAIL_VERIFICATION_REQD";

    public static final String WORK_EMAIL_BELONGS_TO_ANOTHER = "WORK_EMAIL_BELONGS_TO_ANOTHER";

    private static final String TAG = ServerValidationError.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    /**
     * This is null when the parsed body had no nested error object, which is why every getter
     * below checks it first.
     */
    public ErrorContent error;

    public ServerValidationError() {
    }

    @Nullable
    public static ServerValidationError parse(String data) {
        // Any exception, such as from malformed or empty input, is swallowed and gives null.
        // Callers must handle a null result.
        try {
            ServerValidationError error = (ServerValidationError) AppUtils.convertJsonToObject(data, ServerValidationError.class);
            if (error != null) {
                return error;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public ErrorContent getError() {
        return error;
    }

    public void setError(ErrorContent error) {
        this.error = error;
    }

    @Nullable
    public String getMessage() {
        if (error != null) {
            return error.getMessage();
        }
        return null;
    }

    public String getServerErrorCode() {
        if (error != null) {
            return error.getErrorCode();
        }
        return null;
    }

    public String getType() {
        if (error != null) {
            return error.getType();
        }
        return null;
    }

    /**
     * Holds the fields of the nested error object. All three may be null when the body leaves them
     * out.
     */
    public static class ErrorContent implements Serializable {
        private static final long serialVersionUID = 1L;

        private String errorCode;
        private String message;
        private String type;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The annotation has no members and declares no retention. It only marks a String parameter,
     * such as the one in WebServiceResponse.isServerErrorCode, as expected to be one of the
     * constants above.
     */
    public @interface ServerErrorCode {
    }
}
