package com.belleria.qualification.landing.domain

import com.belleria.qualification.domain.QualStateUseCase
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.customerdata.domain.CustomerDataUseCase

class QuaLandingUseCase(
    private val customerDataUseCase: CustomerDataUseCase,
    private val qualStateUseCase: QualStateUseCase,
    private val applicationStateUseCase: ApplicationStateUseCase
) {

    /**
     * This method manages the start of the complete qualification process.
     * Depending on a fact that the qualification already started or not, the correct
     * landing state is provided.
     */
    suspend fun provideQualLandingState(): QualLandingContract.LandingState {
        // The calls run one after another. The landing UI state comes from the current application
        // state, not from whether qualification has started, so both are passed on separately.
        val qualStarted = applicationStateUseCase.checkIfEligibilityIsInitiated()
        val preferredLineType = customerDataUseCase.getPreferredLineType()
        val currentAppState = applicationStateUseCase.findCurrentQualState()
        val landingQualState = qualStateUseCase.getQualUiStateForAppState(currentAppState)
        return QualLandingContract.LandingState(qualStarted, preferredLineType, landingQualState)
    }
}
