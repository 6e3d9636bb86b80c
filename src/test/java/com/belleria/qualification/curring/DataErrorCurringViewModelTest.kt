package com.belleria.qualification.curring

import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.qualification.QualificationGraph
import com.belleria.qualification.curring.state.CurringContract
import com.belleria.qualification.domain.CheckEligibilityState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Curing a detail the eligibility check refused, as the curing screen drives its view model against
 * the backend stand-in: the corrected PAN is saved, kept in the eligibility form and lets the
 * check through.
 */
@RunWith(RobolectricTestRunner::class)
class DataErrorCurringViewModelTest {

    private lateinit var graph: QualificationGraph

    @Before
    fun start() {
        graph = QualificationGraph()
    }

    @After
    fun stop() = graph.close()

    private fun eligibilityCheck() = runBlocking { graph.qualificationUseCase.checkIfUserIsEligible().last() }

    @Test
    fun aCuredPanIsSavedAndLetsTheEligibilityCheckThrough() {
        val form = EligibilityUiModel("Asha Rao", "1990-04-15", "FEMALE", "ABCPE12345", "560066", "SALARIED", 50000, "CASH_LINE")
        runBlocking {
            graph.uiDataUseCase.setEligibilityCheckDetails(form)
            graph.eligibilityFormUseCase.saveUserEligibilityDetails(form).collect()
        }
        val refused = eligibilityCheck() as CheckEligibilityState.FailedBecauseOfServerValidation
        assertEquals("INVALID_PAN", refused.error.error.errorCode)

        val viewModel = DataErrorCurringViewModel(graph.qualificationUseCase, graph.customerDataProvider,
            graph.citiesUseCase, graph.uiDataUseCase, graph.dispatchers, graph.scope)
        viewModel.setEvent(CurringContract.Event.SubmitCurringData(DataCurringUiModel("Asha Rao", "1990-04-15", "ABCPE1234F")))

        graph.awaitMain({ viewModel.currentState.uiState }) {
            viewModel.currentState.uiState == CurringContract.CurringUiState.OnCurringDataSaved
        }
        assertEquals("ABCPE1234F", runBlocking { graph.uiDataUseCase.getEligibilityCheckDetails() }.panNumber)
        assertTrue(eligibilityCheck() is CheckEligibilityState.EvaluationSuccess)
    }
}
