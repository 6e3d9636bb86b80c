/*
 * Implements invite-code handling over a REST source and a local store. Save and validate each
 * build an anonymous NetworkBoundResource. Its cache hook reads the stored invite code, and its
 * save hook writes the API response back through localDataSource, with shouldSaveToStorage forced
 * to true. The onboarding lookup skips the network and reads the stored code on the injected
 * external scope.
 */
package com.belleria.repository.invite

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.onboarding.InviteCode
import com.belleria.remote.invite.InviteRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class InviteRepositoryImpl constructor(private val inviteRestDataSource: InviteRestDataSource,
                                       val localDataSource: LocalDataSource,
                                       private val externalScope: CoroutineScope
) : InviteRepository {

    override suspend fun saveInviteCode(code: InviteCode): Flow<Resource<InviteCode>> {
        // The customer id is awaited before the flow is built, so this suspends when called, not
        // when collected, and a failure here surfaces from this call.
        val customerId = localDataSource.getExternalReferenceId().await()

        return object : NetworkBoundResource<InviteCode>() {

            override fun createApiCallAsync(): Deferred<Response<InviteCode>> {
                // The request carries both the customer id resolved above and the code being
                // saved.
                return inviteRestDataSource.saveInviteCode(customerId, code)
            }

            override suspend fun loadCachedResponseFromStorage(): InviteCode? {
                return localDataSource.getInviteCode()
            }

            override suspend fun saveApiResponse(code: InviteCode?) {
                // A null response is handed to the local store as is.
                localDataSource.saveInviteCode(code)
            }

            override fun processResponse(response: InviteCode): InviteCode {
                return response
            }

            override fun shouldSaveToStorage() = true
        }.asFlow()
    }

    override suspend fun getOnBoardingInviteCode(): InviteCode? {
        // The read runs as a child of externalScope, so cancelling the caller abandons the await
        // but does not cancel the read itself.
        return externalScope.async {
            return@async localDataSource.getInviteCode()
        }.await()
    }

    override suspend fun validateInviteCode(inviteCode: InviteCode): Flow<Resource<InviteCode>> {

        return object : NetworkBoundResource<InviteCode>() {

            override fun createApiCallAsync(): Deferred<Response<InviteCode>> {
                // Unlike saving, validation sends only the code, with no customer id.
                return inviteRestDataSource.validateInviteCode(inviteCode)
            }

            override suspend fun loadCachedResponseFromStorage(): InviteCode? {
                return localDataSource.getInviteCode()
            }

            override suspend fun saveApiResponse(code: InviteCode?) {
                // The validated response is stored through the same local call that saving uses.
                localDataSource.saveInviteCode(code)
            }

            override fun processResponse(response: InviteCode): InviteCode {
                return response
            }

            override fun shouldSaveToStorage() = true
        }.asFlow()
    }
}
