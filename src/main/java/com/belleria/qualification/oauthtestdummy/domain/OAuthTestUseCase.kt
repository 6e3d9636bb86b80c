/*
 * Wraps the customer data and OAuth repositories for test actions. fetchCustomerData collects the
 * repository stream and stores only the customerExists flag of successful results. The other
 * methods either return the token or pass an AuthType straight to OAuthRepository.
 */
package com.belleria.qualification.oauthtestdummy.domain

import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import com.belleria.repository.base.State
import com.belleria.repository.customerdata.CustomerDataRepository
import com.belleria.repository.oauth.OAuthRepository

class OAuthTestUseCase(
        private val customerDataRepository: CustomerDataRepository,
        val oAuthRepository: OAuthRepository
) {
    suspend fun fetchCustomerData() {
        // collect returns only when the stream ends, so the caller waits for every emission, and
        // each SUCCESS with data saves the flag again.
        customerDataRepository.getCustomerData().collect { resource ->
            when (resource.status) {
                State.LOADING -> {
                    // no op
                }
                State.SUCCESS -> {
                    // A SUCCESS carrying null data saves nothing.
                    resource.data?.let {
                        customerDataRepository.saveCustomerExists(it.customerExists)
                    }
                }
                State.ERROR -> {
                    // no op
                }
            }
        }
    }

    suspend fun getAccessToken(): OAuthToken =
            oAuthRepository.getOAuthToken()

    suspend fun invalidateAccessToken(type: AuthType) {
        oAuthRepository.updateAccessTokenTest(type)
    }

    suspend fun restoreAccessToken(type: AuthType) {
        oAuthRepository.restoreAccessTokenTest(type)
    }

    suspend fun expireAccessTokenTime(type: AuthType) {
        oAuthRepository.updateAccessTokenExpiryTest(type)
    }
}
