/*
 * Maps a NavigateToHelp event to an effect that opens the help screen and carries along the screen
 * the request came from.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualificationContract

class HandleEventNavigateToHelpEffect(
    private val event: QualificationContract.Event
) : () -> QualificationContract.Effect {

    override fun invoke(): QualificationContract.Effect {
        val e = event as QualificationContract.Event.NavigateToHelp
        return QualificationContract.Effect.NavigateToHelpScreen(e.fromScreen)
    }
}
