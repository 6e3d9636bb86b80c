package com.belleria.remote.authenticator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs a suspending API call on the IO dispatcher and turns its result or failure into a
 * [Resource].
 */
interface SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> = withContext(Dispatchers.IO) {
        try {
            Resource.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            when (throwable) {
                is HttpException -> Resource.Failure(false, throwable.code(), throwable.response()?.errorBody())
                else -> Resource.Failure(true, null, null)
            }
        }
    }
}
