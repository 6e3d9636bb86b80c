/*
 * Collects qualification state emissions and switches the residence details screen between its
 * submit button and a progress bar.
 */
package com.belleria.qualification.residencedetails

import android.view.View
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import kotlinx.coroutines.flow.FlowCollector

class QualificationStateCollector(private val fragment: PreAipResidenceDetailsFragment) :
    FlowCollector<QualificationContract.State> {
    override suspend fun emit(state: QualificationContract.State) {
        val binding = fragment.viewDataBinding

        // While submitting, the progress bar takes the button's place; a server validation error
        // brings the button back so the form can be resubmitted. Any other state leaves both views
        // as they are.
        when (state.uiState) {
            QualUiState.SubmittingResidenceDetails -> {
                binding.btnSubmitResidenceDetails.visibility = View.GONE
                binding.submitProgressBar.visibility = View.VISIBLE
            }
            // if there's any form validation error show submit button
            is QualUiState.HandleServerValidationError -> {
                binding.btnSubmitResidenceDetails.visibility = View.VISIBLE
                binding.submitProgressBar.visibility = View.GONE
            }
            else -> {

            }
        }
    }
}
