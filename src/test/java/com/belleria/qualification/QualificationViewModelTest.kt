package com.belleria.qualification

import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.qualification.domain.ValidationSource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The qualification screens' view model as they drive it, against the backend stand-in: the
 * eligibility form, the residence details with the submitted application, and how each submit
 * outcome (also as a status push parses it while polling) moves the screen and the polling on.
 */
@RunWith(RobolectricTestRunner::class)
class QualificationViewModelTest {

    private lateinit var graph: QualificationGraph
    private lateinit var viewModel: QualificationViewModel

    @Before
    fun start() {
        graph = QualificationGraph()
        viewModel = graph.viewModel()
    }

    @After
    fun stop() = graph.close()

    private fun form(pan: String = "ABCPE1234F", income: Int = 50000) =
        EligibilityUiModel("Asha Rao", "1990-04-15", "FEMALE", pan, "560066", "SALARIED", income, "CASH_LINE")

    private fun awaitState(wanted: (QualUiState) -> Boolean): QualUiState {
        graph.awaitMain({ viewModel.currentState.uiState }) { wanted(viewModel.currentState.uiState) }
        return viewModel.currentState.uiState
    }

    @Test
    fun theEligibilityFormThenTheResidenceDetailsSubmitTheApplicationAndTheDecisionShows() {
        viewModel.setEvent(QualificationContract.Event.SubmitEligibilityDetails(form()))
        awaitState { it == QualUiState.ShowEligibilityPendingState }
        // the profile reached the backend and its eligibility check moved the application on
        assertTrue(runBlocking { graph.applicationStateRepository.isEligibleToGetLine() })
        assertEquals("Asha Rao", runBlocking { graph.uiDataUseCase.getEligibilityCheckDetails() }.fullName)

        viewModel.setEvent(QualificationContract.Event.SubmitResidenceDetails(
            ResidenceDetailsUIModel("12 Lake Road", "Whitefield", "560066", "Bangalore", "Karnataka")))

        // The saved residence starts a customer data sync alongside the submit; a status it brings
        // back later than the decision leaves the application pending, and polling follows it.
        val state = awaitState { it == QualUiState.ShowAipView || it == QualUiState.ApplicationSubmitted }
        assertEquals(if (state == QualUiState.ShowAipView) "stop" else "start", graph.listener.calls.last { it != "sync" })
        runBlocking { graph.customerDataUseCase.fetchCustomerData().collect() }
        assertTrue(runBlocking { graph.applicationStateRepository.isAipSuccess() })
    }

    @Test
    fun aPanTheBackendRejectsComesBackAsTheCheckValidationError() {
        viewModel.setEvent(QualificationContract.Event.SubmitEligibilityDetails(form(pan = "ABCPE12345")))

        val state = awaitState { it is QualUiState.HandleServerValidationError }
        assertEquals(ValidationSource.CheckEligibility, (state as QualUiState.HandleServerValidationError).source)
    }

    @Test
    fun eachSubmitOutcomeMovesTheScreenAndThePolling() {
        val customerId = runBlocking { graph.store.getExternalReferenceId().await() }
        fun outcome(statusCode: String, loanResponse: String = "{}"): QualUiState {
            runBlocking { graph.store.saveApplicationState(customerId, ApplicationState(applicationStatusCode = statusCode)) }
            viewModel.setEvent(QualificationContract.Event.Idle)
            awaitState { it == QualUiState.Idle }
            viewModel.parseLoanResponseDetails(loanResponse)
            return awaitState { it != QualUiState.Idle }
        }

        assertEquals(QualUiState.ShowPerfiosView, outcome("30000.20000"))
        assertEquals(QualUiState.SubmittingApplication, outcome("30000.21000"))
        assertEquals(QualUiState.ShowAddressSelectionState, outcome("30000.15000"))
        assertEquals(QualUiState.ShowAipView, outcome("90000.30000"))
        assertEquals(QualUiState.ApplicationSubmitted, outcome("30000.10000"))
        val dataError = outcome("30000.20000", "{\"userDataErrors\":[{\"code\":\"INVALID_PAN\",\"description\":\"PAN\"}]}")
        assertEquals("INVALID_PAN", (dataError as QualUiState.HandleDataError).dataError.code)
        // polling runs on while a final answer is pending and stops at every other outcome
        assertEquals(listOf("stop", "start", "stop", "stop", "start", "stop"), graph.listener.calls.filter { it != "sync" })
    }
}
