/*
 * Turns the payment gateway's callbacks into one reply on a Flutter MethodChannel.Result. A
 * transaction result is mapped to a RentPaymentStatusCode. Success is sent through success().
 * Every other outcome, and any exception, is sent through error() with the status string as the
 * error code. Gateway events are not forwarded.
 */
package com.zalridex.belleria.app.features.rentpay

import com.zalridex.paymentgateway.interfaces.PaymentCallback
import com.zalridex.paymentgateway.model.TransactionResult
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class RentPaymentGatewayHandler(
    private val methodChannelResult: MethodChannel.Result
) : PaymentCallback {

    /**
     * Events are ignored, so nothing is sent to Flutter until a result or an exception arrives.
     */
    override fun onEvent(eventName: String?, payload: JSONObject?) {}

    /**
     * The exception's string form goes into the error message, and the code is always
     * unknown_exception.
     */
    override fun onException(exception: Exception?) {
        methodChannelResult.error(
            RentPaymentStatusCode.UNKNOWN_EXCEPTION.statusCode,
            "Encountered exception during payment: $exception",
            null
        )
    }

    override fun onTransactionResult(transactionResult: TransactionResult?) {
        // The outcome is read from bankReference. A null result, a null reference or any unlisted
        // string falls to else. For example, "RESULT_PENDING" would reach Flutter as an
        // unknown_exception error.
        when (transactionResult?.bankReference) {
            "RESULT_SUCCESS" -> {
                methodChannelResult.success(RentPaymentStatusCode.PAYMENT_SUCCESS.statusCode)
            }

            "RESULT_FAILURE" -> {
                methodChannelResult.error(
                    RentPaymentStatusCode.PAYMENT_FAILURE.statusCode,
                    "Payment failure",
                    null
                )
            }

            "RESULT_CANCELLED" -> {
                methodChannelResult.error(
                    RentPaymentStatusCode.PAYMENT_CANCELLED.statusCode,
                    "Payment cancelled",
                    null
                )
            }

            else -> {
                methodChannelResult.error(
                    RentPaymentStatusCode.UNKNOWN_EXCEPTION.statusCode,
                    "Unknown failure",
                    null
                )
            }
        }
    }
}
