package com.belleria.remote.authenticator

/**
 * Helps in different error types.
 */
enum class ErrorType {
    /**
     * When there is no access to the internet.
     */
    NETWORK,

    /**
     * When there is a timeout and server can't be reached.
     */
    TIMEOUT,

    /**
     * When session expire error received from server.
     */
    SESSION_EXPIRED,

    /**
     * For all other un-handled network errors.
     */
    UNKNOWN
}
