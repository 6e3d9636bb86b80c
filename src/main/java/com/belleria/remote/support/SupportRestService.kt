package com.belleria.remote.support

import com.belleria.models.support.freshdesk.CustomerRequesterId
import com.belleria.models.support.freshdesk.NewSupportTicketResponse
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.models.support.freshdesk.SupportTicketList
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.TicketConversation
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Help-desk tickets of the signed-in customer.
 */
interface SupportRestService {

    @GET("/v1/support/requester")
    fun getRequesterIdForCustomer(): Deferred<Response<CustomerRequesterId>>

    @GET("/v1/support/tickets")
    fun getFAQTicketList(@Query("requesterId") requesterId: String?): Deferred<Response<SupportTicketList>>

    @PUT("/v1/support/tickets/{ticketId}")
    fun updateFAQTicket(@Path("ticketId") ticketId: String, @Body supportTicket: SupportTicket): Deferred<Response<Unit>>

    @Multipart
    @POST("/v1/support/tickets")
    fun createFAQTicket(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part attachments: List<MultipartBody.Part>
    ): Deferred<Response<NewSupportTicketResponse>>

    @Multipart
    @POST("/v1/support/tickets/{ticketId}/reply")
    fun createReplyToTicket(
        @Path("ticketId") ticketId: String?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part attachments: List<MultipartBody.Part>
    ): Deferred<Response<TicketConversation>>

    @POST("/v1/support/tickets/{ticketId}/rating")
    fun rateTicket(@Path("ticketId") ticketId: Int, @Body rating: SupportTicketRating): Deferred<Response<Unit>>

    @GET("/v1/support/tickets/{ticketId}/conversations")
    fun getTicketConversationHistory(@Path("ticketId") ticketId: String): Deferred<Response<List<TicketConversation>>>
}
