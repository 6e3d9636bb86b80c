package com.zalridex.belleria.app.libs.base.api.mock;

import java.net.HttpURLConnection;

/**
 * Sorts a failed call by its HTTP status code.
 */
public final class ResponseParser {

    public enum ResponseType {
        UNAUTHORIZED, CLIENT_ERROR, SERVER_ERROR, BAD_SERVER_RESPONSE
    }

    private ResponseParser() {
    }

    /**
     * 401 and 403 are UNAUTHORIZED, other 4xx CLIENT_ERROR, 5xx SERVER_ERROR; any other code is a
     * BAD_SERVER_RESPONSE.
     */
    public static ResponseType parse(int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return ResponseType.UNAUTHORIZED;
        } else if (statusCode >= 400 && statusCode < 500) {
            return ResponseType.CLIENT_ERROR;
        } else if (statusCode >= 500 && statusCode < 600) {
            return ResponseType.SERVER_ERROR;
        }
        return ResponseType.BAD_SERVER_RESPONSE;
    }
}
