package com.belleria.qualification.landing

import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.qualification.QualificationGraph
import com.belleria.qualification.domain.QualStateUseCase
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.landing.domain.QuaLandingUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the qualification landing opens with (its view model loads it on start): a new customer
 * is welcomed to the qualification form, one whose eligibility was checked is shown the started
 * application as eligible.
 */
@RunWith(RobolectricTestRunner::class)
class QualLandingStateTest {

    private lateinit var graph: QualificationGraph

    @Before
    fun start() {
        graph = QualificationGraph()
    }

    @After
    fun stop() = graph.close()

    @Test
    fun aNewCustomerIsWelcomedAndAQualifiedOneShownEligible() {
        val landing = QuaLandingUseCase(graph.customerDataUseCase,
            QualStateUseCase(graph.qualificationRepository, graph.applicationStateRepository, graph.customerDataRepository),
            graph.applicationStateUseCase)

        val fresh = runBlocking { landing.provideQualLandingState() }
        assertEquals(false, fresh.qualInitiated)
        assertEquals(QualUiState.ShowQualState, fresh.qualUiState)

        runBlocking {
            val form = EligibilityUiModel("Asha Rao", "1990-04-15", "FEMALE", "ABCPE1234F", "560066", "SALARIED", 50000, "CASH_LINE")
            graph.eligibilityFormUseCase.saveUserEligibilityDetails(form).collect()
            graph.eligibilityFormUseCase.startCheckingEligibilityStatus().collect()
        }
        val checked = runBlocking { landing.provideQualLandingState() }
        assertEquals(true, checked.qualInitiated)
        assertEquals(QualUiState.ShowEligibleState, checked.qualUiState)
    }
}
