/*
 * Fixed string codes for payment outcomes; the statusCode string is what gets sent over the method
 * channel.
 */
package com.zalridex.belleria.app.libs.base.utils

internal enum class ImpsResultStatusCode(val statusCode: String) {
    PAYMENT_SUCCESS(statusCode= "payment_success"),
    PAYMENT_CANCELLED(statusCode = "payment_cancelled"),
    PAYMENT_FAILURE(statusCode= "payment_failure"),
    UNKNOWN_EXCEPTION(statusCode= "unknown_exception")
}
