/*
 * Collects submit-application states, logs each one at info level, then hands it to the view
 * model's handleApplicationSubmitState; only the log line sets it apart from
 * ParseLoanResponseDetailsCollector.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.SubmitApplicationApiState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SubmitApplicationCollector(
    private val viewModel: QualificationViewModel
) : FlowCollector<SubmitApplicationApiState> {

    override suspend fun emit(value: SubmitApplicationApiState) {
        Timber.i("submit application state:%s", value)
        viewModel.handleApplicationSubmitState(value)
    }
}
