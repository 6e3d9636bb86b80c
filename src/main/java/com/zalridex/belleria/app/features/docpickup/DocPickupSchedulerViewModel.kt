/*
 * Runs the screen for scheduling a document pickup. The user picks an address type, the saved
 * address of that type is loaded into savedAddress, and slots are fetched for that address's city
 * and grouped by date. The chosen slot and address are then submitted. The selection fields and
 * the address flows are shared state that the submit methods read when they run, so the address
 * must be loaded before slots are fetched or details are submitted. In the OKYC flow,
 * setSelectedDocsList must also run before submitting. Results come back through collector objects
 * that are handed this view model.
 */
package com.zalridex.belleria.app.features.docpickup

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belleria.models.customerdata.DetailedAddress
import com.belleria.models.customerdata.FulfillmentModel
import com.belleria.models.customerprofile.Address
import com.belleria.models.docpickup.AppointmentDetailsModel
import com.belleria.models.docpickup.DocumentInfoModel
import com.belleria.models.docpickup.TimeSlot
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.supplements.viewmodel.BaseViewModel
import com.belleria.uicomponent.helper.format2
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import timber.log.Timber

class DocPickupSchedulerViewModel(
    private val dispatchers: AppDispatchers,
    private val docPickupSchedulerUseCase: DocPickupSchedulerUseCase,
    private val customerDataUseCase: CustomerDataUseCase,
) :
    BaseViewModel<DocPickupSchedulerContract.Event, DocPickupSchedulerContract.State, DocPickupSchedulerContract.Effect>() {

    /**
     * Backs the addressType property. The collection started in init passes each new non-null
     * value that differs from the previous one to SavedAddressCollector.
     */
    internal val addressTypeFlow = MutableStateFlow<String?>(null)
    /**
     * Reads the saved customer data on every call. Returns null when nothing is saved or the data
     * has no home address; the work variant below does the same with the business details.
     */
    internal suspend fun getSavedResidenceAddress(): DetailedAddress? {
        val bigCookie = customerDataUseCase.getSavedCustomerData()
        return bigCookie?.homeDetails?.address
    }

    internal suspend fun getSavedWorkAddress(): DetailedAddress? {
        val bigCookie = customerDataUseCase.getSavedCustomerData()
        return bigCookie?.businessDetails?.address
    }

    suspend fun getFulfillmentModel(): FulfillmentModel? {
        val bigCookie = customerDataUseCase.getSavedCustomerData()
        return bigCookie?.fulfillmentReferenceModel
    }

    /**
     * Picks the slot window used by fetchAppointmentSlots and decides whether selectedDocsList is
     * attached on submit.
     */
    var isFromOKYCFlow: Boolean = false
    var isAddressPrefilled: Boolean = false
    var isAppointmentScheduled = false
    var selectedAddress: String? = null
        internal set
    var selectedAppointmentDate: String? = null

    var selectedAppointmentDatePosition: Int? = null
    var selectedAppointmentTime: TimeSlot? = null
    var selectedAppointmentTimePosition: Int? = null
    /**
     * Set only by setSelectedDocsList, and sent with a submission only when isFromOKYCFlow is
     * true.
     */
    private var selectedDocsList: List<DocumentInfoModel>? = null
    var selectedLocation: LatLng? = null
        private set
    var isAddressTypeSelectable: Boolean = true
    /**
     * Supplies the city for the slot query and the pickup address in submitAppointmentDetails.
     * Written by fetchSavedAddress.
     */
    internal val _savedAddress = MutableStateFlow<DetailedAddress?>(null)
    val savedAddress: StateFlow<DetailedAddress?> = _savedAddress

    /**
     * Maps a dd-MM-yyyy date key to that day's slots in start order. A null key holds slots that
     * have no start. Rebuilt by parseAppointmentDetails.
     */
    private val _dateSlotTreeMap = MutableStateFlow<Map<String?, List<TimeSlot>?>>(emptyMap())
    val dateSlotTreeMap: StateFlow<Map<String?, List<TimeSlot>?>> = _dateSlotTreeMap
    /**
     * LiveData views of the base class's state and effect flows.
     */
    val uiStateLiveData = uiState.asLiveData()
    val effectLiveData = effect.asLiveData()

    init {
        // drop(1) skips whatever value the flow holds when collection starts, so only later writes
        // to addressType reach the collector. Repeated values and null are ignored.
        viewModelScope.launch {
            addressTypeFlow
                .drop(1)
                .distinctUntilChanged()
                .filterNotNull()
                .collect(SavedAddressCollector(this@DocPickupSchedulerViewModel))
        }
    }

    /**
     * Returns null when no date is given or the date has no entry. With no argument it uses the
     * stored selection.
     */
    fun getTimeSlotList(selectedAppointmentDate: String? = this.selectedAppointmentDate): List<TimeSlot>? {
        return selectedAppointmentDate?.let { dateSlotTreeMap.value?.get(selectedAppointmentDate) }
    }

    @SuppressLint("SimpleDateFormat")
    internal fun parseAppointmentDetails(dataModel: AppointmentDetailsModel?) {
        if (dataModel == null) return
        // compareValues places a null start before any date, so slots without a start come first.
        val timeSlotModelList = dataModel.availableTimeSlots?.sortedWith { o1, o2 ->
            compareValues(o1.start, o2.start)
        }.orEmpty()

        // Clearing the map first keeps slots from an earlier response from mixing with this one.
        _dateSlotTreeMap.value = HashMap()
        // Two slots starting at 10:00 and 14:00 on the same day share one key, and the list ends
        // up [10:00, 14:00] because the input was already sorted.
        timeSlotModelList.forEach { timeSlot ->
            val formattedDateKey = timeSlot.start?.let { format2(it, TIME_SLOT_DATE_FORMAT) }
            var timeSlotModels1: MutableList<TimeSlot> = ArrayList()
            if (_dateSlotTreeMap.value.containsKey(formattedDateKey)){
                _dateSlotTreeMap.value[formattedDateKey]?.let { timeSlotModels1 = ArrayList(it) }
            }
            timeSlotModels1.add(timeSlot)
            // A new map is built on each pass, so every assignment publishes a fresh value to
            // dateSlotTreeMap. Observers may see the map grow slot by slot.
            val updated = HashMap(_dateSlotTreeMap.value)
            updated[formattedDateKey] = timeSlotModels1
            _dateSlotTreeMap.value = updated.toSortedMap(nullsFirst(Comparator(AppointmentDateComparator)))
        }
    }

    /**
     * Runs on the io dispatcher and hands each emitted result to AppointmentDetailsCollector along
     * with the given messages.
     */
    private fun submitAppointmentDetails(loadingMessage: String, errorMessage: String) =
        viewModelScope.launch(dispatchers.io) {
            // Any addressType other than the exact text "Residence address", including null, is
            // sent as OFFICE.
            docPickupSchedulerUseCase.submitAppointmentDetails(
                AppointmentDetailsModel(
                    selectedAppointmentTime,
                    pickupAddress = savedAddress.value?.convertToAddress(),
                    addressType = if (addressType == "Residence address") CURRENT_ADDRESS else OFFICE_ADDRESS,
                    purpose = PURPOSE_DOC_PICKUP,
                    documents = selectedDocsList?.takeIf { isFromOKYCFlow }
                ),

                ).collect(AppointmentDetailsCollector<Unit>(this@DocPickupSchedulerViewModel, loadingMessage, errorMessage))
        }

    /**
     * Sends the same request as submitAppointmentDetails, but the pickup address comes from the
     * caller instead of savedAddress. Results go to LocationAppointmentDetailsCollector, which
     * also gets a success message.
     */
    private fun submitAppointmentDetailsWithLocationData(
        addressLocationModel: Address?,
        loadingMessage: String,
        successMessage: String,
        errorMessage: String
    ) =
        viewModelScope.launch(dispatchers.io) {
            docPickupSchedulerUseCase.submitAppointmentDetails(
                AppointmentDetailsModel(
                    selectedAppointmentTime,
                    pickupAddress = addressLocationModel,
                    addressType = if (addressType == "Residence address") CURRENT_ADDRESS else OFFICE_ADDRESS,
                    purpose = PURPOSE_DOC_PICKUP,
                    documents = selectedDocsList?.takeIf { isFromOKYCFlow }
                ),
            ).collect(
                LocationAppointmentDetailsCollector<Unit>(this@DocPickupSchedulerViewModel, loadingMessage, successMessage, errorMessage)
            )
        }

    /**
     * The city comes from savedAddress, so it is blank unless an address was loaded first. The
     * OKYC flow asks for DELAYED slots; every other case asks for FROM_TOMORROW. Results go to
     * AppointmentSlotsCollector.
     */
    fun fetchAppointmentSlots(context: Context, errorMessage: String) =
        viewModelScope.launch(dispatchers.io) {
            docPickupSchedulerUseCase.fetchAppointmentSlots(
                PURPOSE_DOC_PICKUP,
                customerDataUseCase.getPartnerBankCode(),
                savedAddress.value?.city.orEmpty(),
                if (isFromOKYCFlow) "DELAYED" else "FROM_TOMORROW"
            ).collect(AppointmentSlotsCollector(this@DocPickupSchedulerViewModel, context, errorMessage))
        }

    /**
     * The two literal labels must match the strings compared in the submit methods and in
     * fetchSavedAddress. Index 0 is the prompt entry.
     */
    fun getAddressOptionsList(context: Context) = listOf(
        context.getString(R.string.select_address),
        "Residence address",
        "Work address"
    )

    /**
     * Writing this property emits through addressTypeFlow, which reaches the collector started in
     * init.
     */
    var addressType: String?
        get() = addressTypeFlow.value
        set(value) {
            addressTypeFlow.value = value
        }

    /**
     * For 9:00 and 11:30 in the morning this gives "9:00 AM - 11:30 AM" in the default time zone.
     * If formatting throws, an empty string is returned.
     */
    fun getScheduledTimeSlot(start: Date, end: Date): String {
        var scheduledTimeSlot = ""
        try {
            val simpleDateFormat = SimpleDateFormat(TIME_SLOT_TIME_FORMAT, Locale.ENGLISH)
            scheduledTimeSlot = simpleDateFormat.format(start) + " - " + simpleDateFormat.format(end)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return scheduledTimeSlot

    }

    companion object {
        private const val CURRENT_ADDRESS = "CURRENT"
        private const val OFFICE_ADDRESS = "OFFICE"
        private const val PURPOSE_DOC_PICKUP = "DOCUMENT_PICKUP"
        private const val TIME_SLOT_DATE_FORMAT = "dd-MM-yyyy"
        private const val TIME_SLOT_TIME_FORMAT = "h:mm a"
    }

    fun setSelectedAddress(@DocPickupPageActivity.AddressType address: String?) {
        // runBlocking holds the calling thread until the saved data is read, so savedAddress
        // already holds the new value when this returns; a saved address of that type prefills
        // the form.
        runBlocking {
            loadSavedAddress(address.orEmpty())
            applySelectedAddress(address)
        }
    }

    /**
     * Blocks the calling thread while the saved data is read. Only the two exact labels change
     * _savedAddress; any other value, null included, leaves it as it is. If no saved address of
     * the chosen type exists, it is set to null.
     */
    internal fun fetchSavedAddress(@DocPickupPageActivity.AddressType address: String? = addressType) {
        runBlocking {
            if (address == "Residence address") {
                val savedResidenceAddress = getSavedResidenceAddress()
                _savedAddress.update {
                    savedResidenceAddress
                }
            } else if (address == "Work address") {
                val savedWorkAddress = getSavedWorkAddress()
                _savedAddress.update {
                    savedWorkAddress
                }
            }
        }
    }

    /**
     * A null argument keeps the previous value, so neither field can be cleared through this
     * method.
     */
    fun setLocation(selectedLocation: LatLng?, selectedAddress: String?) {
        selectedLocation?.let { this.selectedLocation = it }
        selectedAddress?.let { this.selectedAddress = it }
    }

    /**
     * Each call replaces any earlier list. The JSON is read as an array of DocumentInfoModel
     * objects.
     */
    fun setSelectedDocsList(docsListJson: String) {
        Timber.d("Doc Pickup Selected Docs: %s", docsListJson)
        val gson = Gson()
        val type = object : TypeToken<ArrayList<DocumentInfoModel>>() {}.type
        val docsList: ArrayList<DocumentInfoModel> = gson.fromJson(docsListJson, type)
        // The PAN card is always added as the ID proof
        val panCardDocument = DocumentInfoModel(
            DocumentModel.createDocumentById("pan_card")?.id,
            "ID_PROOF",
        )
        // The PAN entry is appended after the parsed documents without checking for an existing
        // one. Its id is null when createDocumentById returns null.
        docsList.add(panCardDocument)
        this.selectedDocsList = docsList
    }

    override fun createInitialState(): DocPickupSchedulerContract.State {
        return DocPickupSchedulerContract.State(
            DocPickupSchedulerContract.DocPickupSchedulerUiState.Idle,
        )
    }

    /**
     * The submission events start coroutines and return at once without keeping the Job. Idle and
     * NavigateToMapActivity only push a state update.
     */
    override fun handleEvent(event: DocPickupSchedulerContract.Event) {
        Timber.i("Doc pickup scheduler event: %s", event)
        when (event) {
            DocPickupSchedulerContract.Event.Idle -> setState(IdleStateUpdate)
            is DocPickupSchedulerContract.Event.SubmitAppointmentDetails -> submitAppointmentDetails(
                event.loadingMessage,
                event.errorMessage
            )

            is DocPickupSchedulerContract.Event.SubmitAppointmentDetailsWithLocationData -> submitAppointmentDetailsWithLocationData(
                event.addressModel,
                event.loadingMessage,
                event.successMessage,
                event.errorMessage
            )

            DocPickupSchedulerContract.Event.NavigateToMapActivity -> setState(NavigateToMapStateUpdate)
        }
    }
}
