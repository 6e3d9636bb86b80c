/*
 * Supplies an error effect with the generic error message, which the pin-code collector sends when
 * a lookup errors.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualificationContract

object GenericErrorEffect : () -> QualificationContract.Effect {
    override fun invoke(): QualificationContract.Effect {
        return QualificationContract.Effect.ShowGenericErrorWithMessage(R.string.error_generic_message)
    }
}
