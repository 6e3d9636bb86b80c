/*
 * Sends billing cycles to a Flutter call as JSON shaped like {"billingCycles":[...]}. A result
 * that fails the shape check ends as a channel error, as does any RBL failure, and neither is
 * tracked in analytics here.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import com.melveren.helper.common.TransactionCycle
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetBillingCycleCallback(val methodChannelResult: MethodChannel.Result) :
    RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        // Only the first element is type-checked, so an empty list counts as invalid and yields
        // GENERIC_ERROR rather than an empty array.
        val result = if (resultObj is ArrayList<*> && resultObj.isNotEmpty() && resultObj.first() is TransactionCycle) {
            Gson().toJson(mapOf("billingCycles" to resultObj))
        } else {
            val response = RBLResponseModel(RBLErrorCodes.GENERIC_ERROR)
            methodChannelResult.error(
                response.errorCode.name, response.errorMessage, response.arguments
            )
            return
        }
        methodChannelResult.success(result)
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
    }
}
