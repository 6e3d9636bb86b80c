/*
 * Fetches customer data and passes any fetched cookie to the qualification listener, then stores
 * its customer-exists flag. syncCustomerData launches the private fetch in the injected scope,
 * which collects each state the use case emits. Loading and failure states are ignored.
 */
package com.belleria.qualification.domain

import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.di.QualificationModule
import com.belleria.repository.customerdata.domain.CustomerDataApiState
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomerDataProvider(
    private val customerDataUseCase: CustomerDataUseCase,
    private val qualificationActionListener : QualificationActionListener,
    @QualificationModule.QualificationScoped private val externalScope: CoroutineScope
) {

    private suspend fun fetchAndSyncCustomerData() {
        customerDataUseCase.fetchCustomerData()
            .collect { apiState ->

                Timber.d("fetchAndSyncCustomerData:apiState ->$apiState")
                when (apiState) {

                    CustomerDataApiState.BigCookieLoading -> {
                        // Nothing to do while loading
                    }

                    is CustomerDataApiState.BigCookieFailed -> {}
                    is CustomerDataApiState.BigCookieFetched -> {
                        // The cookie may be null: the listener still receives it as it is, but the
                        // customer-exists flag is saved only when it is non-null.
                        val bigCookieDto = apiState.bigCookie

                        // Sync the cookie through the listener
                        qualificationActionListener.syncBigCookie(bigCookieDto)

                        // Save Customer Exists Variable
                        bigCookieDto?.let { customerDataUseCase.saveCustomerExists(it.customerExists) }
                    }
                }
        }
    }

    fun syncCustomerData() {
        // Returns immediately, and each call starts a separate fetch and collection in the
        // injected scope.
        externalScope.launch { fetchAndSyncCustomerData() }
    }
}
