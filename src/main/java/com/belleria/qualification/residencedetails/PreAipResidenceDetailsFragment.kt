/*
 * Collects the residence address for the pre-AIP qualification step in one of two modes, chosen
 * once from a fragment argument: a list of recommended addresses, or a manual entry form. A
 * ViewFlipper shows the matching screen, and only the validator for that mode is created. The
 * validator's state flow is collected into residenceDetailsSectionValid, which drives the submit
 * button tint and gates submission. User actions become events on the activity-scoped
 * QualificationViewModel. onPause saves the current selection or form text there, so a recreated
 * view can restore it.
 */
package com.belleria.qualification.residencedetails

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentPreAipResidenceDetailsBinding
import com.belleria.qualification.domain.QualificationContract
import com.belleria.uicomponent.helper.KeyboardUtils
import com.belleria.uicomponent.helper.toSpanned
import com.belleria.uicomponent.widget.recyclerview.DividerItemDecoration
import com.belleria.validator.customerprofile.AddressValidator2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The view model is shared at activity scope, so the saved form data and the selected address
 * outlive this fragment's view and are visible to other fragments of the same activity.
 */
class PreAipResidenceDetailsFragment : Fragment() {

    companion object {
        /**
         * These are ViewFlipper child indexes, so the layout must put the recommendations screen
         * first (0) and the manual form second (1).
         */
        private const val RECOMMENDATIONS_AVAILABLE_VIEW = 0
        private const val RECOMMENDATIONS_UNAVAILABLE_VIEW = 1

        private const val MAX_RECOMMENDATIONS_VISIBLE = 3
    }

    /**
     * Assigned in onCreateView, before onViewCreated branches on it. It stays false when there are
     * no arguments or the key is absent, which selects the manual form.
     */
    private var hasAddressRecommendations = false

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewDataBinding: FragmentPreAipResidenceDetailsBinding

    internal val qualificationViewModel by activityViewModels<QualificationViewModel>()
    /**
     * At most one of these two validators is non-null, matching hasAddressRecommendations, so ?.
     * calls meant for the other mode do nothing.
     */
    private var residenceDetailsUiValidator: AddAddressDetailsUIValidator? = null
    internal var residenceRecommendationsUiValidator: ResidenceRecommendationsUIValidator? = null
    /**
     * Starts false, so the submit button shows disabled until a validator reports valid data. Both
     * validators write to this one flow, but each fragment creates only one of them, chosen by
     * hasAddressRecommendations.
     */
    internal val residenceDetailsSectionValid = MutableStateFlow(false)
    /**
     * Keeps the latest pin code lookup so the next text change can cancel it before it writes city
     * and state for a pin that has since changed.
     */
    private var pinCodeLookupJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_aip_residence_details, container, false)

        hasAddressRecommendations =
            arguments?.getBoolean("EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE") ?: false
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initListeners()
        setEntryInfo()
        setupResidenceDetailsSection()
    }

    override fun onPause() {
        super.onPause()
        // Recommendations mode persists the chosen option through the view model. Manual mode
        // snapshots the text fields instead, which getSavedResidenceInfo reads back when the view
        // is created again.
        when (hasAddressRecommendations) {
            true -> qualificationViewModel.saveSelectedAddressOption()
            else -> {
                val residenceDetailsUiModel = getResidenceInfoFromView()
                saveResidenceInfoFormData(residenceDetailsUiModel)
            }
        }
    }

    private fun initResidenceDetailsValidator(residenceDetailsUiModel: ResidenceDetailsUIModel?) {
        // A fresh form state and AddressValidator2 are built on each call, so validation state is
        // not carried over from a previous view.
        residenceDetailsUiValidator = AddAddressDetailsUIValidator(
            requireContext(),
            ResidenceDetailsFormState(),
            this.viewLifecycleOwner,
            viewDataBinding,
            residenceDetailsUiModel,
            AddressValidator2()
        )

        // Collection pauses below STARTED and ends with the view lifecycle. collectLatest drops an
        // unfinished sync when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            residenceDetailsUiValidator?.residenceDetailsDataState?.collectLatest { state ->
                syncResidenceDetailsValid(state)
            }
        }
    }

    private fun initResidenceRecommendationsValidator(address: Address?) {
        residenceRecommendationsUiValidator = ResidenceRecommendationsUIValidator(
            requireContext(),
            viewDataBinding,
            address,
            AddressValidator2()
        )

        // Mirrors the manual-form collection but forwards to the recommendations sync, so only one
        // validator ever feeds the section state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            residenceRecommendationsUiValidator?.residenceDetailsDataState?.collectLatest { state ->
                syncResidenceRecommendationsValid(state)
            }
        }
    }

    /**
     * Initialize all listeners related to views.
     */
    private fun initListeners() {
        // Tapping any empty area of the screen hides the soft keyboard.
        viewDataBinding.root.setOnClickListener {
            if (it != null) {
                KeyboardUtils.hideKeyboard(it)
            }
        }

        viewDataBinding.apply {
            // Shared view/edit address button
            btnViewLinkedAddresses.setOnClickListener {
                qualificationViewModel.setEvent(QualificationContract.Event.ShowLinkedAddresses)
            }

            // Shared add new address button
            btnAddNewAddress.setOnClickListener {
                qualificationViewModel.setEvent(QualificationContract.Event.ShowAddAddressBottomSheet)
            }

            // No address option edit button
            txtEditAddress.setOnClickListener {
                // Only an Address value opens the editor; any other value, including null, makes
                // the tap do nothing. isSelected passes along whether the option's radio button is
                // currently checked.
                when (val userAddress = qualificationViewModel.addedAddressOption.value) {
                    is Address -> qualificationViewModel.setEvent(
                        QualificationContract.Event.ShowEditAddressBottomSheet(
                            address = userAddress,
                            isSelected = radioBtnAddressOption.isChecked
                        )
                    )
                }
            }

            // No address option delete button
            btnDeleteAddressOption.setOnClickListener {
                // The dialog gets a dismiss listener bound to this fragment, together with the
                // reason string it should report.
                qualificationViewModel.setEvent(
                    QualificationContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(
                        ResidenceDismissListener(this@PreAipResidenceDetailsFragment),
                        "REASON_EDIT_ADDRESS"
                    )
                )
            }

            // add pincode listener if no recommendations are available
            if (!hasAddressRecommendations) {
                edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // The lookup runs only for a pin code the validator accepts.
                        pinCodeLookupJob?.cancel()
                        if (residenceDetailsUiValidator?.isPinCodeValid(s.toString()) == true) {
                            pinCodeLookupJob = lifecycleScope.launchWhenStarted {
                                // Fill city and state for the entered pincode
                                lookUpCityAndState(s, viewDataBinding)
                            }
                        }
                    }
                })
            }

            // user added address option added listener
            layoutAddressOptionsAdded.setOnClickListener {
                // Acts only on the first tap; while the radio stays checked, later taps send no
                // duplicate update.
                if (!radioBtnAddressOption.isChecked) {
                    radioBtnAddressOption.apply {
                        isChecked = true
                        val modelAddress = qualificationViewModel.addedAddressOption.value
                        qualificationViewModel.updateSelectedAddress(
                            modelAddress,
                            "USER_ADDED_OPTION"
                        )
                        // Keeps the validator checking the address the user just chose rather than
                        // the one it was created with.
                        residenceRecommendationsUiValidator?.updateAddressModel(modelAddress)
                    }
                }
            }
        }

        // residence details save button
        viewDataBinding.btnSubmitResidenceDetails.setOnClickListener {
            // The Boolean returned by isDataValid is ignored here; whether to submit is decided
            // only by residenceDetailsSectionValid.value.
            if (hasAddressRecommendations) {
                residenceRecommendationsUiValidator?.isDataValid()
            } else {
                residenceDetailsUiValidator?.isDataValid()
            }
            if (residenceDetailsSectionValid.value) {
                qualificationViewModel.setEvent(
                    QualificationContract.Event.SubmitResidenceDetails(
                        residenceDetails = when (hasAddressRecommendations) {
                            true -> {
                                val addressRecommendation = qualificationViewModel.selectedAddressRecommendation.value
                                // With no selected recommendation, an empty
                                // ResidenceDetailsUIModel() is submitted.
                                addressRecommendation.selectedAddress?.let { address ->
                                    ResidenceDetailsUIModel(address = address)
                                } ?: ResidenceDetailsUIModel()
                            }
                            else -> getResidenceInfoFromView()
                        }
                    )
                )
            }
        }
    }

    /**
     * Initialize all observers related to views.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The fragment itself is handed to the collector, so UI state updates act on this
            // instance's views.
            qualificationViewModel.uiState.collect(QualificationStateCollector(this@PreAipResidenceDetailsFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the tint follows validity; a tap on invalid data shows the errors.
            residenceDetailsSectionValid.collectLatest { isValid ->
                updateSubmitButtonState(isValid)
            }
        }
        // Only the recommendations screen reacts to the selected recommendation; the manual form
        // never subscribes.
        if (hasAddressRecommendations) {
            // Listen for selected address recommendation changes
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                qualificationViewModel.selectedAddressRecommendation
                    .collectLatest { addressOption ->
                        handleUserAddressOption(addressOption)
                    }
            }
        }
    }

    /**
     * Observe the added address option to update its view state.
     */
    private fun setupAddedAddressOptions() {
        // Each emitted address is passed to the overload that takes an address, so this call
        // launches the collection and does not recurse.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            qualificationViewModel.addedAddressOption.collectLatest { address ->
                setupAddedAddressOptions(address)
            }
        }
    }

    /**
     * Observe addressRecommendationsList to set up address recommendations list.
     * Setup recyclerview to show address recommendations.
     */
    private fun setupRecommendationsList() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every new list goes to the overload that takes the recommendations; collectLatest
            // abandons an unfinished setup for an older list.
            qualificationViewModel.addressRecommendationsList.collectLatest { recommendations ->
                setupRecommendationsList(recommendations)
            }
        }
    }

    /**
     * Shows the recommendations list when recommendations are available, else the manual entry form.
     */
    private fun setupResidenceDetailsSection() {
        val displayedChild = when (hasAddressRecommendations) {
            true -> RECOMMENDATIONS_AVAILABLE_VIEW
            else -> RECOMMENDATIONS_UNAVAILABLE_VIEW
        }
        viewDataBinding.viewFlipperResidenceDetails.displayedChild = displayedChild
        when (displayedChild) {
            RECOMMENDATIONS_AVAILABLE_VIEW -> {
                (viewDataBinding.containerAddressPreFetched as ViewGroup).layoutTransition.enableTransitionType(
                    LayoutTransition.CHANGING
                )
                viewDataBinding.txtResidenceInfoTitle.text =
                    getString(R.string.title_residence_details_pre_aip).toSpanned()
                // Setup data + click listeners for recommendations list
                setupRecommendationsList()
                setupAddedAddressOptions()

                // Setup residence details UI Validator for recommendations
                val selectedAddressModel = qualificationViewModel.selectedAddressRecommendation.value
                initResidenceRecommendationsValidator(selectedAddressModel.selectedAddress)
            }
            else -> {
                viewDataBinding.txtResidenceInfoManualTitle.text =
                    getString(R.string.title_residence_details_pre_aip).toSpanned()
                // Setup residence details UI Validator for manual entry
                val residenceInfo = getSavedResidenceInfo()
                residenceInfo?.let {
                    displayResidenceInfoFormData(it)
                }
                initResidenceDetailsValidator(residenceInfo)
            }
        }
    }

    /**
     * Set the entry info of the address line form fields.
     */
    private fun setEntryInfo() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(
            getString(R.string.title_address_line_one_hint)
        )
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(
            getString(R.string.title_address_line_two_hint))
    }

    private fun saveResidenceInfoFormData(residenceDetailsUIModel: ResidenceDetailsUIModel) {
        Timber.d("Residence Info Form Data Saved: $residenceDetailsUIModel")
        qualificationViewModel.saveResidenceInfo(residenceDetailsUIModel)
    }

    /**
     * City and state are read from the text views that the pin code lookup fills, not from user
     * typing.
     */
    private fun getResidenceInfoFromView(): ResidenceDetailsUIModel {
        return viewDataBinding.run {
            ResidenceDetailsUIModel(
                addressLineOne = edtTxtAddressLineOne.text.toString(),
                addressLineTwo = edtTxtAddressLineTwo.text.toString(),
                pinCode = edtTxtAddressPinCode.text.toString(),
                city = txtAddressCity.text.toString(),
                state = txtAddressState.text.toString()
            )
        }
    }

    private fun getSavedResidenceInfo(): ResidenceDetailsUIModel? {
        // runBlocking holds the main thread until the suspend call returns, because the saved
        // model is needed synchronously before the form and validator are set up.
        return runBlocking {
            qualificationViewModel.getResidenceDetailsUIModel()
        }
    }

    private fun displayResidenceInfoFormData(residenceDetailsUIModel: ResidenceDetailsUIModel) {
        val model = residenceDetailsUIModel
        viewDataBinding.apply {
            edtTxtAddressLineOne.setText(model.addressLineOne)
            edtTxtAddressLineTwo.setText(model.addressLineTwo)
            edtTxtAddressPinCode.setText(model.pinCode)
            txtAddressCity.setText(model.city)
            txtAddressState.setText(model.state)
        }
    }

    /**
     * Only the background tint changes; the button stays clickable, which is how a tap on invalid
     * data still reaches the validator.
     */
    internal fun setButtonState(btn: Button, isEnabled: Boolean) {
        btn.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isEnabled) R.color.mt_accent
                    else R.color.button_disabled
                )
            )
    }

    /**
     * Helper method to add a recyclerview divider with the given config.
     */
    internal fun addRecyclerDivider(recyclerView: RecyclerView) {
        // If either the context or the drawable is null, no divider is added. The two 12f values
        // are dp converted to pixels for the screen density, for example 36 px at density 3.0.
        recyclerView.context?.let {
            ContextCompat.getDrawable(it, R.drawable.recycler_divider)
        }?.let {
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    it,
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, recyclerView.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, recyclerView.resources.displayMetrics
                    ).toInt()
                )
            )
        }
    }

    /**
     * Returns a new listener on each call, bound to the given layout manager and to this fragment.
     */
    internal fun getRecommendationItemClickListener(
        linearLayoutManager: LinearLayoutManager
    ): RecommendationListAdapter.ItemClickListener =
        AddressRecommendationClickListener(linearLayoutManager, this)
}
