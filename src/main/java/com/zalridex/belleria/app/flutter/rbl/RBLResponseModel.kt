/*
 * Carries an error code, defaulting to GENERIC_ERROR, plus an optional message and payload.
 */
package com.zalridex.belleria.app.flutter.rbl

data class RBLResponseModel(
    val errorCode: RBLErrorCodes = RBLErrorCodes.GENERIC_ERROR,
    val errorMessage: String? = null,
    val arguments: Any? = null
)
