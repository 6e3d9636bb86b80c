/*
 * Maps failed API calls to ErrorEntity values along two independent paths: one from a raw status
 * code plus response body, the other from a thrown exception. The two paths recognise different
 * status codes, so a status handled by one can come out as Unknown from the other.
 */
package com.belleria.repository.base.apifailure

import com.belleria.models.state.api.AccountLockedError
import com.belleria.models.state.api.ServerValidationError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

object ErrorHandler {
    private const val GRANT_ERROR = 400
    private const val AUTH_EXPIRY = 401
    private const val NOT_FOUND = 404
    private const val NOT_MODIFIED = 304
    private const val SERVER_DOWN = 502
    private const val STATUS_CODE_VALIDATION_FAILED_RESPONSE = 477

    /**
     * Picks the entity from the status code alone; only the 400 and 477 branches read body, and
     * every other code maps to a fixed case or to Unknown.
     */
    suspend fun getError(body: String?, code: Int, extra: String? = ""): ErrorEntity {
        Timber.d("getError -> Code:%s ", code)

        return when (code) {
            // Every 400 is read as an account lock, with the body parsed as AccountLockedError; an
            // empty body is Unknown.
            GRANT_ERROR -> AccountLockedError.parse(body)?.let { ErrorEntity.AccountLocked(it) } ?: ErrorEntity.Unknown

            AUTH_EXPIRY -> ErrorEntity.AuthExpiry

            NOT_FOUND -> ErrorEntity.NotFound

            // Status 477 is not a standard HTTP code; its body is parsed into
            // ServerValidationError, and an empty body is Unknown.
            STATUS_CODE_VALIDATION_FAILED_RESPONSE -> {
                ServerValidationError.parse(body)?.let { ErrorEntity.ServerValidationFailed(it) } ?: ErrorEntity.Unknown
            }

            SERVER_DOWN -> ErrorEntity.ServerDown

            else -> ErrorEntity.Unknown
        }
    }

    fun getError(throwable: Throwable): ErrorEntity {
        return when (throwable) {
            is UnknownHostException -> {
                ErrorEntity.Network
            }
            is SocketTimeoutException -> {
                // A socket timeout is reported the same way as an HTTP 503.
                ErrorEntity.ServiceUnavailable
            }
            is HttpException -> {
                // Only 403, 404 and 503 are recognised here; for example, an HttpException with
                // 401 gives Unknown, whereas the code-based getError gives AuthExpiry.
                when (throwable.code()) {
                    403 -> {
                        ErrorEntity.AccessDenied
                    }
                    NOT_FOUND -> {
                        ErrorEntity.NotFound
                    }
                    503 -> {
                        ErrorEntity.ServiceUnavailable
                    }
                    else -> {
                        ErrorEntity.Unknown
                    }
                }
            }
            else -> ErrorEntity.Unknown
        }
    }
}
