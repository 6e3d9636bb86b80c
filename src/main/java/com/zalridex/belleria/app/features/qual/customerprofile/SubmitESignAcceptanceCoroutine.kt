/*
 * Reacts to each state of the e-sign consent submission. On success it submits the work details
 * captured at construction through the view model, and on failure it posts one of two error
 * effects. The in-progress and validation-event states change nothing.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.SubmitESignConsentApiState

class SubmitESignAcceptanceCoroutine(
    private val viewModel: CustomerProfileViewModel,
    private val workDetailsUIModel: WorkDetailsUIModel
) {

    suspend operator fun invoke(apiState: SubmitESignConsentApiState) {
        when (apiState) {
            SubmitESignConsentApiState.SubmittingESignConsent -> {}
            SubmitESignConsentApiState.ESignConsentSubmitted -> {
                // Work details go out only after consent is confirmed, which ties the two
                // submissions into this order.
                viewModel.submitWorkDetails(workDetailsUIModel)
            }

            SubmitESignConsentApiState.FailedToSubmitESignConsent -> {
                // A failure that carries no server detail falls back to the generic message
                // resource.
                viewModel.setEffect(SubmitESignGenericErrorEffect)
            }

            is SubmitESignConsentApiState.FailedBecauseOfServerValidation -> {
                // The state is passed on whole, because the effect reads the server message from
                // it when invoked.
                viewModel.setEffect(SubmitESignServerErrorEffect(apiState))
            }
            is SubmitESignConsentApiState.NotifyDataValidationEvent -> Unit
        }
    }
}
