/*
 * Maps a QualUiState to how far the qualification form has progressed. Four states that follow
 * submission mark every eligibility field as valid. Every other state yields a default
 * QualFormProgress.
 */
package com.belleria.qualification.domain

import com.belleria.qualification.domain.validation.EligibilityFormState
import com.belleria.qualification.domain.validation.QualFormProgress

class QualFormProgressUseCase {


    /**
     * Builds a form state with all seven eligibility checks set to true, standing for a fully
     * completed form.
     */
    private fun getEligibilityFullyProgressed(): EligibilityFormState {

        return EligibilityFormState(
            fullNameValid = true,
            genderValid = true,
            dobValid = true,
            isEmploymentValid = true,
            isSalaryValid = true,
            isPanCardValid = true,
            isPinCodeValid = true,
        )
    }


    fun getQualFormProgressFromQualUiState(state: QualUiState):
            QualFormProgress {

        return when (state) {



            QualUiState.ShowEligibilityPendingState -> {

                QualFormProgress(eligibility = getEligibilityFullyProgressed())
            }

            QualUiState.ShowApplicationSubmitPolling -> {
                QualFormProgress(eligibility = getEligibilityFullyProgressed())
            }

            QualUiState.ShowEligibilitySubmittedState -> {

                QualFormProgress(eligibility = getEligibilityFullyProgressed())

            }

            QualUiState.ShowEligibleState -> {

                QualFormProgress(eligibility = getEligibilityFullyProgressed())

            }

            else -> {

                // This branch covers states such as LoadingView and the error states, which get
                // the default-constructed QualFormProgress.
                QualFormProgress()
            }

        }

    }

}
