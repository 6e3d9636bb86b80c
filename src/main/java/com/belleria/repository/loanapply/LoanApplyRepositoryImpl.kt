/*
 * Implements the loan-application repository by building a NetworkBoundResource for each call and
 * returning its asFlow stream. Each anonymous subclass supplies the remote Deferred call from
 * LoanApplyRestDataSource and passes responses through processResponse unchanged. It also fills in
 * the storage hooks. Only getPreLoanApproval wires those hooks to LocalDataSource and turns on
 * shouldSaveToStorage. The other resources save nothing and load a freshly constructed empty
 * model. getLoanDetailsDeferred bypasses the wrapper entirely.
 */
package com.belleria.repository.loanapply

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerdata.applicationstate.CreditLineStatus
import com.belleria.models.loanapply.TUVersion
import com.belleria.remote.loanapply.LoanApplyRestDataSource
import com.belleria.remote.mocked.RemoteMockResponseDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class LoanApplyRepositoryImpl(
    private val loanApplyRestDataSource: LoanApplyRestDataSource,
    private val localDataSource: LocalDataSource,
    val mockResponseDataSource: RemoteMockResponseDataSource
) : LoanApplyRepository {
    /**
     * The anonymous object captures the TUVersion argument and reads it only inside
     * createApiCallAsync; this method itself only builds the resource and returns its flow.
     */
    override suspend fun applyLoan(tuVersion: TUVersion): Flow<Resource<LoanResponseDetails>> {
        return object : NetworkBoundResource<LoanResponseDetails>() {
            override fun processResponse(response: LoanResponseDetails):  LoanResponseDetails {
                return response
            }

            /**
             * Nothing is persisted for an application submission: the body is empty, so any item,
             * including null, is dropped.
             */
            override suspend fun saveApiResponse(item: LoanResponseDetails?) {
            }

            /**
             * Returns a newly built default LoanResponseDetails instead of stored data, so this
             * resource never reads an earlier response from storage.
             */
            override suspend fun loadCachedResponseFromStorage():  LoanResponseDetails {
                return LoanResponseDetails()
            }

            override fun createApiCallAsync(): Deferred<Response<LoanResponseDetails>> {
                return loanApplyRestDataSource.applyLoan(tuVersion = tuVersion)
            }
        }.asFlow()
    }

    override suspend fun getLoanDetails(): Flow<Resource<LoanResponseDetails>> {
        return object : NetworkBoundResource<LoanResponseDetails>() {
            override fun processResponse(response: LoanResponseDetails):  LoanResponseDetails {
                return response
            }

            override suspend fun saveApiResponse(item: LoanResponseDetails?) {
            }

            override suspend fun loadCachedResponseFromStorage(): LoanResponseDetails? {
                return LoanResponseDetails()
            }

            override fun createApiCallAsync(): Deferred<Response<LoanResponseDetails>> {
                return loanApplyRestDataSource.getLoanDetails()
            }
        }.asFlow()
    }

    /**
     * Returns the same Deferred that the REST source produces for getLoanDetails, without
     * NetworkBoundResource, so there is no Resource status wrapping and the caller awaits and
     * reads the Response directly.
     */
    override suspend fun getLoanDetailsDeferred(): Deferred<Response<LoanResponseDetails>> {
        return loanApplyRestDataSource.getLoanDetails()
    }

    override suspend fun getPreLoanApproval(): Flow<Resource<LoanResponseDetails>> {
        return object : NetworkBoundResource<LoanResponseDetails>() {

            /**
             * This is the only resource in this class that overrides the flag to true, which
             * matches its save and load hooks that use LocalDataSource.
             */
            override fun shouldSaveToStorage(): Boolean {
                return true;
            }

            override fun processResponse(response: LoanResponseDetails): LoanResponseDetails {
                return response
            }

            override suspend fun saveApiResponse(item: LoanResponseDetails?) {
                // A null item is ignored, so a missing body never overwrites the stored loan
                // details.
                item?.let { localDataSource.saveLoanResponseDetails(it) };
            }

            override suspend fun loadCachedResponseFromStorage(): LoanResponseDetails? {
                // Awaits the local read; the declared return type allows null when nothing has
                // been stored.
                return localDataSource.getLoanResponseDetailsAsync().await()
            }

            override fun createApiCallAsync(): Deferred<Response<LoanResponseDetails>> {
                return loanApplyRestDataSource.getPreLoanApproval()
            }
        }.asFlow()
    }

    /**
     * Builds the same kind of resource for an ApplicationState result: the status is posted
     * remotely, and the returned state is neither saved nor read back.
     */
    override suspend fun postCreditLineStatus(creditLineStatus: CreditLineStatus): Flow<Resource<ApplicationState>> {
        return object : NetworkBoundResource<ApplicationState>() {
            override fun processResponse(response: ApplicationState):  ApplicationState {
                return response
            }

            override suspend fun saveApiResponse(item: ApplicationState?) {
            }

            override suspend fun loadCachedResponseFromStorage(): ApplicationState {
                return ApplicationState()
            }

            override fun createApiCallAsync(): Deferred<Response<ApplicationState>> {
                return loanApplyRestDataSource.postCreditLineStatus(creditLineStatus = creditLineStatus)
            }
        }.asFlow()
    }

    /**
     * Mirrors applyLoan against the preApplyLoan endpoint, with the same empty save hook and the
     * same default-object load.
     */
    override suspend fun preApplyLoan(tuVersion: TUVersion): Flow<Resource<LoanResponseDetails>> {
        return object : NetworkBoundResource<LoanResponseDetails >() {
            override fun processResponse(response: LoanResponseDetails):  LoanResponseDetails {
                return response
            }

            override suspend fun saveApiResponse(item: LoanResponseDetails?) {
            }

            override suspend fun loadCachedResponseFromStorage(): LoanResponseDetails? {
                return LoanResponseDetails()
            }

            override fun createApiCallAsync(): Deferred<Response<LoanResponseDetails>> {
                return loanApplyRestDataSource.preApplyLoan(tuVersion = tuVersion)
            }
        }.asFlow()
    }

}
