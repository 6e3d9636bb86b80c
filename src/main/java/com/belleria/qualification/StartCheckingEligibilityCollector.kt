/*
 * Collects eligibility check states and writes each one into the screen state through
 * StartCheckingEligibilityStateLambda.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import kotlinx.coroutines.flow.FlowCollector

class StartCheckingEligibilityCollector(
    private val viewModel: QualificationViewModel
) : FlowCollector<QualUiState> {

    override suspend fun emit(value: QualUiState) {
        viewModel.setState(StartCheckingEligibilityStateLambda(value))
        // Only ErrorInCheckEligibility starts polling, and only after that state has already been
        // set.
        if (QualUiState.ErrorInCheckEligibility == value) {
            viewModel.startEligibilityPolling()
        }
    }
}
