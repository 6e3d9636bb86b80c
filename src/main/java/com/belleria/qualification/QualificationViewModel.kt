/*
 * Runs the qualification flow of a credit application and exposes its progress to the screens.
 * handleEvent routes each UI event to a state change, an effect or a background coroutine.
 * Long-running steps (saving eligibility details, saving residence details, submitting the
 * application, parsing loan responses) collect a use-case flow into a collector built with this
 * view model. Submission outcomes meet in handleApplicationSubmitState, which also starts or stops
 * the post-submit polling run through qualificationActionListener. Form progress, eligibility
 * data, the eligible amount and the address choice live in StateFlow or LiveData holders.
 * initAddressDetails loads the address choice from storage, and saveNewAddressOption and
 * saveSelectedAddressOption write it back.
 */
package com.belleria.qualification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belleria.messenger.messagetask.TaskScheduler
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.SelectedOptionSource
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.pincode.PinCodeArea
import com.belleria.models.qualification.PreferredLineType
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.models.state.ui.EmploymentType
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.di.QualificationModule
import com.belleria.qualification.domain.AddressDataProvider
import com.belleria.qualification.domain.CustomerDataProvider
import com.belleria.qualification.domain.EligibilityFormUseCase
import com.belleria.qualification.domain.QualFormProgressUseCase
import com.belleria.qualification.domain.QualStateUseCase
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.qualification.domain.QualificationUseCase
import com.belleria.qualification.domain.ResidenceFormUseCase
import com.belleria.qualification.domain.SubmitApplicationApiState
import com.belleria.qualification.domain.SubmitApplicationUseCase
import com.belleria.qualification.domain.UiDataUseCase
import com.belleria.qualification.domain.validation.EligibilityFormState
import com.belleria.qualification.domain.validation.QualFormProgress
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.deviceinfo.DeviceInfoUseCase
import com.belleria.repository.pincode.PinCodeUseCase
import com.belleria.sharedfeature.config.ConfigsUseCase
import com.belleria.supplements.viewmodel.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

/**
 * Events, states and effects are the QualificationContract types, and every UI change below goes
 * through the inherited setState or setEffect.
 */
class QualificationViewModel(
    private val configsUseCase: ConfigsUseCase,
    private val eligibilityFormUseCase: EligibilityFormUseCase,
    private val residenceFormUseCase: ResidenceFormUseCase,
    private val customerDataProvider: CustomerDataProvider,
    private val addressDataProvider: AddressDataProvider,
    private val pinCodeUseCase: PinCodeUseCase,
    private val qualificationUseCase: QualificationUseCase,
    private val qualStateUseCase: QualStateUseCase,
    internal val uiDataUseCase: UiDataUseCase,
    private val submitApplicationUseCase: SubmitApplicationUseCase,
    private val qualificationActionListener: QualificationActionListener,
    private val dispatchers: AppDispatchers,
    private val taskScheduler: TaskScheduler,
    private val deviceInfoUseCase: DeviceInfoUseCase,
    private val applicationStateUseCase: ApplicationStateUseCase,
    private val qualFormProgressUseCase: QualFormProgressUseCase,
    @QualificationModule.QualificationScoped private val externalScope: CoroutineScope
): BaseViewModel<QualificationContract.Event, QualificationContract.State, QualificationContract.Effect>() {

    override fun createInitialState(): QualificationContract.State {
        // The screen stays in QualUiState.Idle until populateQualState or an event replaces it.
        return QualificationContract.State(QualUiState.Idle)
    }

    /**
     * Events that only change what is shown go straight to setState or setEffect. Events that need
     * I/O launch coroutines and return at once, so the caller never waits for a save or a
     * submission to finish.
     */
    override fun handleEvent(event: QualificationContract.Event) {
        Timber.i("qual action event raised was:%s", event)
        when (event) {
            is QualificationContract.Event.Idle -> setState(HandleEventIdle)
            // This is the only event whose new state is built inline with copy rather than by a
            // named reducer object.
            QualificationContract.Event.RefreshEligibilityAfterCurring -> setState {
                copy(QualUiState.RefreshEligibilityAfterCurring)
            }
            QualificationContract.Event.NavigateToAddressSelection -> setState(HandleSubmitStateAddressSelection)
            is QualificationContract.Event.SubmitEligibilityDetails -> {
                // The local copy of the form and the eligibility save run in two separate
                // coroutines that do not wait for each other, so their order is not fixed.
                saveEligibilityCheckFormUiModel(event.uiModel)
                saveUserEligibilityDetailsNew(
                    event.uiModel
                )
            }

            is QualificationContract.Event.ShowAddAddressBottomSheet -> setState(HandleEventAddAddressSheet)

            is QualificationContract.Event.ShowEditAddressBottomSheet -> setState(HandleEventShowEditAddressState(event))

            is QualificationContract.Event.ShowLinkedAddresses -> setState(HandleEventShowLinkedAddressesState)
            is QualificationContract.Event.ShowAddressBottomSheetDismissConfirmationDialog -> setEffect(HandleEventAddressDeletionEffect(event))

            is QualificationContract.Event.SubmitResidenceDetails -> {
                // submitResidenceDetails launches its own coroutine, so handleEvent returns before
                // anything is saved.
                submitResidenceDetails(event.residenceDetails)
            }

            is QualificationContract.Event.SubmitApplication -> {
                submitApplication()
            }

            is QualificationContract.Event.NavigateToHelp -> setEffect(HandleEventNavigateToHelpEffect(event))
            QualificationContract.Event.StartPerfiosFlow -> setEffect(HandleEventNavigateToPerfiosEffect)
        }
    }
    /**
     * Holds the progress across the qualification forms. setQualProgressState replaces it whole,
     * and postEligibilityProgressData replaces only its eligibility part.
     */
    private val _qualFormProgress = MutableStateFlow(QualFormProgress())
    val qualFormProgress: StateFlow<QualFormProgress> = _qualFormProgress

    /**
     * Stays null until fetchEligibilityCheckDetails reads the stored eligibility form.
     */
    private val _eligibilityUiData = MutableStateFlow<EligibilityUiModel?>(null)
    val eligibilityUiData: StateFlow<EligibilityUiModel?> = _eligibilityUiData

    /**
     * Stays 0.0 until fetchLoanResponseDetails finds a stored loan response.
     */
    private val _eligibleAmount = MutableStateFlow(0.0)
    val eligibleAmount: StateFlow<Double> = _eligibleAmount

    /**
     * Because it is lateinit, reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferredLineType: PreferredLineType

    private val _employmentType = MutableLiveData<EmploymentType?>(null)
    val employmentType: LiveData<EmploymentType?> = _employmentType

    private val _state = MutableLiveData<String>()
    val state: LiveData<String> = _state

    /**
     * Set together with reason by setSourceAndReason, and either may become null there.
     */
    var source: String? = ""

    var reason: String? = ""

    /**
     * It is internal rather than private, so other code in the module can write the list directly,
     * while screens read it through addressRecommendationsList.
     */
    internal val _addressRecommendationsList = MutableStateFlow<List<Address>>(listOf())

    /**
     * Holds the address the user added, or null; saveAddedAddressOption mirrors it to storage.
     */
    private val _addedAddressOption = MutableStateFlow<Address?>(null)

    val addedAddressOption: StateFlow<Address?> = _addedAddressOption

    val addressRecommendationsList: StateFlow<List<Address>> = _addressRecommendationsList

    /**
     * Starts as a default UserAddressOption. updateSelectedAddress and saveNewAddressOption
     * replace it with copies, and initAddressDetails replaces it with the stored option.
     */
    private val _selectedAddressRecommendation = MutableStateFlow(UserAddressOption())
    val selectedAddressRecommendation: StateFlow<UserAddressOption> =
        _selectedAddressRecommendation

    /**
     * Each state of the save is shown; once the profile is saved a second coroutine collects the
     * eligibility status.
     */
    private fun saveUserEligibilityDetailsNew(
        uiModel: EligibilityUiModel
    ): Job {
        // Runs on the IO dispatcher. The returned Job would let a caller cancel the save, but
        // handleEvent discards it.
        return viewModelScope.launch(dispatchers.io) {
            eligibilityFormUseCase.saveUserEligibilityDetails(uiModel)
                .collect(SaveUserEligibilityCollector(this@QualificationViewModel))
        }

    }

    /**
     * Only a fetched list replaces the recommendations; a failed fetch keeps the previous list.
     */
    private suspend fun fetchAddressRecommendations() {
        // collect suspends until the flow completes, so initAddressDetails finishes this fetch
        // before it restores the saved options.
        addressDataProvider.getAddressRecommendations()
            .collect(AddressRecommendationsCollector(this))
    }

    /**
     * Collects the status of the eligibility details submitted by the user
     * and updates the state with each result.
     */
    internal fun startCheckingEligibilityStatusNew() = viewModelScope.launch(dispatchers.io) {
        eligibilityFormUseCase.startCheckingEligibilityStatus()
            .collect(StartCheckingEligibilityCollector(this@QualificationViewModel))
    }

    /**
     * Maps each submission outcome to a UI state and keeps polling in step with it. Polling starts
     * only on ApplicationSubmitted and PerfiosSubmitted. SubmittingApplication leaves polling as
     * it is, and every other outcome stops it.
     */
    internal fun handleApplicationSubmitState(submitApplicationState: SubmitApplicationApiState) {
        Timber.d("review handle state:$submitApplicationState")
        when (submitApplicationState) {
            // Polling is not touched here, because the request is still in flight.
            SubmitApplicationApiState.SubmittingApplication -> setState(HandleSubmitStateSubmitting)
            SubmitApplicationApiState.ApplicationSubmitted -> {
                startPolling()
                setState(HandleSubmitStateSubmitted)
            }

            SubmitApplicationApiState.FailedToSubmitApplication -> {
                stopPolling()
                setState(HandleSubmitStateFailed)
            }

            is SubmitApplicationApiState.FailedBecauseOfServerValidation -> {
                stopPolling()
                setState(HandleSubmitStateServerError(submitApplicationState))
            }

            SubmitApplicationApiState.AipApproved -> {
                stopPolling()
                setState(HandleSubmitStateAipView)
            }

            SubmitApplicationApiState.AipRejected -> {
                stopPolling()
                setState(HandleSubmitStateAipViewRepeat)
            }

            SubmitApplicationApiState.PerfiosRequired -> {
                stopPolling()
                setState(HandleSubmitStatePerfiosView)
            }

            SubmitApplicationApiState.PerfiosSubmitted -> {
                startPolling()
                setState(HandleSubmitStateSubmittingRepeat)
            }

            // Sends the user to address selection, the same state that the
            // NavigateToAddressSelection event sets.
            SubmitApplicationApiState.AddressRequired -> {
                stopPolling()
                setState(HandleSubmitStateAddressSelection)
            }

            is SubmitApplicationApiState.NotifyDataValidationEvent -> {
                stopPolling()
                setState(HandleSubmitStateDataError(submitApplicationState))
            }
        }
    }

    /**
     * applicationState defaults to null and is passed to findCurrentQualState as is. The derived
     * QualUiState first replaces the screen state and then recomputes the form progress.
     */
    fun populateQualState(applicationState: ApplicationState? = null) = viewModelScope.launch(dispatchers.io){
        val qualAppState = applicationStateUseCase.findCurrentQualState(applicationState)
        val qualState = qualStateUseCase.getQualUiStateForAppState(qualAppState)
        setState(PopulateQualStateLambda(qualState))
        setQualProgressState(qualState)
    }
    /**
     * Only persists the address. saveNewAddressOption has already updated the in-memory flows.
     */
    private fun saveAddedAddressOption(address: Address?) = viewModelScope
        .launch(dispatchers.io) {
            uiDataUseCase.saveAddedAddressOption(address)
        }

    /**
     * Replaces the whole progress object, so any eligibility state posted earlier through
     * postEligibilityProgressData is lost unless the use case rebuilds it.
     */
    private fun setQualProgressState(qualUiState: QualUiState){
        this._qualFormProgress.value = qualFormProgressUseCase.getQualFormProgressFromQualUiState(qualUiState)
    }

    /**
     * Each API outcome is handed to handleApplicationSubmitState, which also switches polling.
     */
    internal fun submitApplication() = viewModelScope.launch(dispatchers.io) {
        submitApplicationUseCase.submitApplicationForCreditLine()
            .collect(SubmitApplicationCollector(this@QualificationViewModel))
    }

    /**
     * Once the residence details are saved the application is submitted.
     */
    private fun submitResidenceDetails(residenceDetails: ResidenceDetailsUIModel) = viewModelScope.launch(dispatchers.io) {
        residenceFormUseCase.submitResidenceDetails(residenceDetails)
            .collect(SubmitResidenceDetailsCollector(this@QualificationViewModel))
    }

    /**
     * The launch adds no I/O; it only emits the effect from the IO dispatcher.
     */
    fun confirmEmploymentType() = viewModelScope.launch(dispatchers.io) {
        setEffect(ConfirmEmploymentTypeEffect)
    }

    fun fetchCustomerData() = viewModelScope.launch(dispatchers.io) {
        customerDataProvider.syncCustomerData()
    }

    /**
     * Polling starts before the fetch; a failed fetch stops it.
     */
    fun fetchCustomerDataAfterPerfios() = viewModelScope.launch(dispatchers.io) {
        startPolling()
        submitApplicationUseCase.fetchCustomerData().collect(BigCookieStateCollector(this@QualificationViewModel))
    }

    fun fetchEligibilityCheckDetails() = viewModelScope.launch(dispatchers.io) {
        // Whatever is stored, null included, overwrites the current value.
        val eligibilityDetails = uiDataUseCase.getEligibilityCheckDetails()
        _eligibilityUiData.value = eligibilityDetails
    }

    /**
     * Unlike most loaders here, this one runs on viewModelScope's main dispatcher rather than
     * dispatchers.io.
     */
    fun fetchLoanResponseDetails() = viewModelScope.launch {
        val loanResponseDetails =
            qualificationUseCase.getLoanResponseDetailsFromLocal()
        // A missing local response leaves the amount unchanged, for example still 0.0 on first
        // load.
        loanResponseDetails?.let {
            _eligibleAmount.value = it.loanAmount
        }
    }

    /**
     * Emits the area of every answer, a failed area on an error (with the generic error effect),
     * and shows the invalid-pincode message when the answer says the pincode is not served. The
     * lookup runs only once the returned flow is collected.
     */
    suspend fun getAreaForPinCode(pinCode: String): Flow<PinCodeArea> = flow {
        // The collector receives this FlowCollector so that it can emit into the flow returned to
        // the caller.
        pinCodeUseCase.getAreaForPinCode(pinCode).collect(PinCodeAreaCollector(this, this@QualificationViewModel))
    }

    /**
     * Works like populateQualState with no argument, but only recomputes the form progress and
     * leaves the screen state alone.
     */
    fun getQualUiStateForFormProgress() = viewModelScope.launch(dispatchers.io) {
        val qualAppState = applicationStateUseCase.findCurrentQualState()
        val qualState = qualStateUseCase.getQualUiStateForAppState(qualAppState)
        setQualProgressState(qualState)
    }

    suspend fun getResidenceDetailsUIModel(): ResidenceDetailsUIModel?{
        return uiDataUseCase.getResidenceDetailsFormData()
    }

    /**
     * Reads the current snapshot, so it returns false before initAddressDetails has fetched
     * anything or when no list was produced.
     */
    fun hasAddressRecommendations(): Boolean {
        return addressRecommendationsList.value.isNotEmpty()
    }

    /**
     * Runs on IO and returns only after all three steps finish in order: recommendations, then the
     * saved selection, then the saved added address. A null saved value keeps the current one.
     */
    suspend fun initAddressDetails() {
        withContext(dispatchers.io) {
            fetchAddressRecommendations()
            getSavedSelectedAddressOption()?.let {
                _selectedAddressRecommendation.value = it
            }
            getSavedAddedAddressOption()?.let {
                _addedAddressOption.value = it
            }
        }
    }

    /**
     * Each call blocks the calling thread until the app config is fetched, and it is fetched again
     * on every call. Avoid calling it repeatedly or from a hot path on the main thread.
     */
    fun isFlutterQualEnabled(): Boolean = runBlocking { configsUseCase.getAppConfig().isFlutterQualEnabled }

    suspend fun parseApplicationStateData(applicationStateData: String): ApplicationState?{
        return applicationStateUseCase.parseApplicationStateData(applicationStateData)
    }

    /**
     * Every state parsed from the response goes to handleApplicationSubmitState; a response that
     * yields no details changes nothing.
     */
    fun parseLoanResponseDetails(loanResponseDetails: String) = viewModelScope.launch(dispatchers.io) {
        submitApplicationUseCase.parseLoanResponseData(loanResponseDetails)
            .collect(ParseLoanResponseDetailsCollector(this@QualificationViewModel))
    }

    private suspend fun getSavedAddedAddressOption(): Address? {
        return uiDataUseCase.getAddedAddressOption()
    }

    private suspend fun getSavedSelectedAddressOption(): UserAddressOption? {
        return uiDataUseCase.getSelectedAddressOption()
    }

    /**
     * Changes only the eligibility part and keeps the rest of the progress. A later
     * setQualProgressState call overwrites it.
     */
    fun postEligibilityProgressData(eligibilityFormState: EligibilityFormState) {
        _qualFormProgress.value =
            _qualFormProgress.value.copy(eligibility = eligibilityFormState)
    }

    /**
     * Not moved to dispatchers.io, so it runs on viewModelScope's main dispatcher.
     */
    fun saveDeviceDetailsIfChanged() = viewModelScope.launch {
        deviceInfoUseCase.saveDeviceInfo()
    }

    fun saveEligibilityCheckFormUiModel(model: EligibilityUiModel) = viewModelScope.launch(dispatchers.io){
        uiDataUseCase.setEligibilityCheckDetails(model)
    }

    /**
     * Updates both flows so that the new address becomes the selected one, tagged
     * USER_ADDED_OPTION. It then persists only the added address; the selection itself is stored
     * later by saveSelectedAddressOption.
     */
    fun saveNewAddressOption(address: Address?) {
        _addedAddressOption.value = address
        _selectedAddressRecommendation.value =
            _selectedAddressRecommendation.value.copy(
                selectionSource = "USER_ADDED_OPTION",
                selectedAddress = address
            )
        saveAddedAddressOption(address)
    }

    /**
     * Keeps the residence form as typed, so the screen can show it again; nothing is sent.
     */
    fun saveResidenceInfo(residenceDetails: ResidenceDetailsUIModel) =
        viewModelScope.launch(dispatchers.io, block = SaveResidenceInfoAction(residenceDetails, this))

    /**
     * The selection is read when the coroutine runs, not when the call is made, so any change made
     * before it starts is what gets saved.
     */
    fun saveSelectedAddressOption() =
        viewModelScope.launch(dispatchers.io) {
            Timber.d(
                "Saving selected recommendation: %s",
                _selectedAddressRecommendation.value
            )
            // Only the stored copy is re-tagged, and the in-memory value keeps its source. For
            // example, saveNewAddressOption(null) leaves selectedAddress null, so the selection is
            // stored as PRE_FETCHED_RECOMMENDATION, not USER_ADDED_OPTION.
            uiDataUseCase.saveSelectedAddressOption(_selectedAddressRecommendation.value.let {
                if (it.selectedAddress == null) it.copy(
                    selectionSource = "PRE_FETCHED_RECOMMENDATION"
                )
                else it
            })
        }

    fun setEmploymentType(employmentType: EmploymentType) {
        // LiveData.setValue must run on the main thread, so this must not be called from a
        // coroutine on dispatchers.io.
        _employmentType.value = employmentType
    }

    fun setSourceAndReason(source: String?, reason: String?) {
        this.source = source
        this.reason = reason
    }

    /**
     * Eligibility polling goes through taskScheduler and is separate from the post-submit polling
     * that startPolling and stopPolling control.
     */
    fun startEligibilityPolling() {
        taskScheduler.scheduleCheckEligibilityStatusPolling()
    }

    /**
     * Besides outside callers, handleApplicationSubmitState and fetchCustomerDataAfterPerfios call
     * this.
     */
    fun startPolling() {
        Timber.i("start polling after submit")
        qualificationActionListener.startPollingAfterSubmit()
    }

    fun stopCheckEligibilityPolling() {
        taskScheduler.stopCheckEligibilityStatusPolling()
    }

    fun stopPolling() {
        Timber.i("stop after submit polling")
        qualificationActionListener.stopPollingAfterSubmit()
    }

    suspend fun updateApplicationState(applicationState: ApplicationState?){
        applicationStateUseCase.updateApplicationState(applicationState)
    }

    /**
     * Unlike saveNewAddressOption, this changes only the selection and persists nothing until
     * saveSelectedAddressOption runs.
     */
    fun updateSelectedAddress(address: Address?, @SelectedOptionSource selectionSource: String) {
        _selectedAddressRecommendation.value = _selectedAddressRecommendation.value.copy(
            selectionSource = selectionSource,
            selectedAddress = address
        )
    }
}
