/*
 * Converts a repayment history response with RblSdkModelConvertor and returns it to Flutter as
 * {"rblRepaymentHistory": ...} JSON. Failures become channel errors.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetRepaymentHistoryCallback(val methodChannelResult: MethodChannel.Result) : RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        // The result must be a non-null ViewPaymentHistoryResponse, otherwise the cast throws and
        // the call gets no reply.
        val repaymentHistory = RblSdkModelConvertor.convertRepaymentHistory(resultObj as ViewPaymentHistoryResponse)
        methodChannelResult.success(
            Gson().toJson(
                mapOf("rblRepaymentHistory" to repaymentHistory)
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
