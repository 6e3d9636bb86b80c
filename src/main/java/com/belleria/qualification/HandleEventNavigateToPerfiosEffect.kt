/*
 * Always yields the NavigateToPerfiosFlow effect; it needs no input, so one shared object is
 * enough.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualificationContract

object HandleEventNavigateToPerfiosEffect : () -> QualificationContract.Effect {

    override fun invoke(): QualificationContract.Effect {
        return QualificationContract.Effect.NavigateToPerfiosFlow
    }
}
