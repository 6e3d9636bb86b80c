/*
 * Implements the support-ticket repository by wrapping each remote call in an anonymous
 * NetworkBoundResource and returning that object's asFlow() stream. Every wrapper takes its
 * deferred API call from the support REST data source and passes the response through
 * processResponse unchanged. All but one wrapper read no cached value and save nothing, so their
 * results come only from the network. The requester-id wrapper differs: it loads and stores the id
 * through the local data source, so an id already stored can serve later calls.
 */
package com.belleria.repository.support

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.support.freshdesk.CustomerRequesterId
import com.belleria.models.support.freshdesk.NewSupportTicketResponse
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketList
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.models.support.freshdesk.TicketConversation
import com.belleria.models.support.freshdesk.TicketConversationReply
import com.belleria.remote.support.SupportRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import retrofit2.Response

/**
 * Each override below builds a new NetworkBoundResource object per call, so no request state is
 * carried from one call to the next.
 */
class FreshDeskDataRepositoryImpl(
    val supportRestDataSource: SupportRestDataSource,
    val localDataSource: LocalDataSource,
    val externalScope: CoroutineScope
) : FreshDeskDataRepository {

    override suspend fun getFAQTicketListAsync(requesterId: String?) = object :
        NetworkBoundResource<SupportTicketList>() {
        override fun createApiCallAsync(): Deferred<Response<SupportTicketList>> {
            // The requester id is passed on as given, including null.
            return supportRestDataSource.getFAQTicketListAsync(requesterId)
        }

        override suspend fun loadCachedResponseFromStorage(): SupportTicketList? {
            // Returning null means nothing is read from local storage for the ticket list.
            return null
        }

        // Left empty, so the fetched list is never persisted.
        override suspend fun saveApiResponse(response: SupportTicketList?) {
        }

        override fun processResponse(response: SupportTicketList): SupportTicketList? {
            return response
        }

    }.asFlow()


    /**
     * The result type is Unit, so callers learn only the request's outcome from the emitted
     * Resource status.
     */
    override suspend fun updateFAQTicketAsync(requestSupport: SupportTicket) =
        object : NetworkBoundResource<Unit>() {
            override fun createApiCallAsync(): Deferred<Response<Unit>> {
                return supportRestDataSource.updateFAQTicketAsync(requestSupport)
            }

            override suspend fun loadCachedResponseFromStorage(): Unit? {
                return null
            }

            override suspend fun saveApiResponse(response: Unit?) {
            }

            override fun processResponse(response: Unit): Unit? {
                return response
            }

        }.asFlow()

    /**
     * The attachment list, possibly null, is handed to the data source as is; this repository does
     * not inspect the files.
     */
    override suspend fun createFAQTicketAsync(
        request: SupportTicketRequest,
        attachmentList: ArrayList<File>?
    ) = object : NetworkBoundResource<NewSupportTicketResponse>() {
        override fun createApiCallAsync(): Deferred<Response<NewSupportTicketResponse>> {
            return supportRestDataSource.createFAQTicketAsync(request, attachmentList)
        }

        override suspend fun loadCachedResponseFromStorage(): NewSupportTicketResponse? {
            return null
        }

        override suspend fun saveApiResponse(response: NewSupportTicketResponse?) {
        }

        override fun processResponse(response: NewSupportTicketResponse): NewSupportTicketResponse? {
            return response
        }

    }.asFlow()

    /**
     * This is the only resource here backed by local storage; its cached value comes from the
     * local data source.
     */
    override suspend fun getRequesterIdForCustomerAsync() = object :
        NetworkBoundResource<CustomerRequesterId>() {

        // Turns on the base class's storage saving, which the other resources leave at its
        // default.
        override fun shouldSaveToStorage() = true

        // The requester id is cached locally; the API is only called when nothing is cached.
        override fun shouldFetchFromApi(cachedData: CustomerRequesterId?): Boolean {
            return cachedData == null
        }

        override fun createApiCallAsync(): Deferred<Response<CustomerRequesterId>> {
            return supportRestDataSource.getRequesterIdForCustomerAsync()
        }

        override suspend fun loadCachedResponseFromStorage(): CustomerRequesterId? {
            return localDataSource.getCustomerRequesterId()
        }

        override suspend fun saveApiResponse(response: CustomerRequesterId?) {
            // The let skips a null response, so a missing body never overwrites an already stored
            // requester id.
            response?.let { localDataSource.saveCustomerRequesterId(it) }
        }

        override fun processResponse(response: CustomerRequesterId): CustomerRequesterId? {
            return response
        }

    }.asFlow()

    /**
     * Posts a reply with optional attachments; the created conversation entry is emitted but not
     * cached.
     */
    override suspend fun createReplyToTicketAsync(
        request: TicketConversationReply,
        attachmentList: ArrayList<File>?
    ) = object : NetworkBoundResource<TicketConversation>() {
        override fun createApiCallAsync(): Deferred<Response<TicketConversation>> {
            return supportRestDataSource.createReplyToTicketAsync(request, attachmentList)
        }

        override suspend fun loadCachedResponseFromStorage(): TicketConversation? {
            return null
        }

        override suspend fun saveApiResponse(response: TicketConversation?) {
        }

        override fun processResponse(response: TicketConversation): TicketConversation? {
            return response
        }

    }.asFlow()

    /**
     * Sends a rating; like the update call it yields Unit, so only the Resource status matters.
     */
    override suspend fun faqSupportRatingAsync(requestSupportTicket: SupportTicketRating) =
        object : NetworkBoundResource<Unit>() {
            override fun createApiCallAsync(): Deferred<Response<Unit>> {
                return supportRestDataSource.faqSupportRatingAsync(requestSupportTicket)
            }

            override suspend fun loadCachedResponseFromStorage(): Unit? {
                return null
            }

            override suspend fun saveApiResponse(response: Unit?) {
            }

            override fun processResponse(response: Unit): Unit? {
                return response
            }

        }.asFlow()

    /**
     * No cached list is loaded or saved here, so the history comes only from the API response.
     */
    override suspend fun getTicketConversationHistoryAsync(ticketId: String) =
        object : NetworkBoundResource<List<TicketConversation>>() {
            override fun createApiCallAsync(): Deferred<Response<List<TicketConversation>>> =
                supportRestDataSource.getTicketConversationHistoryAsync(ticketId)

            override suspend fun loadCachedResponseFromStorage(): List<TicketConversation>? = null

            override suspend fun saveApiResponse(request: List<TicketConversation>?) {
            }

            override fun processResponse(response: List<TicketConversation>): List<TicketConversation>? =
                response

        }.asFlow()
}
