/*
 * Callbacks for reporting invalid error data and required phone verification.
 */
package com.belleria.qualification.domain

interface DataErrorListener {

    fun onValidateErrorData(errorData: String?)

    fun onPhoneVerificationRequired(isCancelled : Boolean)
}
