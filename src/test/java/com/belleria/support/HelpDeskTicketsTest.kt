package com.belleria.support

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belleria.backend.BackendUrl
import com.belleria.local.db.BelleRiaDb
import com.belleria.local.di.AppModule
import com.belleria.remote.di.RemoteModule
import com.belleria.remote.support.MultiPartUseCase
import com.belleria.remote.support.SupportRestDataSource
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.base.Resource
import com.belleria.repository.support.FreshDeskDataRepositoryImpl
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import com.belleria.support.freshDesk.domain.TicketsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Help-desk tickets as the support screens reach them (the help desk answers from a recorded
 * server): the customer's requester id is asked for once and then kept, a new ticket goes out as a
 * form with its attachments, and the customer's tickets come back split into open ones and closed
 * ones, newest first.
 */
@RunWith(RobolectricTestRunner::class)
class HelpDeskTicketsTest {

    private val server = MockWebServer().apply { start() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = BelleRiaDb.build2(context)
    private val repository: FreshDeskDataRepositoryImpl
    private val tickets: TicketsUseCase

    init {
        System.setProperty(BackendUrl.PROPERTY, server.url("/").toString())
        val rest = SupportRestDataSource(
            RemoteModule.provideSupportRestService(RemoteModule.provideSimpleRetrofit(OkHttpClient())), MultiPartUseCase()
        )
        repository = FreshDeskDataRepositoryImpl(rest, AppModule.provideLocalDataSource(context, db), CoroutineScope(Dispatchers.IO))
        tickets = TicketsUseCase(repository, AppDispatchers(Dispatchers.IO, Dispatchers.IO))
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.shutdown()
        db.close()
    }

    private fun <T> last(flow: suspend () -> Flow<Resource<T>>): T? = runBlocking { flow().toList().last().data }

    @Test
    fun requesterIdIsKeptAndTicketsCarryTheirAttachments() {
        server.enqueue(MockResponse().setBody("{\"requesterId\":\"R9\"}"))
        repeat(2) { assertEquals("R9", last { repository.getRequesterIdForCustomerAsync() }?.requesterId) }
        assertEquals("/v1/support/requester", server.takeRequest().path)

        val photo = File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        server.enqueue(MockResponse().setBody("{\"requesterId\":\"R9\",\"ticketId\":\"T1\"}"))
        val request = SupportTicketRequest("C1", "Refund", "Charged twice", "PAYMENT", "UPI", "DUPLICATE")
        assertEquals("T1", last { repository.createFAQTicketAsync(request, arrayListOf(photo)) }?.ticketId)

        val ticket = server.takeRequest()
        assertEquals("/v1/support/tickets", ticket.path)
        val body = ticket.body.readUtf8()
        assertTrue(body, body.contains("name=\"subject\"") && body.contains("Charged twice") &&
            body.contains("filename=\"${photo.name}\"") && body.contains("Content-Type: image/png"))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun theCustomersTicketsComeBackOpenAndClosed() {
        server.enqueue(MockResponse().setBody("{\"requesterId\":\"R9\"}"))
        server.enqueue(
            MockResponse().setBody(
                "{\"tickets\":[" +
                    "{\"id\":\"1\",\"status\":2,\"createdAt\":\"2024-01-02T10:00:00Z\"}," +
                    "{\"id\":\"2\",\"status\":5,\"createdAt\":\"2024-01-03T10:00:00Z\"}," +
                    "{\"id\":\"3\",\"status\":4,\"createdAt\":\"2024-01-04T10:00:00Z\"}," +
                    "{\"id\":\"4\",\"status\":3,\"createdAt\":\"2024-01-05T10:00:00Z\"}," +
                    "{\"id\":\"5\",\"status\":5,\"createdAt\":\"2024-01-06T10:00:00Z\"}]}"
            )
        )
        val states = runBlocking { tickets.getTicketsList().toList() }
        val open = states.filterIsInstance<SupportUiState.OpenTicketsListFetched>().single().ticketsList
        val closed = states.filterIsInstance<SupportUiState.ClosedTicketsListFetched>().single().ticketsList
        assertEquals(listOf("4", "1"), open.map { it.id })
        assertEquals(listOf("5", "3", "2"), closed.map { it.id })
        assertEquals("/v1/support/requester", server.takeRequest().path)
        assertEquals("/v1/support/tickets?requesterId=R9", server.takeRequest().path)
    }

    @Test
    fun aTicketListTheHelpDeskCannotGiveStopsTheLoading() {
        server.enqueue(MockResponse().setBody("{\"requesterId\":\"R9\"}"))
        server.enqueue(MockResponse().setResponseCode(500))
        val states = runBlocking { tickets.getTicketsList().toList() }
        assertEquals(SupportUiState.ShowLoading, states.first())
        assertEquals(SupportUiState.StopLoading, states.last())
    }
}
