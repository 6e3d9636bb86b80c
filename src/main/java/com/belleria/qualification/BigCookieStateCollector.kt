/*
 * Maps big-cookie API states onto the qualification view model. A fetched result applies the
 * submitted reducer, loading applies the submitting reducer, a failure stops the view model's
 * polling, and other states are ignored.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.apistate.BigCookieApiState
import kotlinx.coroutines.flow.FlowCollector

internal class BigCookieStateCollector(private val viewModel: QualificationViewModel) :
    FlowCollector<BigCookieApiState> {
    override suspend fun emit(value: BigCookieApiState) {
        when (value) {
            BigCookieApiState.BigCookieFetched -> {
                viewModel.setState(AfterPerfiosSubmittedState)
            }
            BigCookieApiState.LoadingBigCookie -> {
                viewModel.setState(AfterPerfiosSubmittingState)
            }
            // A failure only stops polling and applies no state reducer here.
            BigCookieApiState.BigCookieFailed -> {
                viewModel.stopPolling()
            }
            else -> Unit
        }
    }
}
