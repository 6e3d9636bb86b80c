/*
 * Reports an outcome with untyped payloads, so receivers must check their types.
 */
package com.zalridex.belleria.app.flutter.rbl

interface RBLMethodCallback {
    fun onSuccess(response: Any?)
    fun onFailure(response: Any?)
}
