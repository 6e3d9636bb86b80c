/*
 * Returns unbilled transactions to Flutter as JSON, using the same converter and the same
 * "transactionStatements" key as the statement callback. Non-map results and RBL failures become
 * channel errors.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.melveren.models.response.transactions.GetTransactionsResponse
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetUnBilledTransactionsCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(resultObj: Any?) {
        // Null is accepted and treated as an empty map. Any other non-map value returns early with
        // a GENERIC_ERROR reply, so success is not also sent.
        val unbilledTransactionModel = if (resultObj == null || resultObj is Map<*, *>) {
            RblSdkModelConvertor.convertTransactionModel(
                (resultObj as MutableMap<String, ArrayList<GetTransactionsResponse.Transaction>>?)
                    ?: mutableMapOf<String, ArrayList<GetTransactionsResponse.Transaction>>()
            )
        } else {
            val response = RBLResponseModel(RBLErrorCodes.GENERIC_ERROR)
            methodChannelResult.error(
                response.errorCode.name, response.errorMessage, response.arguments
            )
            return
        }
        methodChannelResult.success(
            Gson().toJson(
                mapOf("transactionStatements" to unbilledTransactionModel)
            )
        )
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
    }
}
