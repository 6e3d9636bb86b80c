/*
 * Static helpers that classify the error objects handed to domain callbacks and pull status codes
 * and messages out of them. There are three shapes: ThrowableDomainError for failures without an
 * HTTP response, FailedResponseError for non-2xx responses, and its subclass
 * ValidationFailedResponseError, which carries a server message and code. Because of that
 * subclassing, a validation error also counts as a web-service error in every isXxx check. Message
 * helpers try the server's own message first and then fall back to a resource string or a caller
 * default.
 */
package com.zalridex.belleria.app.libs.base.api.mock;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.api.model.FailedResponseError;
import com.zalridex.belleria.app.libs.base.api.model.ServerValidationError;
import com.zalridex.belleria.app.libs.base.api.model.ThrowableDomainError;
import com.zalridex.belleria.app.libs.base.api.model.ValidationFailedResponseError;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.utils.NetworkUtils;

import java.net.HttpURLConnection;

public class WebServiceResponse {

    private static final String TAG = "WebServiceResponse";

    public static boolean assertProfileUpdateResponse(Object object) {
        // The check uses exact class equality, so a BigCookie subclass fails it. The local store
        // is updated only on a match.
        boolean isAssertionTrue = assertResponse(object, BigCookie.class);

        if (isAssertionTrue) {
            ((BigCookie) object).updateLocalStore();
        }

        return isAssertionTrue;
    }

    public static boolean assertResponse(Object responseObject, Class expectedClass) {
        boolean isAssertionTrue = false;

        // A null object always fails. getClass equality is used rather than instanceof.
        if (responseObject != null && responseObject.getClass() == expectedClass) {
            isAssertionTrue = true;
        }

        if (!isAssertionTrue) {
            StringBuilder str = new StringBuilder();
            str.append("Assertion Error : Response Object: ");
            str.append(responseObject);
            str.append(" Class: ");
            str.append(expectedClass);
        }

        return isAssertionTrue;
    }

    public static int getErrorCode(Object object) {
        // The result is -1 for null, for throwable errors and for any other object. Both branches
        // read the same HTTP status, for example 477 for a validation error.
        int errorCode = -1;
        try {
            if (object instanceof ValidationFailedResponseError) {
                errorCode = ((ValidationFailedResponseError) object).getStatusCode();
            } else if (object instanceof FailedResponseError) {
                errorCode = ((FailedResponseError) object).getStatusCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorCode;
    }

    /**
     * @param context      Instance of {@link Context}
     * @param response     Response as {@link Object}
     * @param defResStrRes String Resource used in case an error message doesn't exist in the {@code response}
     * @return Instance of {@link String} representing the error message in {@code response}
     */
    public static String getErrorMessage(Context context, Object response, @StringRes int defResStrRes) {

        // Fallback order: the server validation message, then defResStrRes when a network is
        // available, then the network_error string when it is not. Without a context the literal
        // "Error" is returned.
        String errorResponse = getServerErrorMessage(response);
        if (!TextUtils.isEmpty(errorResponse)) {
            return errorResponse;
        } else {
            if (context != null) {
                if (NetworkUtils.isConnectivityAvailable(context)) {
                    return context.getString(defResStrRes);
                } else {
                    return context.getString(R.string.network_error);
                }
            } else {
                return "Error";
            }
        }
    }

    public static ResponseParser.ResponseType getResponseType(Object response) {
        // Null, throwable errors and any other non-FailedResponseError object all map to
        // BAD_SERVER_RESPONSE.
        ResponseParser.ResponseType responseType = ResponseParser.ResponseType.BAD_SERVER_RESPONSE;
        if (WebServiceResponse.isWebServiceError(response)) {
            FailedResponseError errorResponse = (FailedResponseError) response;
            // The cast gives a static type of FailedResponseError, so this calls the overload
            // below rather than recursing.
            responseType = WebServiceResponse.getResponseType(errorResponse);
        }

        return responseType;
    }

    public static String getServerErrorCode(Object object) {
        // A value is returned only for a validation error whose server code is non-empty. Every
        // other case gives null.
        if (hasServerErrorCode(object)) {
            return ((ValidationFailedResponseError) object).getServerErrorCode();
        } else {
            return null;
        }
    }

    public static String getServerErrorMessage(Object object) {
        if (hasErrorMessage(object)) {
            return (((ValidationFailedResponseError) object).getMessage());
        } else {
            return null;
        }
    }

    private static boolean hasErrorMessage(Object object) {
        boolean flag = false;
        if (isServerValidationError(object)) {
            if (!TextUtils.isEmpty(((ValidationFailedResponseError) object).getMessage()))
                flag = true;
        }

        return flag;
    }

    private static boolean hasServerErrorCode(Object object) {
        boolean flag = false;
        if (isServerValidationError(object)) {
            if (!TextUtils.isEmpty(((ValidationFailedResponseError) object).getServerErrorCode()))
                flag = true;
        }

        return flag;
    }

    public static boolean isApplicationError(Object object) {
        return object != null && object instanceof ThrowableDomainError;
    }

    public static boolean isConflict(Object object) {
        return isErrorCode(object, HttpURLConnection.HTTP_CONFLICT);
    }

    public static boolean isError(Object object) {
        return (isApplicationError(object) || isWebServiceError(object));
    }

    /**
     * With a single int argument, Java picks this exact overload over the varargs one.
     */
    public static boolean isErrorCode(Object object, int errorCode) {
        boolean flag = false;
        if (isWebServiceError(object)) {
            if (((FailedResponseError) object).getStatusCode() == errorCode)
                flag = true;
        }

        return flag;
    }

    /**
     * This is true if any listed status matches. For example, a 409 error tested with (404, 409)
     * returns true, while an empty array returns false.
     */
    public static boolean isErrorCode(Object object, int... errorCodes) {
        if (errorCodes == null)
            return false;

        boolean flag = false;
        for (final int errorCode : errorCodes) {
            if (isErrorCode(object, errorCode)) {
                return true;
            }
        }

        return flag;
    }

    public static boolean isObjectNotCreated(Object object) {
        return isErrorCode(object, HttpURLConnection.HTTP_NOT_FOUND);
    }

    public static boolean isServerErrorCode(Object object, @ServerValidationError.ServerErrorCode String errorCode) {
        // errorCode is the receiver, so it must be non-null. When the object has no server code,
        // equals(null) gives false.
        return errorCode.equals(getServerErrorCode(object));
    }

    public static boolean isServerValidationError(Object object) {
        return object instanceof ValidationFailedResponseError;
    }

    public static boolean isTimeout(Object object) {
        if (!isApplicationError(object))
            return false;

        String errorType = ((ThrowableDomainError) object).getErrorType();

        // The timeout type is set only when the wrapped throwable is a SocketTimeoutException or a
        // subclass of it.
        return !TextUtils.isEmpty(errorType) && errorType.equals(ThrowableDomainError.ERROR_TYPE_TIME_OUT);
    }

    public static boolean isWebServiceError(Object object) {
        return object != null && object instanceof FailedResponseError;

    }

    public static ResponseParser.ResponseType getResponseType(FailedResponseError responseError) {
        return ResponseParser.parse(responseError.getStatusCode());
    }

    /**
     * @param response     Response as {@link Object}
     * @param defaultError String representing the default error message to be returned if
     *                     an actual error message doesn't exist within {@code response}
     * @return Instance of {@link String} representing the error message in {@code response}
     */
    public static String getErrorMessage(Object response, String defaultError) {
        // Unlike the Context overload, this one ignores connectivity and falls straight back to
        // defaultError.
        String errorResponse = getServerErrorMessage(response);
        if (!TextUtils.isEmpty(errorResponse)) {
            return errorResponse;
        }
        return defaultError;
    }

    public static String getErrorMessage(Context context, final Object object) {
        String message = null;
        if (object != null) {
            try {
                // ValidationFailedResponseError must be tested before FailedResponseError because
                // it is a subclass. Otherwise the server message would be skipped in favour of the
                // HTTP reason phrase.
                if (object instanceof ValidationFailedResponseError) {
                    message = ((ValidationFailedResponseError) object).getMessage();
                } else if (object instanceof ThrowableDomainError) {
                    Throwable ex = ((ThrowableDomainError) object).getThrowable();
                    message = ex.getMessage();
                } else if (object instanceof FailedResponseError) {
                    // This is the HTTP reason phrase of the Retrofit response. Any exception here,
                    // such as from a null response or throwable, is swallowed and ends in the
                    // generic message.
                    message = ((FailedResponseError) object).getResponse().message();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(message)) {
            // The context is dereferenced only when no message was found, so a null context fails
            // only in that case.
            message = context.getString(R.string.error);
        }
        return message;
    }
}
