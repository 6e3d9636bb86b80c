/*
 * Collects submit-application states from a flow and passes each one straight to the view model's
 * handleApplicationSubmitState, with no filtering or logging.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.SubmitApplicationApiState
import kotlinx.coroutines.flow.FlowCollector

class ParseLoanResponseDetailsCollector(
    private val viewModel: QualificationViewModel
) : FlowCollector<SubmitApplicationApiState> {

    override suspend fun emit(value: SubmitApplicationApiState) {
        viewModel.handleApplicationSubmitState(value)
    }
}
