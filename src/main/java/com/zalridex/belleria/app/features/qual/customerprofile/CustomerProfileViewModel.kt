/*
 * Runs the customer profile flow for personal, residence and work details. It turns contract
 * events into state updates or effects, and it runs submissions and saves as coroutines on the io
 * dispatcher. Screens observe and update a set of StateFlows: progress, address recommendations,
 * the added and selected address options, companies, job designations, the work address and a
 * redirect countdown. Each emission from a submission flow goes to a separate handler object that
 * is passed this view model. evaluateProfileCompletionState picks the first view, and for the
 * landing view it waits until initResidenceDetails has loaded the address flows.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.SelectedOptionSource
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.models.pincode.PinCodeArea
import com.belleria.models.qualification.DesignationOptions
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.pincode.PinCodeUseCase
import com.belleria.sharedfeature.partner.PartnerSpecificUseCase
import com.belleria.supplements.viewmodel.BaseViewModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileProgress
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressDataProvider
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.CompanyListUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The internal use cases and backing flows can be read and written from anywhere in the module,
 * not only from this class. Every coroutine this class launches, and initResidenceDetails, runs on
 * dispatchers.io.
 */
class CustomerProfileViewModel(
    internal val personalDetailsUseCase: PersonalDetailsUseCase,
    private val addressDataProvider: AddressDataProvider,
    private val pinCodeUseCase: PinCodeUseCase,
    internal val residenceDetailsUseCase: ResidenceDetailsUseCase,
    internal val workDetailsUseCase: WorkDetailsUseCase,
    private val companyListUseCase: CompanyListUseCase,
    private val eSignInfoUseCase: ESignInfoUseCase,
    private val partnerSpecificUseCase: PartnerSpecificUseCase,
    private val customerProfileUseCase: CustomerProfileUseCase,
    private val dispatchers: AppDispatchers,
) :
    BaseViewModel<CustomerProfileContract.Event, CustomerProfileContract.State, CustomerProfileContract.Effect>() {

    /**
     * Holds one data state per section. Each update*Progress method replaces only its own field
     * through copy, so the other two sections keep their values.
     */
    internal val _customerProfileProgress = MutableStateFlow(CustomerProfileProgress())
    val customerProfileProgress: StateFlow<CustomerProfileProgress> = _customerProfileProgress

    /**
     * Empty until fetchAddressRecommendations stores a fetched list; hasAddressRecommendations
     * reads its current value.
     */
    internal val _addressRecommendationsList = MutableStateFlow<List<Address>>(emptyList())
    val addressRecommendationsList: StateFlow<List<Address>> = _addressRecommendationsList

    /**
     * Null until the user adds an address or initResidenceDetails loads a saved one.
     */
    private val _addedAddressOption = MutableStateFlow<Address?>(null)
    val addedAddressOption: StateFlow<Address?> = _addedAddressOption

    /**
     * Starts as a default UserAddressOption. It is replaced whole by a saved option in
     * initResidenceDetails, and otherwise changed field by field with copy.
     */
    private val _selectedAddressRecommendation = MutableStateFlow(UserAddressOption())
    val selectedAddressRecommendation: StateFlow<UserAddressOption> = _selectedAddressRecommendation

    internal val _listOfCompanies = MutableStateFlow<List<String>>(emptyList())
    val listOfCompanies : StateFlow<List<String>> = _listOfCompanies

    private val _jobDesignationsList = MutableStateFlow<DesignationOptions?>(null)
    val jobDesignationsList : StateFlow<DesignationOptions?> = _jobDesignationsList

    private val _workAddress = MutableStateFlow<Address?>(null)
    val workAddress: StateFlow<Address?> = _workAddress

    /**
     * Seconds left on the redirect countdown; 0 before the timer starts and after it finishes.
     */
    private val _autoRedirectTime = MutableStateFlow(0L)
    val autoRedirectTime: StateFlow<Long> = _autoRedirectTime

    // Counts down 15 seconds in whole seconds, then navigates to the pending steps
    private val autoRedirectTimer = object : CountDownTimer(15 * 1000, 1000) {
        override fun onFinish() {
            // Resets the display to zero whatever the last tick showed, since the final tick need
            // not report zero.
            _autoRedirectTime.value = 0
            // handleEvent maps this event to NavigateToPendingStepsStateUpdate.
            setEvent(CustomerProfileContract.Event.NavigateToPendingSteps)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 14,600 ms left shows as 14.
            _autoRedirectTime.value = millisUntilFinished / 1000
        }
    }

    override fun createInitialState(): CustomerProfileContract.State {
        // The screen starts in the Idle UI state until an event or evaluateProfileCompletionState
        // changes it.
        return CustomerProfileContract.State(CustomerProfileContract.CustomerProfileUiState.Idle)
    }

    fun startAutoRedirectTimer() {
        // Pair this with cancelAutoRedirectTimer when the screen leaves; otherwise
        // NavigateToPendingSteps still fires 15 seconds after the start.
        autoRedirectTimer.start()
    }

    fun cancelAutoRedirectTimer() {
        autoRedirectTimer.cancel()
    }

    override fun handleEvent(event: CustomerProfileContract.Event) {
        Timber.d("Customer profile completion event: %s", event)
        // The Submit events start coroutines, the dismiss-confirmation event raises an effect, and
        // every other event becomes a state update object.
        when (event) {
            CustomerProfileContract.Event.Idle -> setState(IdleStateUpdate)
            CustomerProfileContract.Event.NavigateToPendingSteps -> setState(NavigateToPendingStepsStateUpdate)
            CustomerProfileContract.Event.ShowLinkedAddresses -> setState(ShowLinkedAddressesStateUpdate)
            CustomerProfileContract.Event.ShowAddAddressBottomSheet -> setState(ShowAddAddressBottomSheetStateUpdate)
            is CustomerProfileContract.Event.ShowEditAddressBottomSheet -> setState(ShowEditAddressBottomSheetStateUpdate(event))
            is CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog ->
                setEffect(ShowAddressDeletionConfirmationEffect(event))
            is CustomerProfileContract.Event.SubmitPersonalAndResidenceDetails ->
                submitPersonalAndResidenceDetails(event.personalDetails, event.residenceDetails)
            is CustomerProfileContract.Event.ShowAddWorkAddressBottomSheet -> setState(ShowAddWorkAddressBottomSheetStateUpdate(event))
            is CustomerProfileContract.Event.ShowEditWorkAddressBottomSheet -> setState(ShowEditWorkAddressBottomSheetStateUpdate(event))
            is CustomerProfileContract.Event.ShowLoanApplicationFormWebView -> setState(ShowLoanApplicationFormWebViewStateUpdate(event))
            is CustomerProfileContract.Event.SubmitWorkDetails -> {
                // When remote e-sign consent is available, the work details are submitted
                // directly. Otherwise only the e-sign acceptance request is sent here, and each of
                // its results goes to SubmitESignAcceptanceCoroutine together with the model.
                if (event.eSignRemoteConsentAvailable) submitWorkDetails(event.workDetails)
                else submitESignAcceptance(event.workDetails)
            }
        }
    }

    /**
     * Asks the partner use case about the mother's and father's name properties. Together with
     * hasPersonalDetails, the answer decides whether the personal details step is required.
     */
    private suspend fun arePersonalDetailsRequiredByPartner(): Boolean {
        return partnerSpecificUseCase.isPropertyRequiredByPartner(
            properties = arrayOf("PROP_MOTHER_NAME", "PROP_FATHER_NAME")
        )
    }

    internal fun hasAddressRecommendations() = addressRecommendationsList.value.isNotEmpty()

    private suspend fun hasPersonalDetails() = personalDetailsUseCase.hasPersonalDetails()

    private suspend fun hasResidenceDetails() = personalDetailsUseCase.hasResidenceDetails()

    /**
     * The stored flag says whether the office address is required; the work details screen reads
     * it under that name.
     */
    private suspend fun isOfficeAddressWaived() = workDetailsUseCase.getOfficeAddressWaiver()

    /**
     * The persist runs in the background and returns its Job; callers do not wait for it.
     */
    private fun saveAddedAddressOption(address: Address?) = viewModelScope.launch(dispatchers.io) {
        residenceDetailsUseCase.saveAddedAddressOption(address)
    }

    private fun submitESignAcceptance(model: WorkDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) {
            // Each emission builds a new SubmitESignAcceptanceCoroutine and invokes it with that
            // result.
            eSignInfoUseCase.submitESignAcceptance().collect { SubmitESignAcceptanceCoroutine(this@CustomerProfileViewModel, model)(it) }
        }

    private fun submitPersonalAndResidenceDetails(
        personalDetails: PersonalDetailsUIModel?,
        residenceDetails: ResidenceDetailsUIModel?
    ) =
        viewModelScope.launch(dispatchers.io) {
            // Read once before the request starts, so every emission of this submission uses the
            // same value.
            val officeAddressWaived = isOfficeAddressWaived()
            // Each emitted result is handled by a new SubmitPersonalAndResidenceCoroutine built
            // with the waiver value read above.
            customerProfileUseCase.submitPersonalAndResidenceDetails(personalDetails, residenceDetails)
                .collect { SubmitPersonalAndResidenceCoroutine(this@CustomerProfileViewModel, officeAddressWaived)(it) }
        }

    /**
     * With personal and residence details already known the work details come next; otherwise the
     * landing view asks for what is missing.
     */
    fun evaluateProfileCompletionState() = viewModelScope.launch(dispatchers.io) {

        // The && short-circuits, so the partner is asked only when no personal details are saved.
        // For example, saved details give false without a partner call.
        val personalDetailsRequired = !hasPersonalDetails() && arePersonalDetailsRequiredByPartner()
        val residenceDetailsRequired = !hasResidenceDetails()

        Timber.d("Personal details required: $personalDetailsRequired, Residence details required: $residenceDetailsRequired")

        if (!personalDetailsRequired && !residenceDetailsRequired) {
            // The effect is raised before the state changes, then the work details view opens with
            // the waiver flag read now.
            setEffect(ToggleProgressIndicatorEffect)
            setState(ShowWorkDetailsUpdate(isOfficeAddressWaived()))
        } else {
            // This suspends until recommendations and both saved options are loaded, so the
            // landing view reads the loaded values and not the empty defaults.
            if (residenceDetailsRequired) {
                initResidenceDetails()
            }
            // Both flags go to the update. For example, if the partner does not require the names
            // and no residence is saved, the flags are false and true.
            setState(ShowProfileCompletionLandingUpdate(personalDetailsRequired, residenceDetailsRequired, this@CustomerProfileViewModel))
        }
    }

    suspend fun getESignInfo() = eSignInfoUseCase.getESignInfo()

    fun getESignUrlParams() : Map<String, String> = eSignInfoUseCase.getESignUrlParams()

    // Work Details Progress
    fun updateWorkDetailsProgress(state: WorkDetailsDataState) {
        // copy keeps the personal and residence progress as they were.
        _customerProfileProgress.value = _customerProfileProgress.value.copy(workInfoProgress = state)
    }

    internal fun submitWorkDetails(model: WorkDetailsUIModel) =
        viewModelScope.launch(dispatchers.io){
            // Each result from the work details submission goes to a new
            // SubmitWorkDetailsResultHandler.
            customerProfileUseCase.submitWorkDetails(model).collect { SubmitWorkDetailsResultHandler(this@CustomerProfileViewModel).handle(it) }
        }

    /**
     * Keeps the work form as typed, so the screen can show it again; nothing is sent.
     */
    fun saveWorkInfo(model: WorkDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) { SaveWorkInfoCoroutine(model, this@CustomerProfileViewModel)() }

    // Work Details API
    suspend fun fetchJobDesignationsList() {
        // Stays null until this call returns, then holds whatever the use case gives back, which
        // may itself be null.
        _jobDesignationsList.value = workDetailsUseCase.fetchJobDesignationsList()
    }

    suspend fun getWorkDetailsUIModel() = workDetailsUseCase.getWorkDetailsFormData()

    fun updateWorkAddress(address: Address?) {
        // Kept in memory only; nothing is persisted here.
        _workAddress.value = address
    }

    // Company List API
    suspend fun fetchCompanyList() {
        // Suspends until the company flow completes, and each emission goes to one
        // CompanyListCollector holding this view model.
        companyListUseCase.fetchCompanyList().collect(CompanyListCollector<Unit>(this))
    }

    // Personal Details API
    suspend fun getPersonalDetailsUIModel() = personalDetailsUseCase.getPersonalDetailsUIModel()

    /**
     * copy keeps the work and residence progress as they were.
     */
    fun updatePersonalDetailsProgress(state: PersonalDetailsDataState) {
        _customerProfileProgress.value = _customerProfileProgress.value.copy(personalInfoProgress = state)
    }

    fun savePersonalInfo(model: PersonalDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) { SavePersonalInfoCoroutine(model, this@CustomerProfileViewModel)() }

    // Current Residence Details API
    suspend fun getResidenceDetailsUIModel() = residenceDetailsUseCase.getResidenceDetailsFormData()

    /**
     * A null result means nothing was saved, and initResidenceDetails then leaves the current
     * selection unchanged.
     */
    suspend fun getSavedSelectedAddressOption() = residenceDetailsUseCase.getSelectedAddressOption()

    suspend fun getSavedAddedAddressOption() = residenceDetailsUseCase.getAddedAddressOption()

    /**
     * copy keeps the personal and work progress as they were.
     */
    fun updateResidenceDetailsProgress(state: ResidenceDetailsDataState) {
        _customerProfileProgress.value = _customerProfileProgress.value.copy(residenceInfoProgress = state)
    }

    fun saveResidenceInfo(model: ResidenceDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) { SaveResidenceInfoCoroutine(model, this@CustomerProfileViewModel)() }

    /**
     * Only a fetched list replaces the recommendations; a failed fetch keeps the previous list.
     */
    suspend fun fetchAddressRecommendations() {
        // Suspends until the recommendation flow completes; initResidenceDetails relies on this to
        // finish loading before it reads the saved options.
        addressDataProvider.getAddressRecommendations().collect(AddressRecommendationsCollector<Unit>(this))
    }

    /**
     * Each area is emitted as received; invalid pin codes and failed lookups also raise an error
     * effect. The pin-code lookup starts only when the returned flow is collected.
     */
    fun getAreaForPinCode(pinCode: String): Flow<PinCodeArea> = flow {
        // Inside the flow builder, this is the downstream FlowCollector, so the collector can emit
        // areas while also reaching the view model for the error effect.
        pinCodeUseCase.getAreaForPinCode(pinCode).collect(PinCodeAreaCollector<Unit>(this, this@CustomerProfileViewModel))
    }

    /**
     * A user-added address becomes both the added option and the current selection; null removes
     * it. Only the added option is persisted here; the selection is saved by
     * saveSelectedAddressOption.
     */
    fun saveNewAddressOption(address: Address?) {
        // Both flows change before the persist is launched, so observers see the new address at
        // once.
        _addedAddressOption.value = address
        // copy keeps the other fields of the current selection and marks its source as
        // USER_ADDED_OPTION.
        _selectedAddressRecommendation.value =
            _selectedAddressRecommendation.value.copy(
                selectionSource = "USER_ADDED_OPTION",
                selectedAddress = address
            )
        // Passing null persists the removal of the added option.
        saveAddedAddressOption(address)
    }

    fun updateSelectedAddress(
        address: Address?,
        @SelectedOptionSource selectionSource: String
    ) {
        // Unlike saveNewAddressOption, this changes only the in-memory selection and persists
        // nothing.
        _selectedAddressRecommendation.value =
            _selectedAddressRecommendation.value.copy(
                selectedAddress = address,
                selectionSource = selectionSource
            )
    }

    suspend fun initResidenceDetails() {
        // The caller resumes only after all three loads have finished.
        withContext(dispatchers.io) {
            fetchAddressRecommendations()

            // A null saved option leaves the in-memory selection as it was.
            getSavedSelectedAddressOption()?.let { userAddressOption ->
                _selectedAddressRecommendation.value = userAddressOption
            }

            // A null saved address leaves the current added option unchanged.
            getSavedAddedAddressOption()?.let { address ->
                _addedAddressOption.value = address
            }
        }
    }

    fun saveSelectedAddressOption() =
        viewModelScope.launch(dispatchers.io) {
            Timber.d("Saving selected recommendation: %s", _selectedAddressRecommendation.value)
            // The selection is read once, so changes made while the save runs do not affect what
            // is stored.
            var selectedRecommendation = _selectedAddressRecommendation.value

            // A selection with no address is stored as PRE_FETCHED_RECOMMENDATION whatever its
            // source. For example, after saveNewAddressOption(null) the source USER_ADDED_OPTION
            // is saved as PRE_FETCHED_RECOMMENDATION, while the in-memory flow keeps
            // USER_ADDED_OPTION.
            if (selectedRecommendation.selectedAddress == null) {
                selectedRecommendation = selectedRecommendation.copy(selectionSource = "PRE_FETCHED_RECOMMENDATION")
            }

            residenceDetailsUseCase.saveSelectedAddressOption(selectedRecommendation)
        }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticks so onFinish cannot raise navigation after the view model is cleared.
        autoRedirectTimer.cancel()
    }
}
