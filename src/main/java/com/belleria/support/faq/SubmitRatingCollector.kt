package com.belleria.support.faq

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects SupportUiState values for a rating submission and turns each one into a state change on
 * the view model. ShowLoading and ShowError go through one reducer. RatingSubmittedSuccessfully is
 * matched by type rather than by equality, so any instance of it goes through another reducer. Any
 * other value is dropped.
 */
internal class SubmitRatingCollector : FlowCollector<com.belleria.support.faq.domain.SupportContract.SupportUiState> {
    constructor(viewModel: com.belleria.support.faq.SupportViewModel) : super() {
        this.viewModel = viewModel
    }
    private val viewModel: com.belleria.support.faq.SupportViewModel
    override suspend fun emit(value: com.belleria.support.faq.domain.SupportContract.SupportUiState) {
        if (value == com.belleria.support.faq.domain.SupportContract.SupportUiState.ShowLoading || value == com.belleria.support.faq.domain.SupportContract.SupportUiState.ShowError) {
            this.viewModel.setState(SubmitRatingLoadingErrorState(value))
        } else if (value is com.belleria.support.faq.domain.SupportContract.SupportUiState.RatingSubmittedSuccessfully) {
            this.viewModel.setState(SubmitRatingSubmittedState(value))
        }
    }
}
