package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import kotlinx.coroutines.flow.FlowCollector

class SaveUserEligibilityCollector(
    private val viewModel: QualificationViewModel
) : FlowCollector<QualUiState> {

    override suspend fun emit(value: QualUiState) {
        viewModel.setState(SaveUserEligibilityStateLambda(value))
        // The state is set first, so the submitted state shows before the eligibility check starts.
        if (QualUiState.ShowEligibilitySubmittedState == value) {
            viewModel.startCheckingEligibilityStatusNew()
        }
    }
}
