/*
 * Supplies an error effect with the invalid pin-code message string, which the pin-code collector
 * sends for a rejected pin code.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualificationContract

object InvalidPinCodeEffect : () -> QualificationContract.Effect {
    override fun invoke(): QualificationContract.Effect {
        return QualificationContract.Effect.ShowGenericErrorWithMessage(R.string.error_invalid_pincode)
    }
}
