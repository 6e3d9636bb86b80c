/*
 * Passes the latest statements to a Flutter call as Gson JSON without checking their type, so a
 * null result becomes the string "null". An RBL failure becomes a channel error.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.google.gson.Gson
import io.flutter.plugin.common.MethodChannel

class RBLNativeInterfaceGetLatestStatementsCallback(val methodChannelResult: MethodChannel.Result) : RBLMethodCallback {
    override fun onSuccess(resultObj: Any?) {
        methodChannelResult.success(Gson().toJson(resultObj))
    }

    override fun onFailure(failureObj: Any?) {
        val response = failureObj as RBLResponseModel
        methodChannelResult.error(
            response.errorCode.name, response.errorMessage, response.arguments
        )
    }
}
