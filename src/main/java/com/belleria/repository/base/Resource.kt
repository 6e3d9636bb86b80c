/*
 * Pairs a State with optional data, an error and a message; the companion factories set these per
 * state and never set the message.
 */
package com.belleria.repository.base

import com.belleria.repository.base.apifailure.ErrorEntity

data class Resource<T>(
    val status: State,
    val data: T? = null,
    val error: ErrorEntity? = ErrorEntity.Unknown,
    val message: String? = null
) {

    companion object {
        /**
         * Error is ErrorEntity.Unknown rather than null even on success, so callers must read
         * status to tell the outcome.
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                State.SUCCESS,
                data,
                ErrorEntity.Unknown,
                null
            )
        }

        /**
         * Data is always null here.
         */
        fun <T> error(error: ErrorEntity): Resource<T> {
            return Resource(
                State.ERROR,
                null,
                error,
                null
            )
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(
                State.LOADING,
                data,
                ErrorEntity.Unknown,
                null
            )
        }
    }

}
