/*
 * Status strings that the rent payment handler returns to Flutter, either as the success value or
 * as the error code.
 */
package com.zalridex.belleria.app.features.rentpay

enum class RentPaymentStatusCode(val statusCode: String) {
    PAYMENT_SUCCESS("payment_success"),
    PAYMENT_CANCELLED("payment_cancelled"),
    PAYMENT_FAILURE("payment_failure"),
    UNKNOWN_EXCEPTION("unknown_exception")
}
