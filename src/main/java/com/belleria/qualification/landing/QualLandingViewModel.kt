/*
 * Drives the qualification landing screen. On creation it loads a landing state on the IO
 * dispatcher, publishes it, and picks a welcome or pending UI state from the stored preferred line
 * type and whether qualification was initiated. Continue events log analytics, then collect the
 * qualification state flow and map each emitted state to a remaining-step count, plus a navigation
 * effect because the call came from a user action. getQualState runs the same mapping with effects
 * turned off, so only the step count changes. Separate StateFlows expose the landing data, step
 * progress, the initiated flag and a partner logo path, alongside the base view model's state and
 * effect channels.
 */
package com.belleria.qualification.landing

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.belleria.models.qualification.PreferredLineType
import com.belleria.qualification.analytics.QualLandingInteractor
import com.belleria.qualification.domain.CustomerDataProvider
import com.belleria.qualification.domain.QualStateUseCase
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.UiDataUseCase
import com.belleria.qualification.landing.domain.QuaLandingUseCase
import com.belleria.qualification.landing.domain.QualLandingContract
import com.belleria.qualification.landing.domain.QualStep
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.sharedfeature.config.PosLendingConfigUseCase
import com.belleria.supplements.viewmodel.BaseViewModel
import com.belleria.uicomponent.resource.ResourceItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class QualLandingViewModel(
    private val context: Context,
    private val analytics: QualLandingInteractor,
    private val qualStateUseCase: QualStateUseCase,
    private val uiDataUseCase: UiDataUseCase,
    private val qualLandingUseCase: QuaLandingUseCase,
    private val posLendingConfigUseCase: PosLendingConfigUseCase,
    private val customerDataProvider: CustomerDataProvider,
    private val customerDataUseCase: CustomerDataUseCase,
    private val dispatchers: AppDispatchers,
    private val applicationStateUseCase: ApplicationStateUseCase
) : BaseViewModel<QualLandingContract.Event, QualLandingContract.State, QualLandingContract.Effect>() {

    /**
     * Starts at two steps with Idle and is replaced only by handleQualState, which pairs a step
     * total with the state that produced it.
     */
    private val _qualStepsRemaining = MutableStateFlow(QualStep(2, QualUiState.Idle))
    val qualStepsRemaining: StateFlow<QualStep> = _qualStepsRemaining

    /**
     * Mirrors landingState.qualInitiated once fetchQualLandingState finishes, and stays false
     * until then.
     */
    private val _eligibilityInitiated = MutableStateFlow(false)
    val eligibilityInitiated: StateFlow<Boolean> = _eligibilityInitiated

    private val _landingState = MutableStateFlow(QualLandingContract.LandingState())
    val landingState: StateFlow<QualLandingContract.LandingState> = _landingState

    /**
     * Holds a resolved resource path, or an empty string until a logo is found.
     */
    private val _uclPartnerLogo = MutableStateFlow("")
    val uclPartnerLogo: StateFlow<String> = _uclPartnerLogo

    /**
     * The fetch is asynchronous, so an event can arrive before it completes, and Continue would
     * then read the default LandingState.
     */
    init {
        fetchQualLandingState()
    }

    override fun createInitialState(): QualLandingContract.State {
        return QualLandingContract.State(QualLandingContract.LandingUiState.Idle)
    }

    override fun handleEvent(event: QualLandingContract.Event) {
        when (event) {
            is QualLandingContract.Event.Continue -> {
                analytics.trackLineInitiatedClick()
                // Uses the line type from the most recently published landing state rather than a
                // fixed type.
                checkQualStateAndContinue(landingState.value.preferredLineType)
            }

            is QualLandingContract.Event.ContinueWithUCL -> {
                analytics.trackLineTypeSelection(PreferredLineType.CONSUMER_FINANCE)
                checkQualStateAndContinue(PreferredLineType.CONSUMER_FINANCE)
            }

            is QualLandingContract.Event.ContinueWithCreditLine -> {
                analytics.trackLineTypeSelection(PreferredLineType.CASH_LINE)
                checkQualStateAndContinue(PreferredLineType.CASH_LINE)
            }

            is QualLandingContract.Event.ContinueWithCreditCard -> {
                analytics.trackLineTypeSelection(PreferredLineType.CREDIT_CARD)
                checkQualStateAndContinue(PreferredLineType.CREDIT_CARD)
            }
        }
    }

    /**
     * Rejection navigates only for user-triggered evaluations, so getQualState (actionEffect
     * false) never opens the rejected screen.
     */
    private fun showRejectedScreen(actionEffect: Boolean) {
        if (actionEffect) {
            setEffect { QualLandingContract.Effect.NavigateToRejected }
        }
    }

    fun clearFormData() = viewModelScope.launch(dispatchers.io) {
        uiDataUseCase.clearFormData()
    }

    fun fetchAndSyncCustomerData() = viewModelScope.launch(dispatchers.io) {
        customerDataProvider.syncCustomerData()
    }

    /**
     * Public, so it can be called again to reload. Each call overwrites _landingState,
     * _eligibilityInitiated and the UI state from a fresh provideQualLandingState result.
     */
    fun fetchQualLandingState() = viewModelScope.launch(dispatchers.io) {
        val landingState = qualLandingUseCase.provideQualLandingState()
        Timber.d("landingState:$landingState")
        _landingState.value = landingState

        _eligibilityInitiated.value = landingState.qualInitiated

        // CREDIT_LINE, CASH_LINE, CREDIT_CARD and PERSONAL_LOAN share the credit-line screens, and
        // CONSUMER_FINANCE gets the UCL variants. Any other type leaves the UI state where it was,
        // Idle on first load.
        when (landingState.preferredLineType) {
            PreferredLineType.CREDIT_LINE, PreferredLineType.CASH_LINE,
            PreferredLineType.CREDIT_CARD, PreferredLineType.PERSONAL_LOAN
                -> when {
                landingState.qualInitiated -> {
                    setState { copy(state = QualLandingContract.LandingUiState.InitiatedCl) }
                    analytics.trackApplicationPendingView()
                }

                else -> {
                    setState { copy(state = QualLandingContract.LandingUiState.Welcome) }
                    analytics.trackProductSelectionView()
                }
            }

            PreferredLineType.CONSUMER_FINANCE -> when {
                landingState.qualInitiated -> {
                    setState { copy(state = QualLandingContract.LandingUiState.InitiatedUCL) }
                    analytics.trackUclApplicationPendingView()
                }

                else -> {
                    // The UCL welcome state carries the application model, so it is fetched before
                    // setState.
                    val applicationModel = customerDataUseCase.getApplicationModel()
                    setState { copy(state = QualLandingContract.LandingUiState.WelcomeUcl(applicationModel)) }
                    analytics.trackUclProductSelectionView()
                }
            }

            else -> Unit
        }
    }

    fun fetchUclMerchantLogo(merchantCode: String) = viewModelScope.launch(dispatchers.io) {
        val logoName = posLendingConfigUseCase.getMerchantPartnerLogoFor(merchantCode)
        // If the resource lookup, its source or its path is null, the flow gets an empty string.
        _uclPartnerLogo.value = ResourceItem.find(context, logoName)?.source()?.path().orEmpty()
    }

    /**
     * The CASH_LINE argument has no effect here: handleQualState reads lineType only when building
     * effects, and actionEffect is false.
     */
    fun getQualState() = viewModelScope.launch(dispatchers.io) {
        qualStateUseCase.evaluateQualState().collect { qualUiState ->
            handleQualState(actionEffect = false, qualUiState, PreferredLineType.CASH_LINE)
        }
    }

    /**
     * Each emission of the flow is handled with effects on, so a flow that passes through several
     * states can update the step count more than once before it settles on a navigation.
     */
    private fun checkQualStateAndContinue(lineType: PreferredLineType) = viewModelScope.launch(dispatchers.io) {
        qualStateUseCase.evaluateQualState().collect { qualUiState ->
            handleQualState(actionEffect = true, qualUiState, lineType)
        }
    }

    /**
     * Maps a qualification state to a step total and an optional effect. For example,
     * ShowEligibilityPendingState stores QualStep(3, state), and with actionEffect true it emits
     * NavigateToQualState(lineType).
     */
    private fun handleQualState(actionEffect: Boolean, qualUiState: QualUiState, lineType: PreferredLineType) {
        Timber.d("qualUiState:$qualUiState")
        when {
            // Transient states leave the last step count and the screen unchanged.
            qualUiState == QualUiState.Idle || qualUiState == QualUiState.LoadingView -> Unit

            qualUiState == QualUiState.ShowQualState -> {
                // The initial qualification form reports the largest total, 4.
                updateQualRemainingSteps(4, qualUiState)
                showQualFormForLineType(actionEffect, lineType)
            }

            qualUiState == QualUiState.RouteToQualState -> {
                updateQualRemainingSteps(1, qualUiState)
                showQualFormForLineType(actionEffect, lineType)
            }

            qualUiState == QualUiState.ShowAddressSelectionState -> {
                updateQualRemainingSteps(1, qualUiState)
                showQualFormForLineType(actionEffect, lineType)
            }

            qualUiState == QualUiState.ShowEligibilityPendingState -> {
                updateQualRemainingSteps(3, qualUiState)
                showQualFormForLineType(actionEffect, lineType)
            }

            // Matched by type rather than equality because this state is a class instance, unlike
            // the object states compared with ==.
            qualUiState is QualUiState.ShowEligibleState -> {
                updateQualRemainingSteps(1, qualUiState)
                showQualFormForLineType(actionEffect, lineType)
            }

            // Polling and the three Perfios states send the user to the review screen with the
            // line type instead of the form.
            qualUiState == QualUiState.ShowApplicationSubmitPolling -> {
                updateQualRemainingSteps(1, qualUiState)
                if (actionEffect) {
                    setEffect { QualLandingContract.Effect.NavigateToQualReviewWithPolling(lineType) }
                }
            }

            qualUiState == QualUiState.ShowPerfiosFlow -> {
                updateQualRemainingSteps(1, qualUiState)
                if (actionEffect) {
                    setEffect { QualLandingContract.Effect.NavigateToQualReviewWithPerfios(lineType) }
                }
            }

            qualUiState == QualUiState.ShowPerfiosSubmitted -> {
                updateQualRemainingSteps(1, qualUiState)
                if (actionEffect) {
                    setEffect { QualLandingContract.Effect.NavigateToQualReviewWithPerfiosSubmitted(lineType) }
                }
            }

            // Errors change neither the step count nor the navigation, and are only logged above.
            qualUiState is QualUiState.HandleServerValidationError -> Unit

            qualUiState == QualUiState.ShowNotEligibleState -> showRejectedScreen(
                actionEffect
            )

            qualUiState == QualUiState.ShowRejectedState -> showRejectedScreen(
                actionEffect
            )

            // Post-AIP navigates without updating the step count, so qualStepsRemaining keeps its
            // previous value.
            qualUiState == QualUiState.ShowPostAipState -> when {
                actionEffect -> setEffect { QualLandingContract.Effect.NavigateToPostAip }
            }

            qualUiState is QualUiState.ShowGenericErrorMessage -> Unit


            else -> Unit
        }
    }

    /**
     * The line type travels with the effect so the form opens for the product the user chose.
     */
    private fun showQualFormForLineType(actionEffect: Boolean, lineType: PreferredLineType) {
        when {
            actionEffect -> setEffect { QualLandingContract.Effect.NavigateToQualState(lineType) }
        }
    }

    /**
     * Replaces the whole QualStep value, so collectors receive the total together with the state
     * that produced it.
     */
    private fun updateQualRemainingSteps(totalSteps: Int, qualUiState: QualUiState) {
        _qualStepsRemaining.value = QualStep(totalSteps, qualUiState)
    }

}
