/*
 * Routes residence form states from a flow. Saving shows a submitting state, a generic error or a
 * server error replaces the UI state, and navigation triggers application submission.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.ResidenceFormState
import kotlinx.coroutines.flow.FlowCollector

class SubmitResidenceDetailsCollector(
    private val viewModel: QualificationViewModel
) : FlowCollector<ResidenceFormState> {

    override suspend fun emit(value: ResidenceFormState) {
        // Any other form state matches no branch and is ignored, which leaves the screen state as
        // it is.
        when {
            value == ResidenceFormState.SavingResidenceForm -> {
                viewModel.setState(SubmitResidenceDetailsSubmittingState)
            }
            value == ResidenceFormState.NavigateToSubmitApplication -> {
                viewModel.submitApplication()
            }
            value == ResidenceFormState.GenericErrorWithMessage -> {
                viewModel.setState(SubmitResidenceDetailsErrorState)
            }
            value is ResidenceFormState.ServerError -> {
                viewModel.setState(SubmitResidenceDetailsServerErrorState(value))
            }
        }
    }
}
