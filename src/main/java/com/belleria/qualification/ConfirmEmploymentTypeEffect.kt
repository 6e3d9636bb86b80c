/*
 * Supplies the effect that asks the screen to show the employment-type confirmation dialog.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualificationContract

object ConfirmEmploymentTypeEffect : () -> QualificationContract.Effect {
    override fun invoke(): QualificationContract.Effect {
        return QualificationContract.Effect.ShowEmploymentTypeConfirmationDialog
    }
}
