package com.belleria.support

import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.models.support.freshdesk.SupportTicketRequest
import com.belleria.onboarding.SignInStack
import com.belleria.remote.di.RemoteModule
import com.belleria.remote.support.MultiPartUseCase
import com.belleria.remote.support.SupportRestDataSource
import com.belleria.repository.applicationstate.ApplicationStateParser
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.di.RepositoryModule
import com.belleria.sharedfeature.support.SupportMailUseCase
import com.belleria.support.analytics.SupportInteractor
import com.belleria.support.di.SupportActionListener
import com.belleria.support.domain.SupportConfigUseCase
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract.SupportUiState
import com.belleria.support.freshDesk.domain.TicketsUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The FAQ, help-desk tickets and their ratings through SupportViewModel as FAQActivity and its
 * fragments use it, against the backend stand-in's help desk.
 */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {

    private val stack = SignInStack()

    private val viewModel = stack.run {
        val applicationState = ApplicationStateUseCase(applicationStateRepository, oAuthRepository, ApplicationStateParser(), scope)
        // what the app (ModuleNavigator) answers: a customer signing up, with no partner yet
        val listener = object : SupportActionListener {
            override fun getChannelMode() = "REGISTRATION"
            override fun getApprovedPartner() = ""
        }
        SupportViewModel(
            SupportConfigUseCase(RepositoryModule.provideSupportConfigRepository(context, scope), configRepository, listener),
            applicationState,
            dispatchers,
            TicketsUseCase(
                RepositoryModule.provideFreshDeskDataRepository(
                    SupportRestDataSource(RemoteModule.provideSupportRestService(retrofit), MultiPartUseCase()), local, scope
                ),
                dispatchers
            ),
            SupportMailUseCase(context, applicationState, customerDataUseCase, RepositoryModule.provideCreditLineInfoRepository(local)),
            listener,
            SupportInteractor(tracker),
            userManager
        )
    }

    @After
    fun stop() = stack.close()

    private fun <T> awaitState(match: (SupportUiState) -> T?): T = stack.await { match(viewModel.currentState.state) }

    @Test
    fun theFaqShowsTheCategoriesAndQuestionsOfTheCustomersStage() {
        viewModel.fetchCategoriesList()
        val categories = stack.await { viewModel.categoriesList.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("getting_started", "application", "account"), categories.map { it.id })
        val questions = runBlocking { viewModel.getQuestionsForIds(categories.first().questions) }
        assertEquals(listOf("signup", "documents", "eligibility"), questions?.map { it.id })
    }

    @Test
    fun aRaisedTicketIsListedOpenAndShowsTheHelpDesksAnswer() {
        stack.signIn("9000011111")
        viewModel.createTicket(SupportTicketRequest(null, "Refund", "Charged twice", "Others", "", ""), arrayListOf())
        val raised = awaitState { it as? SupportUiState.NewTicketRaised }.ticketData
        val tickets = runBlocking { viewModel.getTicketsList().toList() }
        assertEquals(
            listOf(raised.ticketId),
            tickets.filterIsInstance<SupportUiState.OpenTicketsListFetched>().single().ticketsList.map { it.id }
        )

        assertTrue(stack.server.answerTicket(raised.ticketId.toInt(), "We refunded the second charge", true))
        runBlocking { viewModel.getTicketConversationHistory(raised.ticketId) }
        val history = awaitState { it as? SupportUiState.PopulateTicketConversationHistory }.conversationList
        assertEquals(listOf("Charged twice", "We refunded the second charge"), history.map { it.bodyText })
    }

    @Test
    fun aTicketIsRatedOnceTheHelpDeskResolvedIt() {
        stack.signIn("9000022222")
        viewModel.createTicket(SupportTicketRequest(null, "Card", "Card blocked", "Others", "", ""), arrayListOf())
        val ticketId = awaitState { it as? SupportUiState.NewTicketRaised }.ticketData.ticketId.toInt()

        viewModel.submitUserRatingForSupportTicket(SupportTicketRating(ticketId, ratingValue = "Extremely Happy"))
        awaitState { it.takeIf { it == SupportUiState.ShowError } }

        stack.server.answerTicket(ticketId, "Unblocked", true)
        viewModel.submitUserRatingForSupportTicket(SupportTicketRating(ticketId, ratingValue = "Extremely Happy"))
        awaitState { it.takeIf { it == SupportUiState.RatingSubmittedSuccessfully } }
    }
}
