/*
 * Three states a result can be in: success, error or loading.
 */
package com.belleria.remote.authenticator

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
