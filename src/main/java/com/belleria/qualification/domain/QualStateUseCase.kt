/*
 * Works out which qualification screen state applies from flags read through the application-state
 * repository, checking work and income details held in customer data, and maps a stored
 * application-state string to the same UI states. The private helpers each wrap one repository
 * query or one field check. evaluateQualState combines them into a one-shot Flow, and
 * getQualUiStateForAppState offers a direct string-to-state mapping without any repository access.
 * The class keeps no state of its own beyond its three repositories.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.BusinessDetails
import com.belleria.models.customerdata.Duration
import com.belleria.models.customerdata.IncomeInfo
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.customerdata.CustomerDataRepository
import com.belleria.repository.qualification.QualificationDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class QualStateUseCase (
    private val qualificationDataRepository: QualificationDataRepository,
    private val applicationStateRepository : ApplicationStateRepository,
    private val customerDataRepository : CustomerDataRepository,
) {

    private suspend fun checkIfPerfiosRequried (): Boolean {
        return applicationStateRepository.isPerfiosRequired()
    }

    private suspend fun checkIfPerfiosSubmitted() : Boolean {
        return applicationStateRepository.isPerfiosSubmitted()
    }

    /**
     * A null BigCookie counts as not submitted; otherwise both the business details and the income
     * info must pass their own checks for this to return true.
     */
    private fun checkIfWorkDetailsAreSubmitted(bigCookie: BigCookie?) : Boolean {
        bigCookie?.let { bigcookie ->
            val bus = bigcookie.businessDetails;
            val incomeInfo = bigcookie.incomeInfo;
            val isBusWorkDetailsSubmitted = isBusWorkDetailsSubmitted(bus)
            val isIncomeInfoSubmitted = isIncomeInfoSubmitted(incomeInfo)
            if(isBusWorkDetailsSubmitted && isIncomeInfoSubmitted){
                return true
            }
        }
        return false
    }

    private fun isBusWorkDetailsSubmitted(it:BusinessDetails?) : Boolean {
        return if (it == null) {
            false
        } else {
            // A missing duration is replaced by Duration(0, 0), so the months checks below need no
            // null handling.
            val currentExpDuration = it.currentExperienceDuration ?: Duration(0, 0)
            val totalExpDuration = it.totalExperienceDuration ?: Duration(0, 0)
            // Company name, company type, office email and job title must all be non-null and
            // non-empty, and both experience durations must have positive totalMonths.
            !it.companyName.isNullOrEmpty() && !it.companyType.isNullOrEmpty() && !it.officeEmail.isNullOrEmpty() && !it.jobTitle.isNullOrEmpty() && currentExpDuration.totalMonths > 0 && totalExpDuration.totalMonths > 0
        }
    }

    private fun isIncomeInfoSubmitted(it:IncomeInfo?) : Boolean {
        return if (it == null) {
            false
        } else {
            // Income info counts as submitted when a mode is set and at least one bank IFSC prefix
            // is listed; a null IncomeInfo gives false.
            !it.mode.isNullOrEmpty() && it.bankIfscPrefixes.isNotEmpty()
        }
    }

    private suspend fun isAddressRequired() : Boolean {
        return applicationStateRepository.isAddressRequired()
    }

    private suspend fun isPostAip() : Boolean {
        return applicationStateRepository.isPostAip()
    }

    // Emits the first matching UI state, checked in priority order.
    suspend fun evaluateQualState() : Flow<QualUiState> {
        // The flow is cold, so the repository queries run again on each collection, and each one
        // runs only when every earlier condition was false. The order decides ties: a post-AIP
        // application that is also rejected shows ShowPostAipState, and a submitted Perfios wins
        // over a required one.
        return flow {
            if (isPostAip()) {
                emit(QualUiState.ShowPostAipState)
            } else if (isRejected()) {
                emit(QualUiState.ShowRejectedState)
            } else if (isQualBlocked()) {
                emit(QualUiState.ShowRejectedState)
            } else if (isAddressRequired()) {
                emit(QualUiState.ShowAddressSelectionState)
            } else if (checkIfPerfiosSubmitted()) {
                emit(QualUiState.ShowPerfiosSubmitted)
            } else if (checkIfPerfiosRequried()) {
                emit(QualUiState.ShowPerfiosFlow)
            } else if (!isEligible()) {
                if (isEligibilityEvaluationIsPending()) {
                    emit(QualUiState.ShowEligibilityPendingState)
                } else {
                    emit(QualUiState.ShowQualState)
                }
            } else if (hasFinalApplicationBeenSubmitted()) {
                emit(QualUiState.ShowApplicationSubmitPolling)
            } else {
                emit(QualUiState.RouteToQualState)
            }
        }
    }

    /**
     * Any string not listed, including an empty one, falls to ShowQualState. "ROUTE_TO_QUAL" maps
     * to ShowEligibleState here, while the eligible path in evaluateQualState emits
     * RouteToQualState.
     */
    fun getQualUiStateForAppState(@ApplicationStateUseCase.CustomerApplicationState customerAppState : String) : QualUiState {
        return when (customerAppState) {
            "PERFIOS_SUBMITTED" -> {
                QualUiState.ShowPerfiosSubmitted
            }
            "CUSTOMER_REJECTED" -> {
                QualUiState.ShowRejectedState
            }
            "FINAL_APPLICATION_SUBMITTED" -> {
                QualUiState.ShowApplicationSubmitPolling
            }
            "PERFIOS_REQUIRED" -> {
                QualUiState.ShowPerfiosFlow
            }
            "ROUTE_TO_QUAL" -> {
                QualUiState.ShowEligibleState
            }
            "ADDRESS_REQUIRED" -> {
                QualUiState.ShowAddressSelectionState
            }
            "ELIGIBILITY_PENDING" -> {
                QualUiState.ShowEligibilityPendingState
            }
            "POST_AIP" -> {
                QualUiState.ShowPostAipState
            }
            else -> {
                QualUiState.ShowQualState
            }
        }
    }
    suspend fun hasAddressRecommendation() : Boolean {
        return qualificationDataRepository.hasAddressRecommendations()
    }

    suspend fun hasFinalApplicationBeenSubmitted() : Boolean {
        return applicationStateRepository.shouldStartPolling()
    }

    suspend fun isEligibilityEvaluationIsPending() : Boolean {
        return applicationStateRepository.isEligibilityEvaluationIsPending()
    }

    /**
     * Any one of the three repository flags makes the applicant eligible; the checks stop at the
     * first true, so later flags are not queried.
     */
    suspend fun isEligible() : Boolean {
        if(applicationStateRepository.isEligibleToGetLine()){
            return true
        }
        if(applicationStateRepository.isTuSubmitted()){
            return true
        }
        if(applicationStateRepository.isPostSubmit()){
            return true
        }
        return false
    }

    suspend fun isQualBlocked() : Boolean {
        val qualBlocked = applicationStateRepository.isQualBlocked()
        // Logs the blocked flag at debug level before returning it.
        Timber.d("qualBlocked:$qualBlocked")
        return qualBlocked;
    }

    suspend fun isRejected() : Boolean {
        return applicationStateRepository.isAipRejected()
    }
}
