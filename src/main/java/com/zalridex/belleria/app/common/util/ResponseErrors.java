/*
 * Classifies response objects that arrive as plain Objects: FailedResponseError carries a status
 * code, and ValidationFailedResponseError supplies a message, a server error code and a status
 * code. Every accessor tests the type before casting. So any other object, including null, gives
 * false, null or -1 rather than a ClassCastException. getErrorMessage and getMessageOrDefault
 * build on getValidationMessage to pick the text a user sees.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.FailedResponseError;
import com.zalridex.belleria.app.business.model.ServerValidationError;
import com.zalridex.belleria.app.business.model.ValidationFailedResponseError;

public class ResponseErrors {

    private static final String TAG = ResponseErrors.class.getSimpleName();

    /**
     * Order of choice: a non-empty validation message first. Otherwise, with a Context, the
     * fallback resource when the network is available or R.string.network_error when it is not.
     * With a null Context, the literal "Error".
     */
    public static String getErrorMessage(Context c, Object responseObject, int fallbackStringId) {
        String message = getValidationMessage(responseObject);

        if (!TextUtils.isEmpty(message))
            return message;

        if (c != null) {
            if (NetworkUtils.isNetworkAvailable(c)) {
                return c.getString(fallbackStringId);
            } else
                return c.getString(R.string.network_error);
        }

        return "Error";
    }

    public static boolean isNotFound(Object responseObject) {
        return hasStatusCode(responseObject, 404);
    }

    /**
     * Short-circuits to false for anything that is not a FailedResponseError, so the cast only
     * runs after the type check.
     */
    public static boolean hasStatusCode(Object responseObject, int statusCode) {
        return isFailedResponse(responseObject) && ((FailedResponseError)responseObject).getStatusCode() == statusCode;
    }

    /**
     * Requires an exact class match, so an instance of a subclass of targetClass fails and is
     * logged at error level.
     */
    public static boolean checkResponseClass(Object obj, Class targetClass) {
        boolean result = obj != null && obj.getClass() == targetClass;

        if (!result)
            Log.e(TAG, "Assertion Error : Response Object: " + obj + " Class: " + targetClass);

        return result;
    }

    /**
     * The constant is compared first so that a null code from getServerErrorCode yields false
     * instead of throwing; errorCode itself must be non-null.
     */
    public static boolean matchesServerErrorCode(Object obj, @ServerValidationError.ServerErrorCode String errorCode) {
        return errorCode.equals(getServerErrorCode(obj));
    }

    /**
     * A null or empty code list returns false. For example, a 404 response checked against 401 and
     * 404 returns true on the second code.
     */
    public static boolean hasAnyStatusCode(Object responseObject, int... statusCodes) {
        if (statusCodes == null)
            return false;

        for (int statusCode : statusCodes) {
            if (hasStatusCode(responseObject, statusCode))
                return true;
        }

        return false;
    }

    public static String getMessageOrDefault(Object responseObject, String defaultMessage) {
        String message = getValidationMessage(responseObject);

        if (TextUtils.isEmpty(message))
            return defaultMessage;

        return message;
    }

    public static boolean isFailedResponse(Object responseObject) {
        return responseObject != null && responseObject instanceof FailedResponseError;
    }

    public static boolean isValidationFailure(Object responseObject) {
        return responseObject instanceof ValidationFailedResponseError;
    }

    private static boolean hasValidServerErrorCode(Object obj) {
        return isValidationFailure(obj)
                && !TextUtils.isEmpty(((ValidationFailedResponseError)obj).getServerErrorCode());
    }

    public static boolean hasValidationMessage(Object obj) {
        return isValidationFailure(obj)
                && !TextUtils.isEmpty(((ValidationFailedResponseError)obj).getMessage());
    }

    public static String getValidationMessage(Object responseObject) {
        if (hasValidationMessage(responseObject))
            return ((ValidationFailedResponseError) responseObject).getMessage();

        return null;
    }

    public static String getServerErrorCode(Object responseObject) {
        if (hasValidServerErrorCode(responseObject))
            return ((ValidationFailedResponseError) responseObject).getServerErrorCode();

        return null;
    }

    /**
     * The ValidationFailedResponseError test comes first. -1 means the object is neither error
     * type or its getter threw; the exception is printed and not rethrown.
     */
    public static int getStatusCode(Object responseObject) {
        try {
            if (responseObject instanceof ValidationFailedResponseError)
                return ((ValidationFailedResponseError) responseObject).getStatusCode();
            else if (responseObject instanceof FailedResponseError)
                return ((FailedResponseError)responseObject).getStatusCode();
        }
        catch (Exception ce) {
            ce.printStackTrace();
        }

        return -1;
    }

}
