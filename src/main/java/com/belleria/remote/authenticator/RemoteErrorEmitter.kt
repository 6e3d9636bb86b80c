package com.belleria.remote.authenticator

/**
 * Callback interface to emit errors when an API request fails
 */
interface RemoteErrorEmitter {

    /**
     * Callback function which emits the string error.
     *
     * @param errorMessage Error message
     */
    fun onError(errorMessage: String)

    /**
     * function to emit the error type.
     *
     * @param errorType Error type.
     */
    fun onError(errorType: ErrorType)
}
