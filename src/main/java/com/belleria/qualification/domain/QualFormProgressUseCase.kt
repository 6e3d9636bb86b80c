package com.belleria.qualification.domain

import com.belleria.qualification.domain.validation.EligibilityFormState
import com.belleria.qualification.domain.validation.QualFormProgress

class QualFormProgressUseCase {


    /**
     * Builds a new instance with every field enabled, so the whole form shows as completed.
     */
    private fun getEligibilityFullyProgressed(): EligibilityFormState {

        return EligibilityFormState(
            hasFullName = true,
            isGenderEnabled = true,
            isDOBEnabled = true,
            isEmploymentEnabled = true,
            isIncomeEnabled = true,
            isPanInputEnabled = true,
            isPinCodeEnabled = true,
        )
    }


    fun getQualFormProgressFromQualUiState(state: QualUiState):
            QualFormProgress {

        // The four states reached after submission show the form fully progressed.
        return when (state) {



            QualUiState.ShowEligibilityPendingState -> {

                QualFormProgress(eligibilityFormState = getEligibilityFullyProgressed())
            }

            QualUiState.ShowApplicationSubmitPolling -> {
                QualFormProgress(eligibilityFormState = getEligibilityFullyProgressed())
            }

            QualUiState.ShowEligibilitySubmittedState -> {

                QualFormProgress(eligibilityFormState = getEligibilityFullyProgressed())

            }

            QualUiState.ShowEligibleState -> {

                QualFormProgress(eligibilityFormState = getEligibilityFullyProgressed())

            }

            else -> {

                // All other states, including loading and errors, fall back to the default
                // QualFormProgress.
                QualFormProgress()
            }

        }

    }

}
