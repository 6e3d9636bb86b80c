/*
 * Maps the repository's company list into screen states through two chained cold flows:
 * getCompanyListFlow turns each resource status into a CompanyListApiState, then fetchCompanyList
 * emits only successes as CompanyListFetched, without the placeholder entries for self-employed
 * customers.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import com.belleria.qualification.domain.CompanyListApiState
import com.belleria.repository.base.State
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.qualification.WorkQualificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class CompanyListUseCase(private val workQualificationRepository: WorkQualificationRepository, val customerDataUseCase: CustomerDataUseCase) {
    private suspend fun getCompanyListFlow(): Flow<CompanyListApiState> {
        return flow {
            workQualificationRepository.getCompanyList().collect { resource ->
                when (resource.status) {
                    State.LOADING -> emit(CompanyListApiState.FetchingCompanyList)
                    State.SUCCESS -> {
                        // A success with null data emits nothing.
                        resource.data?.let { emit(CompanyListApiState.CompanyListFetched(it.companyNames)) }
                    }
                    State.ERROR -> {
                        emit(CompanyListApiState.FailedToFetchCompanyList)
                    }
                }
            }
        }
    }

    /**
     * Each collection calls the repository again, since the inner flow is built inside this
     * builder.
     */
    suspend fun fetchCompanyList(): Flow<CompanyListState> = flow {
        getCompanyListFlow().collect { companyListApiState ->
            Timber.d("fetchCompanyList:${companyListApiState}")
            when (companyListApiState) {
                // Loading emits no state, so collectors see nothing until the list arrives.
                CompanyListApiState.FetchingCompanyList -> {

                }
                is CompanyListApiState.CompanyListFetched -> {
                    var companyList = companyListApiState.companyList
                    // minus removes only the first match, e.g. [A, N/A, B, N/A] becomes [A, B,
                    // N/A].
                    if (customerDataUseCase.isSelfEmployed()) {
                        companyList = companyList.minus("Not Applicable")
                        companyList = companyList.minus("N/A")
                    }
                    emit(CompanyListFetched(companyList))
                }
                // Failure likewise emits no state; only the debug log above records it.
                CompanyListApiState.FailedToFetchCompanyList -> {

                }
            }
        }
    }
}
