/*
 * Lets the user correct customer data, either name, date of birth and PAN, or a residence address,
 * and save it through the qualification use case. handleEvent picks the matching
 * saveCurringDetails overload. That overload collects the save flow on the IO dispatcher, and
 * handleSaveDataState maps each emitted save state onto the screen's UI state. After a successful
 * PAN save, the eligibility-check details are updated and that write is joined before the saved
 * state is set. Every successful save then also triggers a customer data sync. Screen text models
 * and city lookups reach the view through LiveData.
 */
package com.belleria.qualification.curring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.belleria.models.qualification.Address
import com.belleria.models.qualification.CustomerDetails
import com.belleria.models.qualification.DocIdType
import com.belleria.models.qualification.DocumentInfo
import com.belleria.models.qualification.PreferredLineType
import com.belleria.models.qualification.ResidenceDetails
import com.belleria.models.qualification.UserQualificationProfile
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.models.state.ui.ResidenceAddressCurringUiModel
import com.belleria.qualification.R
import com.belleria.qualification.curring.state.CurringContract
import com.belleria.qualification.di.QualificationModule
import com.belleria.qualification.domain.CustomerDataProvider
import com.belleria.qualification.domain.QualificationUseCase
import com.belleria.qualification.domain.SaveCustomerProfileApiState
import com.belleria.qualification.domain.UiDataUseCase
import com.belleria.qualification.domain.ValidationSource
import com.belleria.repository.base.AppDispatchers
import com.belleria.sharedfeature.config.CitiesUseCase
import com.belleria.supplements.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class DataErrorCurringViewModel(
    private val qualificationUseCase: QualificationUseCase,
    private val customerDataProvider: CustomerDataProvider,
    private val citiesUseCase: CitiesUseCase,
    private val uiDataUseCase: UiDataUseCase,
    private val dispatchers: AppDispatchers,
    @QualificationModule.QualificationScoped private val externalScope: CoroutineScope,
) : BaseViewModel<CurringContract.Event, CurringContract.State, CurringContract.Effect>() {

    /**
     * Runs in viewModelScope on the IO dispatcher and is not awaited. It is called only from the
     * CustomerProfileSaved branch, so the data sync starts alongside the OnCurringDataSaved state.
     */
    private fun fetchCustomerData() =
        viewModelScope.launch(dispatchers.io) {
            customerDataProvider.syncCustomerData()
        }

    /**
     * The screen starts Idle and only leaves it when a save emits a state.
     */
    override fun createInitialState(): CurringContract.State {
        return CurringContract.State(CurringContract.CurringUiState.Idle)
    }

    var source: String? = ""
    var reason: String? = ""

    lateinit var preferredLineType: PreferredLineType

    private val _uiModel: MutableLiveData<DataCurringUiModel> = MutableLiveData()

    /**
     * postValue is needed because this runs on the IO dispatcher, off the main thread. A null
     * result from the use case posts nothing, so observers keep any value they already had.
     */
    private fun getCurringDataAddressUiModel() =
        viewModelScope.launch(dispatchers.io) {
            uiDataUseCase.getCurringAddressUiData()?.let {
                _uiAddressModel.postValue(it)
            }
        }

    /**
     * Same pattern as the address model: it posts only a non-null result, from the IO dispatcher.
     */
    private fun getCurringDataUiModel() =
        viewModelScope.launch(dispatchers.io) {
            uiDataUseCase.getCurringUiData()?.let {
                _uiModel.postValue(it)
            }
        }

    /**
     * Each state the save flow emits moves the UI exactly once, so a typical flow emitting
     * SavingCustomerProfile and then CustomerProfileSaved shows LoadingView and then
     * OnCurringDataSaved.
     */
    private fun handleSaveDataState(state: SaveCustomerProfileApiState) {
        when (state) {
            SaveCustomerProfileApiState.CustomerProfileSaved -> {
                fetchCustomerData()
                setState {
                    copy(CurringContract.CurringUiState.OnCurringDataSaved)
                }
            }

            SaveCustomerProfileApiState.ErrorWhileSavingCustomerProfile -> {
                setState {
                    copy(CurringContract.CurringUiState.ShowGenericErrorMessage(R.string.error_generic_message))
                }
            }

            is SaveCustomerProfileApiState.FailedBecauseOfServerValidation -> {
                Timber.d("Send State for server validation")
                setState {
                    // The server's error is passed through with ValidationSource.Curring, so the
                    // receiver can tell these errors came from this screen.
                    copy(CurringContract.CurringUiState.HandleServerValidationError(state.error, ValidationSource.Curring))
                }
            }

            SaveCustomerProfileApiState.SavingCustomerProfile -> {
                setState {
                    copy(CurringContract.CurringUiState.LoadingView)
                }
            }
        }
    }

    /**
     * Builds a profile with only the customer details and one PAN document. The other sections are
     * null.
     */
    private fun saveCurringDetails(
        fullName: String,
        dateOfBirth: String,
        panNumber: String,
    ) = viewModelScope.launch(dispatchers.io) {
        val userQualificationProfile =
            UserQualificationProfile(
                CustomerDetails(
                    fullName = fullName,
                    dateOfBirth = dateOfBirth
                ),
                null,
                null,
                null,
                listOf(DocumentInfo(DocIdType.PAN, panNumber)),
                null
            )
        qualificationUseCase.saveUserDetailsForQualification(userQualificationProfile)
            .collect { response ->
                Timber.d("saveCurringPanDetails response:%s", response)
                // The eligibility sync is a suspend call that runs before handleSaveDataState. So
                // the eligibility details are already written when observers see
                // OnCurringDataSaved.
                if (response == SaveCustomerProfileApiState.CustomerProfileSaved) {
                    syncPanDataWithEligibilityData(fullName, dateOfBirth, panNumber)
                }
                handleSaveDataState(response)
            }
    }

    /**
     * Copies the corrected name, date of birth and PAN into the stored eligibility-check details,
     * keeping their other fields.
     */
    private suspend fun syncPanDataWithEligibilityData(
        fullName: String,
        dateOfBirth: String,
        panNumber: String
    ) {
        // The write is launched in externalScope, so cancelling viewModelScope cancels only the
        // join, not the write itself. join keeps the caller suspended until the write finishes.
        externalScope.launch {
            val eligibilityCheckModel = uiDataUseCase.getEligibilityCheckDetails()
                ?.copy(
                    fullName = fullName,
                    dob = dateOfBirth,
                    panNumber = panNumber
                )
            // If no eligibility details are stored yet, the copy is null and nothing is written.
            eligibilityCheckModel?.let { uiDataUseCase.setEligibilityCheckDetails(it) }
        }.join()
    }

    /**
     * The liveData builder runs the lookup when the result is first observed. An unknown city
     * emits an empty string instead of null.
     */
    fun getStateForCity(cityName: String) = liveData {
        emit(citiesUseCase.getStateForCity(cityName) ?: "")
    }


    /**
     * The liveData builder emits the supported city list once, when first observed.
     */
    fun getSupportedCities(): LiveData<List<String>> = liveData {
        emit(citiesUseCase.getSupportedCities())
    }

    val uiModel: LiveData<DataCurringUiModel> = _uiModel

    private val _uiAddressModel: MutableLiveData<ResidenceAddressCurringUiModel> = MutableLiveData()

    val uiAddressModel: LiveData<ResidenceAddressCurringUiModel> = _uiAddressModel

    /**
     * Unlike the LiveData lookups, this suspends the caller and switches to the IO dispatcher. If
     * no valid name is found, the input comes back unchanged, so "Xyz" yields "Xyz".
     */
    suspend fun getValidCityName(
        cityName: String
    ): String = withContext(dispatchers.io) {
        return@withContext citiesUseCase.getValidCityName(cityName) ?: cityName
    }

    private val _validationErrors = MutableLiveData<Any>()
    val validationErrors: LiveData<Any> get() = _validationErrors

    private fun saveCurringDetails(
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        pinCode: String,
    ) = viewModelScope.launch(dispatchers.io) {
        // Only the residence address is set. Customer details stay null and documents empty.
        val userQualificationProfile =
            UserQualificationProfile(
                null,
                null,
                null,
                null,
                emptyList(),
                ResidenceDetails(
                    Address(
                        pincode = pinCode,
                        addressLine1 = addressLine1,
                        addressLine2 = addressLine2,
                        city = city,
                        state = state
                    )
                )
            )
        // Unlike the PAN save, a successful address save does not touch the eligibility-check
        // details. It only goes through handleSaveDataState.
        qualificationUseCase.saveUserDetailsForQualification(userQualificationProfile).collect {
            Timber.d("saveResidenceDetails response:%s", it)
            handleSaveDataState(it)
        }

    }

    /**
     * Both submit events go to saveCurringDetails, and the argument list decides which overload
     * runs: three strings for PAN data, five for an address.
     */
    override fun handleEvent(event: CurringContract.Event) {
        Timber.d("handleEvent:%s", event)
        when (event) {
            is CurringContract.Event.SubmitCurringData -> {
                saveCurringDetails(
                    event.uiModel.fullName,
                    event.uiModel.dob,
                    event.uiModel.panNumber
                )
            }

            is CurringContract.Event.SubmitAddressDetails -> {
                saveCurringDetails(
                    event.uiModel.addressLine1,
                    event.uiModel.addressLine2,
                    event.uiModel.city,
                    event.uiModel.state,
                    event.uiModel.pincode
                )
            }

            is CurringContract.Event.NavigateToHelp -> {
                // Navigation is sent as an effect rather than a state, so it is not part of the UI
                // state that the save flow keeps replacing.
                setEffect { CurringContract.Effect.NavigateToHelpScreen(event.fromScreen) }
            }

            // These two load events only fill uiModel or uiAddressModel. They never change the UI
            // state.
            CurringContract.Event.GetPanDetailsUiModel -> {
                getCurringDataUiModel()
            }

            CurringContract.Event.GetAddressDetailsUiModel -> {
                getCurringDataAddressUiModel()
            }
        }
    }
}
