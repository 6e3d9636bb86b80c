/*
 * Maps the result of a rating submission onto support UI states: loading shows progress, success
 * emits RatingSubmittedSuccessfully and an error emits ShowError.
 */
package com.belleria.support.freshDesk.domain

import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

internal class RatingSubmissionCollector(
    private val flow: FlowCollector<SupportContract.SupportUiState>,
) : FlowCollector<Resource<Unit>> {

    override suspend fun emit(value: Resource<Unit>) {
        when (value.status) {
            State.LOADING -> {
                flow.emit(SupportContract.SupportUiState.ShowLoading)
            }
            State.SUCCESS -> {
                // The Unit payload is never read, so success depends on the status alone.
                flow.emit(SupportContract.SupportUiState.RatingSubmittedSuccessfully)
            }
            State.ERROR -> {
                flow.emit(SupportContract.SupportUiState.ShowError)
            }
        }
    }
}
