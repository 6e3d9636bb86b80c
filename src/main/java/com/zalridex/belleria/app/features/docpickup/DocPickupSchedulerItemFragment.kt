/*
 * Runs the document pickup scheduling screen, where the user picks an address type, an appointment
 * date and a time slot, then submits them to an activity-scoped DocPickupSchedulerViewModel as
 * contract events. The view model's dateSlotTreeMap flow fills the date spinner. Picking a date
 * rebuilds the time spinner from that date's slots, and every choice is written back to the view
 * model so it outlives the view. The uiState flow shows or hides a blocking progress dialog. The
 * proceed button picks one of three submit paths, depending on whether the address is prefilled
 * and whether a map location was chosen.
 */
package com.zalridex.belleria.app.features.docpickup

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.belleria.models.customerdata.GeoLocation
import com.belleria.models.customerprofile.Address
import com.belleria.models.docpickup.TimeSlot
import com.belleria.uicomponent.helper.isNotBlankOrEmpty
import com.belleria.validator.docpickupscheduler.AddressValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentDocPickupScheduleBinding
import com.zalridex.belleria.app.features.qual.DashboardActivity
import com.zalridex.belleria.app.view.widget.SpinnerAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class DocPickupSchedulerItemFragment : Hilt_DocPickupSchedulerItemFragment() {

    /**
     * Scoped to the host activity, so other screens of that activity see the same selections, and
     * selections survive this fragment's view being recreated.
     */
    private val docPickupSchedulerViewModel: DocPickupSchedulerViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; every later method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var viewDataBinding: FragmentDocPickupScheduleBinding
    /**
     * Stays null until initValidator runs at the end of onViewCreated; the proceed button treats a
     * null validator as invalid data.
     */
    private var docPickupSchedulerUiValidator: DocPickupSchedulerUIValidator? = null
    /**
     * Assigned in onViewCreated, which is why onDestroyView checks isInitialized before touching
     * it.
     */
    lateinit var progressDialog: ProgressDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_doc_pickup_schedule,
            container,
            false
        )

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made non-cancelable so the user cannot dismiss it during a request; only the
        // HideLoadingView state or onDestroyView closes it.
        progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setIndeterminateDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_progress_bar_circular))

        initObservers()
        // Listeners are attached before bindDataToView gives the address spinner its adapter, so
        // any selection callback at position 0 reaches a listener that ignores it.
        initListeners()

        bindDataToView()

        // The validator is built with no UI model and needs viewLifecycleOwner, so it can only be
        // created once the view exists.
        initValidator(null)
    }

    private fun bindDataToView() {
        val viewBinding = viewDataBinding
        // In this flow the button only gets a different label; the submit logic does not change.
        if (docPickupSchedulerViewModel.isFromOKYCFlow) {
            viewBinding.btnProceed.text = getString(R.string.schedule_appointment)
        }
        if (!docPickupSchedulerViewModel.isAddressTypeSelectable) {
            viewBinding.spinnerAddressType.visibility = View.GONE
        }

        // A non-null selectedAddress is shown as locked text, and the pincode, city and state
        // labels are filled from savedAddress. The proceed button's third branch later reads these
        // labels back.
        val location = docPickupSchedulerViewModel.selectedAddress
        if (location != null) {
            viewBinding.locationSelectedView.visibility = View.VISIBLE
            // A prefilled address hides both the reset button and the detail inputs, so the user
            // can neither change the location nor type address lines.
            if (docPickupSchedulerViewModel.isAddressPrefilled) {
                viewBinding.resetLocation.visibility = View.GONE
                viewBinding.locationDetailsView.visibility = View.GONE
            }
            viewBinding.btnProceed.text = getString(R.string.schedule_appointment)
            viewBinding.selectedAddressLocked.text = location

            val address = docPickupSchedulerViewModel.savedAddress.value
            address?.let {
                // A null pincode becomes an empty label instead of the text "null".
                viewBinding.pincodeLocked.text = it.pincode?.toString().orEmpty()
                viewBinding.cityLocked.text = it.city
                viewBinding.stateLocked.text = it.state
            }
        } else {
            // Take the address type from the fulfillment model when it allows a location
            runBlocking {
                // runBlocking waits for the suspend call on the calling thread, so addressType is
                // already set when the check below reads it.
                docPickupSchedulerViewModel.getFulfillmentModel()?.getAllowedLocation()?.let {
                    if (isNotBlankOrEmpty(it))
                        docPickupSchedulerViewModel.addressType = it
                }
            }
        }

        // A known address type replaces the spinner with a fixed label. If no saved address exists
        // at that point, the screen leaves for the dashboard and finishes the activity.
        val adType =  docPickupSchedulerViewModel.addressType
        if (adType != null) {
            viewBinding.spinnerAddressType.visibility = View.GONE
            viewBinding.selectedAddressType.visibility = View.VISIBLE
            viewBinding.selectedAddressType.text = adType
            if (docPickupSchedulerViewModel.savedAddress.value == null) {
                startActivity(DashboardActivity.createIntent(requireActivity()))
                requireActivity().finish()
            }
        } else {
            // The option list put into this adapter must be in the same order as the list the
            // address-type listener indexes into by position.
            viewBinding.spinnerAddressType.adapter =
                SpinnerAdapter(
                    requireActivity(),
                    docPickupSchedulerViewModel.getAddressOptionsList(requireContext()),
                    false
                )
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        with(viewDataBinding) {
            spinnerAddressType.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Position 0 is skipped as the placeholder. The type is read by index from a
                    // freshly built options list, and slots are fetched again for that type.
                    if (p2 != 0) {
                        docPickupSchedulerViewModel.addressType =
                            docPickupSchedulerViewModel.getAddressOptionsList(requireContext())[p2]

                        docPickupSchedulerViewModel.fetchAppointmentSlots(
                            requireContext(),
                            getString(R.string.fetch_appointment_failure)
                        )
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    //NO-OPS
                }
            }

            spinnerScheduleDate.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // The date adapter has a title at position 0, so spinner position p2 maps to
                    // key p2 - 1. For example, with 3 dates the adapter holds 4 items, and p2 = 3
                    // gives elementAt(2), the third date. This only lines up while the map keeps
                    // the key order it had when the adapter was built.
                    docPickupSchedulerViewModel.dateSlotTreeMap.value?.keys?.let {
                        if (p2 > it.size || p2 == 0)
                            return

                        docPickupSchedulerViewModel.selectedAppointmentDate =
                            it.elementAt(p2 - 1)

                        // The position is stored so updateScheduleDateSpinner can restore the
                        // selection when the list is rebuilt.
                        docPickupSchedulerViewModel.selectedAppointmentDatePosition = p2

                        val selectedDate = docPickupSchedulerViewModel.selectedAppointmentDate

                        // Rebuilding the time spinner also clears any earlier time choice through
                        // resetAppointmentTime.
                        updateScheduleTimeSpinner(selectedDate.orEmpty())
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    //NO-OPS
                }

            }

            // A date spinner with no adapter means no slot data has arrived yet, so the user is
            // told to pick an address type first.
            spinnerScheduleDate.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && spinnerScheduleDate.adapter == null) {
                    Toast.makeText(
                        getActivity(),
                        R.string.please_select_address_type,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Don't consume the touch event
                false
            }

            spinnerScheduleTime.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // The time list drops slots without both start and end, so the same slots are
                    // dropped here and position p2 matches tsList[p2 - 1]. Position 0 is the
                    // placeholder.
                    docPickupSchedulerViewModel.getTimeSlotList()
                        ?.filter { it.start != null && it.end != null }?.let { tsList ->
                        if (p2 == 0 || p2 - 1 >= tsList.size)
                            // Guard example: with 2 usable slots the adapter holds 3 items, so p2
                            // = 3 gives p2 - 1 = 2, which is not below 2, and the call returns.
                            return
                        // The TimeSlot object itself is stored, not its label, and the submit
                        // events carry the choice from the view model.
                        docPickupSchedulerViewModel.selectedAppointmentTime =
                            tsList[p2 - 1]

                        docPickupSchedulerViewModel.selectedAppointmentTimePosition = p2
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    //NO-OPS
                }
            }

            // An adapter with count 1 holds only the title, meaning no date is chosen or the date
            // has no complete slots; the popup is then closed by reflection. The elvis branch runs
            // only when there is no adapter, because the let block always yields Unit.
            spinnerScheduleTime.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    spinnerScheduleTime.adapter?.let {
                        if ((spinnerScheduleTime.adapter.count == 1)) {
                            Toast.makeText(
                                requireActivity(), R.string.error_select_date_for_appointment,
                                Toast.LENGTH_SHORT
                            ).show()
                            hideSpinnerDropDown(spinnerScheduleTime)
                        }
                    }
                        ?: Toast.makeText(
                            getActivity(),
                            R.string.please_select_address_type,
                            Toast.LENGTH_SHORT
                        ).show()
                }
                // Don't consume the touch event
                false
            }

            btnProceed.setOnClickListener {

                // In the prefilled path, date and time are checked in that order and the first
                // missing one stops the submit with its own toast.
                if (docPickupSchedulerViewModel.isAddressPrefilled) {
                    if (docPickupSchedulerViewModel.selectedAppointmentDate.isNullOrEmpty()) {
                        Toast.makeText(
                            getActivity(),
                            R.string.error_select_date_for_appointment,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }

                    if (docPickupSchedulerViewModel.selectedAppointmentTime == null) {
                        Toast.makeText(
                            getActivity(),
                            R.string.error_select_time_slot,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    // A null savedAddress turns every field into an empty string rather than
                    // stopping the submit.
                    val address = docPickupSchedulerViewModel.savedAddress.value
                    val addrPrimary = address?.addressLine1 ?: ""
                    val addrSecondary = address?.addressLine2 ?: ""
                    val city = address?.city ?: ""
                    val state = address?.state ?: ""
                    val pincode = address?.pincode?.toString() ?: ""

                    // latLng is null when no map location was chosen, and the Address is built
                    // with a null geoLocation.
                    val latLng =
                        docPickupSchedulerViewModel.selectedLocation?.let { loc ->
                            GeoLocation(
                                loc.latitude,
                                loc.longitude
                            )
                        }
                    val userAddress =
                        Address(
                            addrPrimary,
                            addrSecondary,
                            pincode,
                            city,
                            state,
                            geoLocation = latLng,
                        )
                    // The three strings are passed as messages inside the event; the fragment
                    // itself shows nothing on success or failure.
                    docPickupSchedulerViewModel.setEvent(
                        DocPickupSchedulerContract.Event.SubmitAppointmentDetailsWithLocationData(
                            userAddress,
                            getString(R.string.schedule_appointment_done),
                            getString(R.string.appointment_booked), getString(R.string.fetch_appointment_failure)
                        )
                    )
                } else if (docPickupSchedulerViewModel.selectedLocation == null) {
                    if (docPickupSchedulerViewModel.selectedAppointmentDate.isNullOrEmpty()) {
                        Toast.makeText(
                            getActivity(),
                            R.string.error_select_date_for_appointment,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }

                    if (docPickupSchedulerViewModel.selectedAppointmentTime == null) {
                        Toast.makeText(
                            getActivity(),
                            R.string.error_select_time_slot,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    docPickupSchedulerViewModel.setEvent(
                        DocPickupSchedulerContract.Event.SubmitAppointmentDetails(
                            getString(R.string.loading),
                            getString(
                                R.string.fetch_appointment_failure
                            )
                        )
                    )
                } else {
                    // The comparison with true also covers a null validator, which sends the flow
                    // to the scroll branch.
                    if (docPickupSchedulerUiValidator?.isDataValid() == true) {
                        val addrPrimary = edtAddressPrimary.text.toString()
                        val addrSecondary = edtAddressSecondary.text.toString()
                        // City, state and pincode come from the locked labels that bindDataToView
                        // filled from savedAddress, not from user input.
                        val city = cityLocked.text.toString()
                        val state = stateLocked.text.toString()
                        val pincode = pincodeLocked.text.toString()

                        val latLng =
                            docPickupSchedulerViewModel.selectedLocation?.let { loc ->
                                GeoLocation(
                                    loc.latitude,
                                    loc.longitude
                                )
                            }
                        val userAddress =
                            Address(
                                addrPrimary,
                                addrSecondary,
                                pincode,
                                city,
                                state,
                                geoLocation = latLng,
                            )
                        docPickupSchedulerViewModel.setEvent(
                            DocPickupSchedulerContract.Event.SubmitAppointmentDetailsWithLocationData(
                                userAddress,
                                getString(R.string.schedule_appointment_done),
                                getString(R.string.appointment_booked), getString(R.string.fetch_appointment_failure)
                            )
                        )
                    } else {
                        // Posting defers the scroll to a later pass of the main looper, after the
                        // current layout work, so fullScroll moves to the real bottom of the form.
                        Handler().post { docPickupScrollview.fullScroll(ScrollView.FOCUS_DOWN) }
                    }
                }
            }

            // Choosing another location is handed to the view model as a navigation event.
            resetLocation.setOnClickListener {
                docPickupSchedulerViewModel.setEvent(DocPickupSchedulerContract.Event.NavigateToMapActivity)
            }
        }
    }

    private fun initObservers() {


        // Collection pauses while the fragment is below STARTED. A null or empty map triggers a
        // fetch, and a non-empty one rebuilds the date spinner.
        lifecycleScope.launchWhenStarted {
            docPickupSchedulerViewModel.dateSlotTreeMap.collect { map ->
                if (map.isNullOrEmpty()) {
                    docPickupSchedulerViewModel.fetchAppointmentSlots(
                        requireContext(),
                        getString(R.string.fetch_appointment_failure)
                    )
                } else {
                    updateScheduleDateSpinner(map)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Only the two loading states are handled; every other state leaves the dialog as it
            // is.
            docPickupSchedulerViewModel.uiState.collect { docPickupSchedulerContract ->
                when (val uiState = docPickupSchedulerContract.docPickupSchedulerUiState) {
                    is DocPickupSchedulerContract.DocPickupSchedulerUiState.ShowLoadingView -> {
                        // The message is set before show so the dialog opens with the current
                        // text.
                        progressDialog.setMessage(uiState.loadingMessage)
                        progressDialog.show()
                    }

                    DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView -> {
                        progressDialog.dismiss()
                    }

                    else -> {
                        //NO-OPS
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The check avoids UninitializedPropertyAccessException if the view was torn down before
        // onViewCreated ran, and dismissing keeps the dialog window from outliving the view.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroyView()
    }

    private fun initValidator(
        docPickupSchedulerUIModel: DocPickupSchedulerUIModel?,
    ) {
        docPickupSchedulerUiValidator = DocPickupSchedulerUIValidator(
            requireContext(),
            viewLifecycleOwner,
            viewDataBinding,
            docPickupSchedulerUIModel,
            AddressValidator(),
        )
    }

    private fun resetAppointmentTime() {
        // Without an adapter there is nothing to reset, and the stored time is left as it is.
        if (viewDataBinding.spinnerScheduleTime.adapter != null) {
            viewDataBinding.spinnerScheduleTime.setSelection(0)
            docPickupSchedulerViewModel.selectedAppointmentTimePosition = 0
            // Clearing the time forces the user to pick a slot again before the proceed checks
            // pass.
            docPickupSchedulerViewModel.selectedAppointmentTime = null
        }
    }

    /**
     * For example, keys [A, B] become [title, A, B], which is the off-by-one the date listener
     * undoes with p2 - 1.
     */
    internal fun updateScheduleDateSpinner(map: Map<String?, List<TimeSlot>?>) {
        val keys = map.keys
        val dropDownList = ArrayList(keys)
        dropDownList.add(0, getString(R.string.title_dropdown_select_date))
        viewDataBinding.spinnerScheduleDate.adapter =
            SpinnerAdapter(requireActivity(), dropDownList, true)
        // A date kept in the view model from an earlier view is restored by its stored position,
        // falling back to the placeholder at 0.
        val date = docPickupSchedulerViewModel.selectedAppointmentDate
        // This runs before the date selection is restored, so the time spinner matches the stored
        // date, or holds only the title when there is none.
        updateScheduleTimeSpinner(date.orEmpty())
        date?.let {
            viewDataBinding.spinnerScheduleDate.setSelection(
                docPickupSchedulerViewModel.selectedAppointmentDatePosition ?: 0
            )
        }
    }

    /**
     * The list always starts with the title. A blank date yields only that entry, which the time
     * spinner's touch listener reports as no date chosen.
     */
    private fun updateScheduleTimeSpinner(date: String) {
        val dropDownList = ArrayList<String>()
        dropDownList.add(0, getString(R.string.title_dropdown_select_time))
        if (isNotBlankOrEmpty(date)) {
            // Slots missing a start or an end are skipped, so time positions count only complete
            // slots.
            docPickupSchedulerViewModel.getTimeSlotList(date)?.let { ls ->
                ls.forEach { timeSlot ->
                    timeSlot.start?.let { ts ->
                        timeSlot.end?.let { te ->
                            dropDownList.add(
                                docPickupSchedulerViewModel.getScheduledTimeSlot(
                                    ts,
                                    te
                                )
                            )
                        }
                    }
                }
            }
        }

        // Every rebuild replaces the adapter and then resets the stored time, so an old slot can
        // never stay selected against a new date's list.
        viewDataBinding.spinnerScheduleTime.adapter =
            SpinnerAdapter(requireActivity(), dropDownList, false)
        resetAppointmentTime()
    }

    // Closes an open spinner popup through the hidden onDetachedFromWindow
    private fun hideSpinnerDropDown(spinner: Spinner) {
        // Any failure of the reflective call is printed and ignored, and the popup then simply
        // stays open.
        try {
            val method =
                Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            // The method is protected in Spinner, so access has to be opened before invoke can
            // call it.
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        const val DOC_ID_PAN_CARD = "pan_card"
    }
}
