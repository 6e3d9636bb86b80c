/*
 * Bridges payment gateway callbacks back to a pending Flutter method call. A finished transaction
 * becomes an ImpsTransaction carrying the EMI plan id and payment data, is recorded as a user
 * action and is returned as JSON. An exception becomes a channel error, and gateway events go to
 * the event logger. A MethodChannel.Result may be answered only once, so each handler serves one
 * payment.
 */
package com.zalridex.belleria.app.libs.base.utils

import com.google.gson.Gson
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction
import com.zalridex.belleria.app.libs.transaction.model.PaymentGatewayModel
import com.zalridex.paymentgateway.interfaces.PaymentCallback
import com.zalridex.paymentgateway.model.TransactionResult
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class ImpsPayuGatewayHandler(
    private val methodChannelResult: MethodChannel.Result,
    private val impsTxn: CreditLineImpsTransaction
) : PaymentCallback {
    override fun onTransactionResult(transactionResult: TransactionResult?) {
        // The tag and EMI plan id are written onto the raw result before conversion so
        // fromPGImpsTransaction sees them. A null transactionResult skips these safe calls but
        // then fails at the !! below.
        transactionResult?.responseCode = "PG"
        transactionResult?.message = impsTxn.emiPlanId
        val impsTransaction = ImpsTransaction.fromPGImpsTransaction(transactionResult)
        val paymentGatewayModel = PaymentGatewayModel()
        paymentGatewayModel.paymentGatewayName = transactionResult!!.paymentData?.provider
        impsTransaction?.paymentGatewayModel = paymentGatewayModel
        impsTransaction?.authCode = transactionResult.paymentMethod
        transactionResult.paymentData?.let { paymentData ->
            impsTransaction?.belleRiaReferenceNumber = paymentData.currency
            impsTransaction?.amount = paymentData.amount
            impsTransaction?.transferAmount = paymentData.amount
            impsTransaction?.interest = paymentData.totalAmount
            impsTransaction?.emiTenure = paymentData.statusCode
            impsTransaction?.emiAmount = paymentData.convenienceFee
        }
        // The action string joins a fixed prefix with the converted transaction's status.
        // Conversion must have produced a non-null transaction.
        MTApplication.getInstance().preferences.addUserAction(
            "pg_fund_transfer_status-" + impsTransaction!!.status
        )
        methodChannelResult.success(Gson().toJson(impsTransaction))
    }

    override fun onException(e: Exception?) {
        methodChannelResult.error(
            ImpsResultStatusCode.UNKNOWN_EXCEPTION.statusCode,
            "Encountered exception during payment: $e",
            null
        )
    }

    override fun onEvent(eventName: String?, json: JSONObject?) {
        EventLogger.logEventNow(eventName, json)
    }

}
