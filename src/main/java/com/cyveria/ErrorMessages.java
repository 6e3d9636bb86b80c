package com.cyveria;

/**
 * Text for a failed call when the service sent no message of its own.
 */
final class ErrorMessages {

    static String getErrorMessage(int statusCode) {
        if (statusCode < 0) {
            return "Could not reach the referral service. Please check your connection.";
        }
        switch (statusCode) {
            case 400:
                return "The referral service could not read the request.";
            case 401:
            case 403:
                return "The referral service refused the API key.";
            case 404:
                return "The referral service does not know this call.";
            default:
                return statusCode >= 500 ? "The referral service had an error. Please try again later."
                        : "The referral service answered with status " + statusCode + ".";
        }
    }
}
