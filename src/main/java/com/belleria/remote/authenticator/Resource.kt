package com.belleria.remote.authenticator

import okhttp3.ResponseBody

/**
 * Outcome of a call made through [SafeApiCall.safeApiCall].
 */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()

    /**
     * isNetworkError is true when no HTTP response came back at all.
     */
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ResponseBody?
    ) : Resource<Nothing>()
}
