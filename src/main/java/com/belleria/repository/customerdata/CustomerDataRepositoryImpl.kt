/*
 * Serves customer data by combining a REST source with local storage. getCustomerData builds a
 * NetworkBoundResource whose hooks start the network call, read and write the cached BigCookie and
 * pass the response through unchanged, then exposes it as a Flow. The other methods delegate
 * straight to LocalDataSource.
 */
package com.belleria.repository.customerdata

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.BigCookie
import com.belleria.remote.customerdata.CustomerRestDataSource
import com.belleria.remote.mocked.RemoteMockResponseDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import timber.log.Timber

class CustomerDataRepositoryImpl(
    val customerRestDataSource: CustomerRestDataSource,
    val localDataSource: LocalDataSource,
    val externalScope: CoroutineScope,
    val mockResponseDataSource: RemoteMockResponseDataSource
) : CustomerDataRepository {

    override fun doesCustomerExists(): Boolean {
        // Existence is judged from the local session state, which is a separate value from the
        // token-refreshed flag written by saveCustomerExists.
        return localDataSource.isSessionActive()
    }

    override suspend fun getCustomerData(): Flow<Resource<BigCookie>> =
        object :
            NetworkBoundResource<BigCookie>() {
            override fun shouldSaveToStorage(): Boolean = true

            override fun createApiCallAsync(): Deferred<Response<BigCookie>> {
                return customerRestDataSource.getCustomerDataWithActionablesAndFeatures()
            }

            override suspend fun loadCachedResponseFromStorage(): BigCookie? {
                return localDataSource.getBigCookie()
            }

            override suspend fun saveApiResponse(bigCookie: BigCookie?) {
                Timber.d("saveApiResponse:saveCustomerData")
                // A null body returns early, so the stored BigCookie is left as it was.
                localDataSource.saveCustomerData(bigCookie ?: return)
            }

            override fun processResponse(response: BigCookie): BigCookie {
                // Identity mapping: the API payload is stored and emitted as received.
                return response
            }
        }.asFlow()

    override suspend fun getCustomerID(): String {
        // The external reference id serves as the customer ID; await suspends until its Deferred
        // completes.
        return localDataSource.getExternalReferenceId().await()
    }

    override suspend fun getCustomerPhone(): String {
        return localDataSource.getCustomerPhone()
    }

    override suspend fun getCustomerQualFlowVersion(): Int {
        val qualFlowVersion = localDataSource.getQualFlowVersion()
        Timber.i("getCustomerQualFlowVersion:qualFlowVersion:->$qualFlowVersion")
        return qualFlowVersion
    }

    override suspend fun getSavedCustomerData(): BigCookie? {
        // The read runs as a child of externalScope rather than of the caller, so cancelling the
        // caller does not cancel it, though await still suspends the caller until it finishes.
        return externalScope.async { localDataSource.getBigCookie() }.await()
    }

    override fun saveCustomerExists(isTokenRefreshed: Boolean) {
        // Only the token-refreshed flag is written, with the argument's value as given.
        localDataSource.setTokenRefreshed(isTokenRefreshed)
    }
}
