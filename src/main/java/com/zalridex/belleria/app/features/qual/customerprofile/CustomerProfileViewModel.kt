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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Drives the customer profile flow across personal, residence and work details. Screen state goes
 * through setState, one-off actions through setEffect, and progress and option lists through
 * separate StateFlows.
 */
internal class CustomerProfileViewModel(
    private val personalDetailsUseCase: PersonalDetailsUseCase,
    private val addressDataProvider: AddressDataProvider,
    private val pinCodeUseCase: PinCodeUseCase,
    private val residenceDetailsUseCase: ResidenceDetailsUseCase,
    private val workDetailsUseCase: WorkDetailsUseCase,
    private val companyListUseCase: CompanyListUseCase,
    private val eSignInfoUseCase: ESignInfoUseCase,
    private val partnerSpecificUseCase: PartnerSpecificUseCase,
    private val customerProfileUseCase: CustomerProfileUseCase,
    private val dispatchers: AppDispatchers,
) :
    BaseViewModel<CustomerProfileContract.Event, CustomerProfileContract.State, CustomerProfileContract.Effect>() {

    private val _customerProfileProgress = MutableStateFlow(CustomerProfileProgress())
    val customerProfileProgress: StateFlow<CustomerProfileProgress> = _customerProfileProgress

    private val _addressRecommendationsList = MutableStateFlow<List<Address>>(emptyList())
    val addressRecommendationsList: StateFlow<List<Address>> = _addressRecommendationsList

    private val _addedAddressOption = MutableStateFlow<Address?>(null)
    val addedAddressOption: StateFlow<Address?> = _addedAddressOption

    private val _selectedAddressRecommendation = MutableStateFlow(UserAddressOption())
    val selectedAddressRecommendation: StateFlow<UserAddressOption> = _selectedAddressRecommendation

    private val _listOfCompanies = MutableStateFlow<List<String>>(emptyList())
    val listOfCompanies : StateFlow<List<String>> = _listOfCompanies

    private val _jobDesignationsList = MutableStateFlow<DesignationOptions?>(null)
    val jobDesignationsList : StateFlow<DesignationOptions?> = _jobDesignationsList

    private val _workAddress = MutableStateFlow<Address?>(null)
    val workAddress: StateFlow<Address?> = _workAddress

    private val _autoRedirectTime = MutableStateFlow(0L)
    val autoRedirectTime: StateFlow<Long> = _autoRedirectTime

    // Counts down 15 seconds in whole seconds, then navigates to the pending steps
    private val autoRedirectTimer = object : CountDownTimer(15 * 1000, 1000) {
        override fun onFinish() {
            // Forces the shown value to 0 at the end, since the last tick can still report 1.
            _autoRedirectTime.value = 0
            // Goes through the same event path as a user-triggered navigation, so handleEvent sets
            // the pending-steps UI state.
            setEvent(CustomerProfileContract.Event.NavigateToPendingSteps)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors to whole seconds, so 14_999 ms shows 14 and 999 ms shows 0.
            _autoRedirectTime.value = millisUntilFinished / 1000
        }
    }

    /**
     * The screen starts Idle until an event or evaluateProfileCompletionState moves it on.
     */
    override fun createInitialState(): CustomerProfileContract.State {
        return CustomerProfileContract.State(
            uiState = CustomerProfileContract.CustomerProfileUiState.Idle
        )
    }

    fun startAutoRedirectTimer() {
        autoRedirectTimer.start()
    }

    fun cancelAutoRedirectTimer() {
        // Cancelling leaves autoRedirectTime at its last tick value.
        autoRedirectTimer.cancel()
    }

    override fun handleEvent(event: CustomerProfileContract.Event) {
        // Logs every event before it is handled, including ones that only change the UI state.
        Timber.d("Customer profile completion event: %s", event)
        when (event) {
            CustomerProfileContract.Event.Idle -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.Idle)
                }
            }

            CustomerProfileContract.Event.NavigateToPendingSteps -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.NavigateToPendingSteps)
                }
            }

            CustomerProfileContract.Event.ShowLinkedAddresses -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.FetchingAddressList)
                }
            }

            is CustomerProfileContract.Event.ShowAddAddressBottomSheet -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.AddNewAddressOption)
                }
            }

            is CustomerProfileContract.Event.ShowEditAddressBottomSheet -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.EditAddress(addressId = event.addressId))
                }
            }

            is CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog -> {
                setEffect {
                    CustomerProfileContract.Effect.ShowAddressBottomSheetDismissConfirmationDialog(
                        onDismissConfirmed = event.onDismissConfirmed
                    )
                }
            }

            is CustomerProfileContract.Event.SubmitPersonalAndResidenceDetails -> {
                submitPersonalAndResidenceDetails(event.personalDetails, event.residenceDetails)
            }

            is CustomerProfileContract.Event.ShowAddWorkAddressBottomSheet -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.AddNewWorkAddress(event.addressQueryString))
                }
            }

            is CustomerProfileContract.Event.ShowEditWorkAddressBottomSheet -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.EditWorkAddress(workAddress = event.workAddress))
                }
            }

            is CustomerProfileContract.Event.ShowLoanApplicationFormWebView -> {
                setState {
                    copy(uiState = CustomerProfileContract.CustomerProfileUiState.ShowLoanApplicationFormWebView(event.webViewUrl))
                }
            }

            is CustomerProfileContract.Event.SubmitWorkDetails -> {
                // Without remote consent, e-sign acceptance is submitted first and work details
                // follow only on its success. With consent, work details go out directly.
                when(event.eSignRemoteConsentAvailable) {
                    false -> submitESignAcceptance(event.workDetails)
                    true -> submitWorkDetails(event.workDetails)
                }
            }

        }
    }

    private suspend fun arePersonalDetailsRequiredByPartner(): Boolean {
        return partnerSpecificUseCase.isPropertyRequiredByPartner(
            partnerProperties = arrayOf("PROP_MOTHER_NAME", "PROP_FATHER_NAME")
        )
    }

    /**
     * True when at least one recommendation is loaded.
     */
    private fun hasAddressRecommendations() = addressRecommendationsList.value.isNullOrEmpty().not()


    private suspend fun hasPersonalDetails() = personalDetailsUseCase.hasPersonalDetails()

    private suspend fun hasResidenceDetails() = personalDetailsUseCase.hasResidenceDetails()

    private suspend fun isOfficeAddressWaived() = workDetailsUseCase.getOfficeAddressWaiver()

    /**
     * Persistence is fire-and-forget on the IO dispatcher. The in-memory value is already updated
     * before this runs.
     */
    private fun saveAddedAddressOption(address: Address) = viewModelScope.launch(dispatchers.io) {
        residenceDetailsUseCase.saveAddedAddressOption(address)
    }

    private fun submitESignAcceptance(model: WorkDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) {
            eSignInfoUseCase.submitESignAcceptance().collectLatest { response ->

                when (response) {
                    is CustomerProfileContract.BaseResponse.Error -> {
                        setState {
                            copy(
                                uiState = CustomerProfileContract.CustomerProfileUiState.SubmitWorkDetailsError(
                                    message = response.message,
                                    addressNotFound=response.addressNotFound
                                )
                            )
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Loading -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SubmitWorkDetailsLoading(isLoading = response.isLoading))
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Success -> {
                        // submitWorkDetails launches its own coroutine in viewModelScope, so a
                        // later acceptance emission cancelling this collectLatest block does not
                        // cancel the submission. Acceptance errors and loading reuse the
                        // work-details states, so the screen sees a single submit flow.
                        submitWorkDetails(model)
                    }
                }
            }
        }

    private fun submitPersonalAndResidenceDetails(
        personalDetails: PersonalDetailsUIModel,
        residenceDetails: ResidenceDetailsUIModel
    ) =
        viewModelScope.launch(dispatchers.io) {
            // Read once before the request starts, so every emission of this submission uses the
            // same waiver value. Despite its name, it holds the waiver flag itself.
            val shouldSubmitOfficeAddress = isOfficeAddressWaived()
            customerProfileUseCase.submitPersonalAndResidenceDetails(
                personalDetails = personalDetails,
                residenceDetails = residenceDetails
            ).collectLatest { response ->
                when (response) {
                    is CustomerProfileContract.BaseResponse.Error -> {
                        setState {
                            copy(
                                uiState = CustomerProfileContract.CustomerProfileUiState.SubmitPersonalAndResidenceDetailsError(
                                    message = response.message,
                                    addressNotFound=response.addressNotFound
                                )
                            )
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Loading -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SubmitPersonalAndResidenceDetailsLoading(isLoading = response.isLoading))
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Success -> {
                        // When the waiver lookup returns true, the success state carries the
                        // server's next step. Otherwise the flow jumps straight to the pending
                        // steps.
                        if (shouldSubmitOfficeAddress) {
                            setState {
                                copy(
                                    uiState = CustomerProfileContract.CustomerProfileUiState.SubmitPersonalAndResidenceDetailsSuccess(
                                        nextStep = response.nextStep
                                    )
                                )
                            }
                        } else {
                            setState {
                                copy(uiState = CustomerProfileContract.CustomerProfileUiState.NavigateToPendingSteps)
                            }
                        }
                    }
                }
            }

        }

    fun evaluateProfileCompletionState() = viewModelScope.launch(dispatchers.io) {

        // The partner lookup runs only when personal details are missing, because &&
        // short-circuits. Details are asked for only when they are absent and the partner requires
        // them.
        val shouldSubmitPersonalDetails = !hasPersonalDetails() && arePersonalDetailsRequiredByPartner()
        val shouldSubmitResidencyDetails = !hasResidenceDetails()
        val shouldSubmitOfficeAddress = isOfficeAddressWaived()

        Timber.d("Personal details required: $shouldSubmitPersonalDetails, Residence details required: $shouldSubmitResidencyDetails, Office address waived: $shouldSubmitOfficeAddress")

        if (!shouldSubmitPersonalDetails && !shouldSubmitResidencyDetails) {

            setState {
                copy(
                    uiState = CustomerProfileContract.CustomerProfileUiState.AllCustomerProfileDetailsExist(
                        isWorkDetailsTrustedWebViewEnabled = shouldSubmitOfficeAddress.not()
                    )
                )
            }

            // Emitted after the state update, so the screen already has the web view flag when the
            // effect arrives.
            setEffect {
                CustomerProfileContract.Effect.ShowLoanApplicationWebView()
            }

        } else {

            // This suspends until recommendations and both saved options are loaded, so the state
            // built below reads the loaded values and not the empty defaults.
            if (shouldSubmitResidencyDetails) {
                initResidenceDetails()
            }

            // Captures the address values at this moment. Later changes to those flows are not
            // reflected in this state.
            setState {
                copy(
                    uiState = CustomerProfileContract.CustomerProfileUiState.MissingCustomerProfileDetails(
                        shouldSubmitPersonalDetails = shouldSubmitPersonalDetails,
                        shouldSubmitResidencyDetails = shouldSubmitResidencyDetails,
                        addressRecommendationsList = addressRecommendationsList.value,
                        selectedAddressRecommendation = selectedAddressRecommendation.value,
                        addedAddressOption = addedAddressOption.value
                    )
                )
            }
        }

    }

    suspend fun getESignInfo() = eSignInfoUseCase.getESignInfo()

    fun getESignUrlParams() : Map<String, String> = eSignInfoUseCase.getESignUrlParams()

    // Work Details Progress
    fun updateWorkDetailsProgress(state: WorkDetailsDataState) {
        // Only the work section's state changes; the other sections' progress is kept.
        _customerProfileProgress.value = _customerProfileProgress.value.copy(workDetailsDataState = state)
    }

    private fun submitWorkDetails(model: WorkDetailsUIModel) =
        viewModelScope.launch(dispatchers.io){
            // collectLatest drops unfinished handling of an earlier emission when a newer one
            // arrives. Each branch here only sets state.
            customerProfileUseCase.submitWorkDetails(model).collectLatest { response ->
                when (response) {
                    is CustomerProfileContract.BaseResponse.Error -> {
                        setState {
                            copy(
                                uiState = CustomerProfileContract.CustomerProfileUiState.SubmitWorkDetailsError(
                                    message = response.message,
                                    addressNotFound=response.addressNotFound
                                )
                            )
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Loading -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SubmitWorkDetailsLoading(isLoading = response.isLoading))
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Success -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SubmitWorkDetailsSuccess(nextStep = response.nextStep))
                        }
                    }
                }
            }
        }

    fun saveWorkInfo(model: WorkDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) {
            // Uses collect, so each emission is handled fully before the next one arrives.
            workDetailsUseCase.saveWorkInfo(model).collect { response ->

                when (response) {
                    is CustomerProfileContract.BaseResponse.Error -> {
                        setState {
                            copy(
                                uiState = CustomerProfileContract.CustomerProfileUiState.SaveWorkInfoError(
                                    message = response.message,
                                    addressNotFound=response.addressNotFound
                                )
                            )
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Loading -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SaveWorkInfoLoading(isLoading = response.isLoading))
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Success -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SaveWorkInfoSuccess(nextStep = response.nextStep))
                        }
                    }
                }

            }
        }


    // Work Details API
    suspend fun fetchJobDesignationsList() {
        // Overwrites the previous options, including with null.
        _jobDesignationsList.value = workDetailsUseCase.fetchJobDesignationsList()
    }

    suspend fun getWorkDetailsUIModel() = workDetailsUseCase.getWorkDetailsFormData()

    fun updateWorkAddress(address: Address?) {
        _workAddress.value = address
    }

            // Company List API
    suspend fun fetchCompanyList() {

        // This suspends in the caller's context until the company flow completes. It is not
        // launched in viewModelScope.
        companyListUseCase.fetchCompanyList().collect { companyListApiResponse ->

            when (companyListApiResponse) {
                is CompanyListContract.CompanyListApiResponse.Error -> {

                    // An error falls back to the bundled companies only when the list is still
                    // empty. A prior successful result is never replaced by the fallback.
                    if (_listOfCompanies.value.isNullOrEmpty()) {

                        val companiesListFromResources = companyListUseCase.getCompaniesList()
                        // A null or empty resource list leaves the value unchanged.
                        if (companiesListFromResources?.isEmpty() == false) {
                            _listOfCompanies.value = companiesListFromResources
                        }

                    }

                }

                is CompanyListContract.CompanyListApiResponse.Success -> {
                    // Success replaces the list wholesale, including with an empty list.
                    _listOfCompanies.value = companyListApiResponse.list
                }
            }

        }

    }

    // Personal Details API
    suspend fun getPersonalDetailsUIModel() = personalDetailsUseCase.getPersonalDetailsUIModel()

    fun updatePersonalDetailsProgress(state: PersonalDetailsDataState) {
        // Only the personal section's state changes; the other sections' progress is kept.
        _customerProfileProgress.value = _customerProfileProgress.value.copy(personalDetailsDataState = state)
    }

    fun savePersonalInfo(
        model: PersonalDetailsUIModel,
    ) = viewModelScope.launch(dispatchers.io) {
        // Uses collect, so loading, error and success states are applied in the order emitted.
        personalDetailsUseCase.savePersonalInfo(model).collect { response ->

            when (response) {
                is CustomerProfileContract.BaseResponse.Error -> {
                    setState {
                        copy(
                            uiState = CustomerProfileContract.CustomerProfileUiState.SavePersonalInfoError(
                                message = response.message,
                                addressNotFound=response.addressNotFound
                            )
                        )
                    }
                }

                is CustomerProfileContract.BaseResponse.Loading -> {
                    setState {
                        copy(uiState = CustomerProfileContract.CustomerProfileUiState.SavePersonalInfoLoading(isLoading = response.isLoading))
                    }
                }

                is CustomerProfileContract.BaseResponse.Success -> {
                    setState {
                        copy(uiState = CustomerProfileContract.CustomerProfileUiState.SavePersonalInfoSuccess(nextStep = response.nextStep))
                    }
                }
            }

        }
    }

    // Current Residence Details API
    suspend fun getResidenceDetailsUIModel() = residenceDetailsUseCase.getResidenceDetailsFormData()

    suspend fun getSavedSelectedAddressOption() = residenceDetailsUseCase.getSelectedAddressOption()

    suspend fun getSavedAddedAddressOption() = residenceDetailsUseCase.getAddedAddressOption()

    fun updateResidenceDetailsProgress(state: ResidenceDetailsDataState) {
        // Only the residence section's state changes; the other sections' progress is kept.
        _customerProfileProgress.value = _customerProfileProgress.value.copy(residenceDetailsDataState = state)
    }

    fun saveResidenceInfo(model: ResidenceDetailsUIModel) =
        viewModelScope.launch(dispatchers.io) {
            // Uses collect, so every emitted state reaches the screen in order.
            residenceDetailsUseCase.saveResidenceInfo(model).collect { response ->

                when (response) {
                    is CustomerProfileContract.BaseResponse.Error -> {
                        setState {
                            copy(
                                uiState = CustomerProfileContract.CustomerProfileUiState.SaveResidenceInfoError(
                                    message = response.message,
                                    addressNotFound=response.addressNotFound
                                )
                            )
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Loading -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SaveResidenceInfoLoading(isLoading = response.isLoading))
                        }
                    }

                    is CustomerProfileContract.BaseResponse.Success -> {
                        setState {
                            copy(uiState = CustomerProfileContract.CustomerProfileUiState.SaveResidenceInfoSuccess(nextStep = response.nextStep))
                        }

                    }
                }

            }
        }

    suspend fun fetchAddressRecommendations() {

        addressDataProvider.getAddressRecommendations().collect { addressApiResponse ->

            when (addressApiResponse) {
                is AddressApiResponse.Error -> {

                    // The resource list is a fallback only while nothing is loaded. An error after
                    // an earlier success keeps the loaded recommendations.
                    if (_addressRecommendationsList.value.isEmpty()) {

                        val addressOptionFromResources =
                            addressDataProvider.getAddressListFromResources()

                        // A null or empty resource list leaves the recommendations empty.
                        if (addressOptionFromResources?.isNotEmpty() == true) {
                            _addressRecommendationsList.value = addressOptionFromResources
                        }
                    }

                }

                is AddressApiResponse.Success -> {

                    val loanApplicationInfo = addressApiResponse.result

                    // The permanent address is merged before the present one. Each merge reads the
                    // list as it stands, so the present address is merged into a list that may
                    // already hold the permanent one.
                    loanApplicationInfo?.personalDetails?.permanentAddress?.let { permanentAddressString ->

                        val permanentAddressRecommendation =
                            addressDataProvider.createCurrentAddres(
                                addressString = permanentAddressString,
                                addressType = AddressType.PERMANENT_ADDRESS_TYPE
                            )

                        permanentAddressRecommendation?.let { permanentAddressRecommendation ->

                            _addressRecommendationsList.value = addressDataProvider.mergeAddresses(
                                existingAddresses = addressRecommendationsList.value,
                                newAddress = permanentAddressRecommendation
                            )

                        }
                    }

                    loanApplicationInfo?.personalDetails?.presentAddress?.let { currentAddressString ->

                        val currentAddressRecommendation = addressDataProvider.createCurrentAddres(
                            addressString = currentAddressString,
                            addressType = AddressType.CURRENT_ADDRESS_TYPE
                        )

                        // A null result from createCurrentAddres adds nothing, and the list keeps
                        // its prior contents.
                        currentAddressRecommendation?.let { currentAddressRecommendation ->

                            _addressRecommendationsList.value = addressDataProvider.mergeAddresses(
                                existingAddresses = addressRecommendationsList.value,
                                newAddress = currentAddressRecommendation
                            )
                        }


                    }

                }
            }

        }

    }

    /**
     * Each area, including null, is re-emitted as received. The pin-code lookup starts only when
     * the returned flow is collected.
     */
    suspend fun getAreaForPinCode(pinCode: String) : Flow<PinCodeArea?> = flow {
        pinCodeUseCase.getAreaForPinCode(pincode = pinCode).collect { pinCodeArea ->
                emit(pinCodeArea)
            }
    }

    /**
     * A user-added address becomes both the added option and the current selection. Only the added
     * option is persisted here; the selection is saved by saveSelectedAddressOption.
     */
    fun saveNewAddressOption(address: Address) {
        _addedAddressOption.value = address
        _selectedAddressRecommendation.value =
            _selectedAddressRecommendation.value.copy(
                pickedOptionSource = "USER_ADDED_OPTION",
                selectedAddress = address
            )
        saveAddedAddressOption(address)
    }

    fun updateSelectedAddress(
        address: Address?,
        @SelectedOptionSource selectionSource: String
    ) {
        // Both fields are replaced together, so a null address can be recorded along with its
        // source.
        _selectedAddressRecommendation.value =
            _selectedAddressRecommendation.value.copy(
                selectedAddress = address,
                pickedOptionSource = selectionSource
            )
    }

    /**
     * The order matters: recommendations are fetched first, then the saved selection and the saved
     * added address overwrite the in-memory values. A null saved value keeps the current one.
     */
    suspend fun initResidenceDetails() {
        withContext(dispatchers.io) {
            fetchAddressRecommendations()

            getSavedSelectedAddressOption()?.let { userAddressOption ->
                _selectedAddressRecommendation.value = userAddressOption
            }

            getSavedAddedAddressOption()?.let { address ->
                _addedAddressOption.value = address
            }
        }

    }

    fun saveSelectedAddressOption() =
        viewModelScope.launch(dispatchers.io) {
            Timber.d("Saving selected recommendation: %s", _selectedAddressRecommendation.value)
            // Kept as a local var so the source can be replaced before saving without touching the
            // StateFlow.
            var selectedRecommendation = _selectedAddressRecommendation.value

            if(selectedRecommendation.selectedAddress == null) {
                // Only the local copy is changed, so the in-memory selection keeps its source.
                // When nothing was picked, the saved record is marked as coming from pre-fetched
                // recommendations.
                selectedRecommendation = selectedRecommendation.copy(pickedOptionSource = "PRE_FETCHED_RECOMMENDATION")
            }

            residenceDetailsUseCase.saveSelectedAddressOption(
                selectedRecom = selectedRecommendation
            )
        }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so onFinish cannot raise an event after this ViewModel is cleared.
        autoRedirectTimer.cancel()
    }

}
