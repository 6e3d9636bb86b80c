/*
 * Turns the customer record held by the repository into a stream of UI-facing states and answers
 * yes/no and lookup questions derived from the saved record. fetchCustomerData relays the
 * repository's result stream, mapping each status onto a CustomerDataApiState. The other queries
 * load the saved BigCookie on every call and derive employment type, preferred line type and
 * partner bank from it. Some of those reads run inside externalScope through async and are
 * awaited, so the work runs in that scope's context while the caller suspends.
 */
package com.belleria.repository.customerdata.domain

import com.belleria.models.customerdata.ApplicationModel
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.partner.BelleRiaPartner
import com.belleria.models.qualification.PreferredLineType
import com.belleria.models.state.ui.EmploymentType
import com.belleria.repository.base.State
import com.belleria.repository.customerdata.CustomerDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CustomerDataUseCase(
    val customerDataRepository: CustomerDataRepository,
    val externalScope: CoroutineScope
) {

    /**
     * The flow is cold, so the repository is only collected once a caller collects this flow, and
     * each repository emission produces at most one state.
     */
    suspend fun fetchCustomerData(): Flow<CustomerDataApiState> = flow {
        customerDataRepository.getCustomerData().collect {
            // Statuses other than SUCCESS, ERROR and LOADING fall into the empty branch and emit
            // nothing.
            when (it.status) {
                State.SUCCESS -> {
                    emit(CustomerDataApiState.BigCookieFetched(it.data))
                }

                State.ERROR -> {
                    emit(CustomerDataApiState.BigCookieFailed(it.error))
                }

                State.LOADING -> {
                    emit(CustomerDataApiState.BigCookieLoading)
                }

                else -> {

                }
            }
        }
    }

    suspend fun getSavedCustomerData(): BigCookie? {
       return customerDataRepository.getSavedCustomerData()
    }

    suspend fun isSelfEmployed(): Boolean {
        return isSelfEmployedAsync()
    }

    /**
     * If externalScope has been cancelled, await throws CancellationException instead of returning
     * false.
     */
    suspend fun isSelfEmployedAsync(): Boolean {
        val isSelfEmployedDeferred = externalScope.async {
            return@async isCustomerSelfEmployed()
        }
        return isSelfEmployedDeferred.await()
    }

    private suspend fun isCustomerSelfEmployed(): Boolean {
        val customerData = getSavedCustomerData()
        // A missing record, missing businessDetails or a jobType that differs from the constant
        // name all give false; the match is exact and case-sensitive, so "self_employed" gives
        // false.
        return customerData?.businessDetails?.let {
            EmploymentType.SELF_EMPLOYED.name == it.jobType
        } ?: false
    }

    private suspend fun isSalaried(): Boolean {
        val customerData = getSavedCustomerData()
        return customerData?.businessDetails?.let {
            EmploymentType.SALARIED.name == it.jobType
        } ?: false
    }

    suspend fun checkIfCustomerCameFromUcl() : Boolean {
        // With no application model the line type falls back to CREDIT_LINE, so this returns
        // false.
        return getPreferredLineType() == PreferredLineType.CONSUMER_FINANCE
    }

    suspend fun saveCustomerExists(customerExists : Boolean) {
        customerDataRepository.saveCustomerExists(customerExists)
    }

    suspend fun getPreferredLineType(): PreferredLineType {
        val customerProduct = getApplicationModel()?.preferredLineType

        return parsePreferredLineTypeValue(customerProduct)
    }

    // Unknown or missing values fall back to CREDIT_LINE.
    private suspend fun parsePreferredLineTypeValue(value: String?): PreferredLineType {
        // Matching is on the exact constant name, so "credit_card" is not recognised and becomes
        // CREDIT_LINE.
        return when (value) {
            PreferredLineType.CREDIT_CARD.name -> PreferredLineType.CREDIT_CARD
            PreferredLineType.CREDIT_LINE.name -> PreferredLineType.CREDIT_LINE
            PreferredLineType.CASH_LINE.name -> PreferredLineType.CASH_LINE
            PreferredLineType.PERSONAL_LOAN.name -> PreferredLineType.PERSONAL_LOAN
            PreferredLineType.CONSUMER_FINANCE.name -> PreferredLineType.CONSUMER_FINANCE
            else -> PreferredLineType.CREDIT_LINE
        }
    }

    suspend fun getApplicationModel(): ApplicationModel? {
        // The saved record is read inside externalScope, and only its applicationModel is handed
        // back.
        val deferred = externalScope.async {
            val customerData : BigCookie? = getSavedCustomerData()
            return@async customerData?.applicationModel
        }
        return deferred.await()
    }

    suspend fun getCustomerId() : String {
        return customerDataRepository.getCustomerID()
    }

    suspend fun getCustomerQualFlowVersion() : Int {
        return customerDataRepository.getCustomerQualFlowVersion()
    }

    suspend fun getPartnerBankCode() : String {
        // A missing record, application state or partner code all collapse to an empty string.
        return customerDataRepository.getSavedCustomerData()?.applicationState?.currentPartnerCode?:""
    }

    suspend fun getPartnerBank() : BelleRiaPartner? {
        val partnerCode = getPartnerBankCode()
        return try {
            // valueOf throws for any code that names no BelleRiaPartner constant, including the
            // fallback from getPartnerBankCode, and that case becomes null.
            BelleRiaPartner.valueOf(partnerCode)
        } catch (e : Exception) {
            null
        }
    }

}
