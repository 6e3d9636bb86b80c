/*
 * Collects personal details (father's and mother's names) and residence details, then submits them
 * through the activity-scoped CustomerProfileViewModel. Navigation arguments decide which sections
 * are required. A section that is not required is hidden, marked valid and reported as complete
 * from onCreate. Residence details come either from a manual address form with a pin-code lookup
 * or from a chosen address recommendation, and each mode has its own validator. The two
 * section-validity flows are combined to style the submit button, and the submit click reads them
 * again before building the models. On pause, form contents that are not empty are saved to the
 * view model, and the setup methods restore them when the view is created again.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.uicomponent.helper.KeyboardUtils
import com.belleria.uicomponent.widget.recyclerview.DividerItemDecoration
import com.belleria.uicomponent.widget.tooltip.BalloonTooltip
import com.belleria.validator.customerprofile.AddressValidator2
import com.belleria.validator.customerprofile.NameValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressRecommendationListAdapter
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsFormState
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUIValidator
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceRecommendationsUIValidator

import timber.log.Timber

import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow

class PersonalDetailsFragment : Hilt_PersonalDetailsFragment() {

    /**
     * activityViewModels scopes this view model to the hosting activity, so this fragment shares
     * one instance with any other fragment of that activity and can hand work to it through
     * setEvent.
     */
    internal val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()
    /**
     * Built in setupTooltip, which onViewCreated calls after initListeners; this works because the
     * listeners read the tooltip only when tapped, not when they are registered.
     */
    private lateinit var toolTip: BalloonTooltip

    /**
     * Boolean flags indicating whether the Personal Details and Residence Details sections
     * still have to be filled in.
     *
     * Initialized based on the values passed via navigation arguments.
     */
    private var personalDetailsRequired = true
    /**
     * If the fragment has no arguments at all, both flags keep their default of true.
     */
    private var residenceDetailsRequired = true

    /**
     * StateFlows representing the validity of the Personal Details and Residence Details sections.
     *
     * Set in [onCreate] to `true` when the section is not required, `false` otherwise.
     */
    internal val personalDetailsSectionValid = MutableStateFlow(false)
    /**
     * Both start false, so without arguments each section counts as invalid until something
     * updates these flows.
     */
    internal val residenceDetailsSectionValid = MutableStateFlow(false)

    /**
     * Only created when the personal section is required; every call goes through ?. so a missing
     * validator turns the call into a no-op.
     */
    private var personalDetailsUiValidator: PersonalDetailsUIValidator? = null
    /**
     * Only created in manual-form mode, meaning residence is required and there are no
     * recommendations; otherwise it stays null and the pin-code watcher treats the code as not
     * valid.
     */
    private var residenceDetailsUiValidator: ResidenceDetailsUIValidator? = null
    /**
     * Holds the latest pin-code lookup so that the next edit can cancel it before a new one
     * starts.
     */
    private var pinCodeLookupJob: Job? = null
    /**
     * Only created in recommendation mode; the added-address row click also passes the chosen
     * address to it.
     */
    internal var residenceRecommendationsUiValidator: ResidenceRecommendationsUIValidator? = null

    /**
     * Indicates whether address recommendations are available for the residence section.
     *
     * Set from the navigation arguments. When `true`, the UI shows recommended address options
     * instead of the manual address entry form.
     */
    private var hasAddressRecommendations: Boolean = false

    /**
     * Assigned in onCreateView; every setup method and onPause read it, so it must not be touched
     * before the view exists.
     */
    internal lateinit var viewDataBinding: FragmentPersonalDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared view model can outlive this fragment, so its current event is reset to Idle
        // before anything else happens here.
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
        arguments?.let { args ->
            personalDetailsRequired = args.getBoolean("EXTRA_PERSONAL_DETAILS_REQUIRED")
            residenceDetailsRequired = args.getBoolean("EXTRA_RESIDENCE_DETAILS_REQUIRED")

            // Example: required = true gives a starting validity of false, so the user must fill
            // the section; required = false gives true straight away.
            personalDetailsSectionValid.value = personalDetailsRequired.not()
            residenceDetailsSectionValid.value = residenceDetailsRequired.not()

            if (!personalDetailsRequired) {
                // A skipped section is reported to the view model as fully done, with both flags
                // of the data state set to true.
                customerProfileViewModel.updatePersonalDetailsProgress(
                    PersonalDetailsDataState(true, true)
                )
            }

            if (!residenceDetailsRequired) {
                // Same idea for residence: all six flags of the data state are set to true when
                // the section is skipped.
                customerProfileViewModel.updateResidenceDetailsProgress(
                    ResidenceDetailsDataState(true, true, true, true, true, true)
                )
            }

            // Must be known before onViewCreated, because initObservers, initListeners and
            // setupResidenceDetailsSection all branch on it.
            hasAddressRecommendations = args.getBoolean("EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        viewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_personal_details, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the validity observer and listeners exist before the sections are filled
        // and their validators created. In manual mode, restoring a saved pin code fires the
        // watcher while residenceDetailsUiValidator is still null, so no lookup runs for restored
        // data.
        initObservers()
        initListeners()
        setEntryInfo()
        setupTooltip()
        setupPersonalDetailsSection()
        setupResidenceDetailsSection()
    }

    /**
     * Initializes and sets up observers for ViewModel states, such as
     * the validity of the Personal Details and Residence Details sections.
     */
    private fun initObservers() {
        // launchWhenStarted pauses collection while the view is below STARTED. combine emits as
        // soon as both StateFlows have values, which is immediately, and again on every change.
        // collectLatest drops an unfinished button update when a newer pair arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            combine(
                personalDetailsSectionValid,
                residenceDetailsSectionValid
            ) { isPersonalDetailsValid, isResidenceDetailsValid ->
                isPersonalDetailsValid to isResidenceDetailsValid
            }.collectLatest { (isPersonalDetailsValid, isResidenceDetailsValid) ->
                updateSubmitButton(bothValid(isPersonalDetailsValid, isResidenceDetailsValid))
            }
        }

        // Each selection is shown in the options and handed to the recommendations validator.
        if (hasAddressRecommendations) {
            // Registered only in recommendation mode; every new selection replaces the handling of
            // the previous one because of collectLatest.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                customerProfileViewModel.selectedAddressRecommendation.collectLatest { option ->
                    handleRecommendationSelection(option)
                }
            }
        }
    }

    private fun initListeners() {
        viewDataBinding.apply {
            // Tapping empty space on the root hides the soft keyboard.
            root.setOnClickListener { view -> view?.let { KeyboardUtils.hideKeyboard(it) } }

            containerToolTipPersonalSection.setOnClickListener {
                // One tooltip instance serves both sections; each container anchors it to that
                // section's own icon.
                toolTip.showAt(imgToolTipPersonalSection)
            }
            containerToolTipResidenceSection.setOnClickListener {
                toolTip.showAt(imgToolTipResidenceSection)
            }

            btnViewLinkedAddresses.setOnClickListener {
                // The fragment does not open these screens itself; it only raises events on the
                // shared view model.
                customerProfileViewModel.setEvent(CustomerProfileContract.Event.ShowLinkedAddresses)
            }

            btnAddNewAddress.setOnClickListener {
                customerProfileViewModel.setEvent(CustomerProfileContract.Event.ShowAddAddressBottomSheet)
            }

            txtEditAddress.setOnClickListener {
                // Edit is offered only when an added address exists. The event also carries
                // whether that option's radio button is currently checked.
                val addedAddressOption = customerProfileViewModel.addedAddressOption.value
                addedAddressOption?.let {
                    customerProfileViewModel.setEvent(
                        CustomerProfileContract.Event.ShowEditAddressBottomSheet(
                            it, radioBtnAddressOption.isChecked
                        )
                    )
                }
            }

            btnDeleteAddressOption.setOnClickListener {
                // The dismiss listener is bound to this fragment, and the reason key travels with
                // the confirmation dialog event.
                customerProfileViewModel
                    .setEvent(
                        CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(
                            ConfirmationDismissListener(this@PersonalDetailsFragment),
                            "REASON_EDIT_ADDRESS"
                        )
                    )
            }

            if (!hasAddressRecommendations) {
                // The pin-code watcher is installed only for the manual form, because
                // recommendation mode takes its address from the selected option.
                edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // No-op
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // No-op
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Each edit first cancels any running lookup, so a result for an older pin
                        // code cannot overwrite city and state after the user has changed it.
                        pinCodeLookupJob?.cancel()
                        // The comparison with true treats both a null validator and an invalid
                        // code as no lookup. Example: each keystroke cancels the previous job, and
                        // a new job starts only once the text passes isPinCodeValid.
                        if (residenceDetailsUiValidator?.isPinCodeValid(editable.toString()) == true) {
                            pinCodeLookupJob = lifecycleScope.launchWhenStarted {
                                // Fill city and state for a valid pin code
                                lookUpPinCode(editable, viewDataBinding)
                            }
                        }
                    }

                })
            }

            layoutAddressOptionsAdded.setOnClickListener {
                // Acting only when the radio is unchecked keeps repeated taps from re-sending the
                // same selection to the view model and validator.
                if (!radioBtnAddressOption.isChecked) {
                    radioBtnAddressOption.isChecked = true
                    val addedAddressOption = customerProfileViewModel.addedAddressOption.value
                    // The "USER_ADDED_OPTION" tag marks the selection as the user-added address
                    // and not a recommendation.
                    customerProfileViewModel.updateSelectedAddress(addedAddressOption, "USER_ADDED_OPTION")
                    residenceRecommendationsUiValidator?.updateAddressModel(addedAddressOption)
                }
            }

            btnSubmitPersonalInfo.setOnClickListener {
                // The results of isDataValid are discarded; whether submission goes ahead depends
                // only on the two validity flows checked below.
                if (personalDetailsRequired) {
                    personalDetailsUiValidator?.isDataValid()
                }

                if (residenceDetailsRequired) {
                    // In recommendation mode the recommendations validator checks the residence
                    // section; otherwise the manual form validator does.
                    if (hasAddressRecommendations) {
                        residenceRecommendationsUiValidator?.isDataValid()
                    } else {
                        residenceDetailsUiValidator?.isDataValid()
                    }
                }

                if (personalDetailsSectionValid.value && residenceDetailsSectionValid.value) {
                    // A section that is not required is submitted as null, not as an empty model.
                    val personalInfo = if (personalDetailsRequired) getPersonalInfoFromView() else null
                    val residenceInfo = if (residenceDetailsRequired) {
                        if (hasAddressRecommendations) {
                            // With recommendations, the model is built from the selected address;
                            // if nothing is selected, an empty ResidenceDetailsUIModel is sent.
                            customerProfileViewModel.selectedAddressRecommendation.value.selectedAddress
                                ?.let { ResidenceDetailsUIModel(it) }
                                ?: ResidenceDetailsUIModel()
                        } else {
                            getResidenceInfoFromView()
                        }
                    } else {
                        null
                    }

                    customerProfileViewModel.setEvent(
                        CustomerProfileContract.Event.SubmitPersonalAndResidenceDetails(
                            personalInfo, residenceInfo
                        )
                    )
                }
            }
        }
    }

    private fun setupTooltip() {
        // The tooltip is tied to the fragment's lifecycle, not the view's lifecycle, and fades in
        // with a visible arrow.
        toolTip = BalloonTooltip.BalloonTooltipBuilder(requireContext())
            .setPadding(R.layout.layout_required_info_tool_tip)
            .setColorResource(R.color.mt_dark)
            .setLifecycleOwner(this)
            .setPaddingDp(4f)
            .setAnimationByCode("FADE")
            .setArrowVisible(true)
            .build()
    }

    /**
     * Sets the entry text for the address line one and address line two fields in the UI.
     */
    private fun setEntryInfo() {
        // Both address-line fields get their hint text from string resources.
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(getString(R.string.title_address_line_one_hint))
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(getString(R.string.title_address_line_two_hint))
    }

    private fun setupPersonalDetailsSection() {
        val container = viewDataBinding.containerPersonalDetails
        // A hidden section never gets a validator, so personalDetailsUiValidator stays null and
        // every call on it is skipped.
        if (!personalDetailsRequired) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
            // Saved data is shown in the fields first and then passed to the validator, so the
            // validator starts from the same values the user sees.
            val personalInfo = getSavedPersonalInfo()
            personalInfo?.let { displayPersonalInfoFormData(it) }
            initPersonalDetailsValidator(personalInfo)
        }
    }

    private fun setupResidenceDetailsSection() {
        val flipper = viewDataBinding.viewFlipperResidenceDetails
        // When not required, the whole residence section is hidden; when required, only the
        // flipper is made visible explicitly.
        if (!residenceDetailsRequired) {
            viewDataBinding.sectionResidenceDetails.visibility = View.GONE
        } else {
            flipper.visibility = View.VISIBLE

            if (hasAddressRecommendations) {
                // displayedChild selects a flipper child by index, so the constants must match the
                // child order in the layout.
                flipper.displayedChild = RECOMMENDATIONS_AVAILABLE_VIEW

                // CHANGING makes the container animate its own size change when its children
                // resize, not only when children are added or removed.
                viewDataBinding.containerAddressPreFetched.layoutTransition
                    .enableTransitionType(LayoutTransition.CHANGING)

                setupRecommendationsList()
                setupAddedAddressOptions()
                // The validator starts from the current selection, which may be null if nothing
                // has been picked yet.
                initResidenceRecommendationsValidator(
                    customerProfileViewModel.selectedAddressRecommendation.value.selectedAddress
                )
            } else {
                flipper.displayedChild = RECOMMENDATIONS_UNAVAILABLE_VIEW
                // runBlocking turns the suspend call into a synchronous one, so the saved model is
                // ready before the form is filled.
                val residenceInfo = getSavedResidenceInfo()
                residenceInfo?.let { displayResidenceInfoFormData(it) }
                initResidenceDetailsValidator(residenceInfo)
            }
        }
    }

    private fun setupRecommendationsList() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            customerProfileViewModel.addressRecommendationsList.collectLatest { list ->
                if (list.isNotEmpty()) {
                    SetupRecommendationsListAction(this@PersonalDetailsFragment).invoke(list)
                    // Example: 5 recommendations show the "view linked addresses" button; exactly
                    // 3 or fewer hide it.
                    viewDataBinding.btnViewLinkedAddresses.visibility =
                        if (list.size > MAX_RECOMMENDATIONS_VISIBLE) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setupAddedAddressOptions() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission, including a null address, goes to the action; collectLatest abandons
            // the handling of an older value.
            customerProfileViewModel.addedAddressOption.collectLatest { address ->
                SetupAddedAddressOptionsAction(this@PersonalDetailsFragment).invoke(address)
            }
        }
    }

    /**
     * Adds a divider with 12dp insets on both sides between the items of the given list.
     */
    internal fun addRecyclerDivider(view: RecyclerView) {
        // With no context or no drawable, no divider is added.
        val drawable: Drawable? = view.context?.let { ContextCompat.getDrawable(it, R.drawable.recycler_divider) }
        drawable?.let {
            view.addItemDecoration(
                DividerItemDecoration(
                    it, 0, 0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, view.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, view.resources.displayMetrics).toInt()
                )
            )
        }
    }

    internal fun getRecommendationItemClickListener(manager: LinearLayoutManager): AddressRecommendationListAdapter.ItemClickListener {
        // Each call builds a new listener around the given layout manager and this fragment.
        return RecommendationItemClickListener(manager, this)
    }

    /**
     * Checks the residence type radio button matching [residenceType] on the currently
     * selected recommendation item.
     */
    internal fun setSelectedItemResidenceType(residenceType: String?) {
        // Only the selected row is updated, and only if its view is currently laid out;
        // findViewByPosition returns null for rows that are off screen.
        val layoutManager = viewDataBinding.recyclerViewAddressOptions.layoutManager
        // The safe cast to a nullable type lets a missing adapter simply skip the update.
        val adapter = viewDataBinding.recyclerViewAddressOptions.adapter as AddressRecommendationListAdapter?
        adapter?.selectedPosition?.let { position ->
            layoutManager?.findViewByPosition(position)?.let { view ->
                val rbSelfOwned: RadioButton = view.findViewById(R.id.radio_btn_self_owned)
                val rbRented: RadioButton = view.findViewById(R.id.radio_btn_rented)
                // Any value other than "OWNED" or "RENTED", including null, leaves both radio
                // buttons unchanged.
                when (residenceType) {
                    "OWNED" -> {
                        rbSelfOwned.isChecked = true
                        rbRented.isChecked = false
                    }
                    "RENTED" -> {
                        rbSelfOwned.isChecked = false
                        rbRented.isChecked = true
                    }
                }
            }
        }
    }

    internal fun setButtonState(button: Button, enabled: Boolean) {
        // Only the tint changes; the button's enabled state is not touched, so it still receives
        // clicks.
        button.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) R.color.mt_accent else R.color.button_disabled
                )
            )
    }

    /**
     * Retrieves the previously saved personal information model.
     *
     * @return The saved [PersonalDetailsUIModel], or `null` if none is found.
     */
    private fun getSavedPersonalInfo(): PersonalDetailsUIModel? {
        return runBlocking { customerProfileViewModel.getPersonalDetailsUIModel() }
    }

    /**
     * Retrieves the previously saved residence information model.
     *
     * @return The saved [ResidenceDetailsUIModel], or `null` if none is found.
     */
    private fun getSavedResidenceInfo(): ResidenceDetailsUIModel? {
        return runBlocking { customerProfileViewModel.getResidenceDetailsUIModel() }
    }

    /**
     * Extracts and returns the personal information entered by the user in the form.
     *
     * @return A [PersonalDetailsUIModel] containing the current values of personal info fields.
     */
    private fun getPersonalInfoFromView(): PersonalDetailsUIModel {
        // The raw field text is used with no trimming, so the model holds exactly what was typed.
        val fatherName = viewDataBinding.edtTxtFatherName.text.toString()
        val motherName = viewDataBinding.edtTxtMotherName.text.toString()

        return PersonalDetailsUIModel(
            fatherName, motherName
        )
    }

    /**
     * Extracts and returns the residence information entered by the user in the form.
     *
     * @return A [ResidenceDetailsUIModel] containing the current values of residence info fields.
     */
    private fun getResidenceInfoFromView(): ResidenceDetailsUIModel {
        // The arguments are positional, so their order must match the ResidenceDetailsUIModel
        // constructor.
        return ResidenceDetailsUIModel(
            viewDataBinding.edtTxtAddressLineOne.text.toString(),
            viewDataBinding.edtTxtAddressLineTwo.text.toString(),
            viewDataBinding.edtTxtAddressPinCode.text.toString(),
            viewDataBinding.txtAddressCity.text.toString(),
            viewDataBinding.txtAddressState.text.toString(),
            when (viewDataBinding.rgResidenceType.checkedRadioButtonId) {
                // The stored residence type is the radio button's tag. If neither button is
                // checked, an empty string is stored.
                R.id.rb_self_owned -> viewDataBinding.rbSelfOwned.tag.toString()
                R.id.rb_rented -> viewDataBinding.rbRented.tag.toString()
                else -> ""
            }
        )
    }

    /**
     * Displays the previously saved personal information in the form fields.
     *
     * @param personalInfo The [PersonalDetailsUIModel] to populate the form with.
     */
    private fun displayPersonalInfoFormData(personalInfo: PersonalDetailsUIModel) {
        viewDataBinding.apply {
            edtTxtFatherName.setText(personalInfo.fatherName)
            edtTxtMotherName.setText(personalInfo.motherName)
        }
    }

    /**
     * Displays the previously saved residence information in the form fields.
     *
     * @param residenceInfo The [ResidenceDetailsUIModel] to populate the form with.
     */
    private fun displayResidenceInfoFormData(residenceInfo: ResidenceDetailsUIModel) {
        viewDataBinding.apply {
            edtTxtAddressLineOne.setText(residenceInfo.addressLineOne)
            edtTxtAddressLineTwo.setText(residenceInfo.addressLineTwo)
            edtTxtAddressPinCode.setText(residenceInfo.pinCode)
            txtAddressCity.text = residenceInfo.city
            txtAddressState.text = residenceInfo.state
            // Matching uses the same tags that getResidenceInfoFromView stores, so a saved value
            // reselects its button; an unknown value leaves the group as it is.
            when (residenceInfo.residenceType) {
                rbSelfOwned.tag.toString() -> rbSelfOwned.isChecked = true
                rbRented.tag.toString() -> rbRented.isChecked = true
                else -> {
                    // No action
                }
            }
        }
    }

    /**
     * Saves the current state of the personal information form to the backing data model.
     *
     * @param personalDetails The [PersonalDetailsUIModel] to be saved.
     */
    private fun savePersonalInfoFormData(personalDetails: PersonalDetailsUIModel) {
        Timber.d("Personal Info Form Data Saved: $personalDetails")
        // Hands the model to the view model, from which getSavedPersonalInfo later restores it.
        customerProfileViewModel.savePersonalInfo(personalDetails)
    }

    /**
     * Saves the current state of the residence information form to the backing data model.
     *
     * @param residenceInfo The [ResidenceDetailsUIModel] to be saved.
     */
    private fun saveResidenceInfoFormData(residenceInfo: ResidenceDetailsUIModel) {
        Timber.d("Residence Info Form Data Saved: $residenceInfo")
        // Hands the model to the view model, from which getSavedResidenceInfo later restores it.
        customerProfileViewModel.saveResidenceInfo(residenceInfo)
    }

    /**
     * Initializes the UI validator for the *Personal Details* section and observes its data state.
     *
     * @param personalInfo The saved personal details model to pre-populate and validate against.
     */
    private fun initPersonalDetailsValidator(personalInfo: PersonalDetailsUIModel?) {
        // Each new view gets a fresh validator and form state, so nothing is carried over from a
        // previous view except the saved model.
        personalDetailsUiValidator = PersonalDetailsUIValidator(
            requireContext(),
            PersonalDetailsFormState(),
            viewLifecycleOwner,
            viewDataBinding,
            personalInfo,
            NameValidator()
        )

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null states are skipped; each non-null state is applied to the screen.
            personalDetailsUiValidator?.personalDetailsDataState?.collectLatest { state ->
                state?.let { applyPersonalDetailsState(it) }
            }
        }
    }

    /**
     * Initializes the UI validator for the *Residence Details* section and observes its data state.
     *
     * @param residenceInfo The saved residence details model to pre-populate and validate against.
     */
    private fun initResidenceDetailsValidator(residenceInfo: ResidenceDetailsUIModel?) {
        residenceDetailsUiValidator = ResidenceDetailsUIValidator(
            requireContext(),
            ResidenceDetailsFormState(),
            viewLifecycleOwner,
            viewDataBinding,
            residenceInfo,
            AddressValidator2()
        )

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            residenceDetailsUiValidator?.residenceDetailsDataState?.collectLatest { state ->
                state?.let {
                    // Progress is reported to the view model before the action reacts to the same
                    // state.
                    customerProfileViewModel.updateResidenceDetailsProgress(it)
                    InitResidenceDetailsValidatorAction(this@PersonalDetailsFragment).invoke(it)
                }
            }
        }
    }

    /**
     * Initializes the residence information validator used when address recommendations are available.
     *
     * @param addressRecommendation The address currently selected from the recommendations.
     */
    private fun initResidenceRecommendationsValidator(addressRecommendation: Address?) {
        // Unlike the other two validators, this one gets no form state and no lifecycle owner,
        // only the binding and the selected address.
        residenceRecommendationsUiValidator = ResidenceRecommendationsUIValidator(
            requireContext(),
            viewDataBinding,
            addressRecommendation,
            AddressValidator2()
        )

        // Null states are skipped; each non-null state is passed to a new
        // InitResidenceRecommendationsValidatorAction.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            residenceRecommendationsUiValidator?.residenceDetailsDataState?.collectLatest { state ->
                state?.let { InitResidenceRecommendationsValidatorAction(this@PersonalDetailsFragment).invoke(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Save personal info details if not empty
        getPersonalInfoFromView().apply {
            if (this.isNotEmpty()) {
                savePersonalInfoFormData(this)
            }
        }

        if (hasAddressRecommendations) {
            // In recommendation mode the form is not read; the view model saves its own selected
            // option.
            customerProfileViewModel.saveSelectedAddressOption()
        } else {
            // In manual mode an empty form is not saved, so it cannot replace a previously saved
            // address with blanks.
            getResidenceInfoFromView().apply {
                if (this.isNotEmpty()) {
                    saveResidenceInfoFormData(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Recommendation count above which the button to view all linked addresses is shown.
         */
        private const val MAX_RECOMMENDATIONS_VISIBLE = 3
        /**
         * Flipper child index of the manual address form.
         */
        private const val RECOMMENDATIONS_UNAVAILABLE_VIEW = 1
        /**
         * Flipper child index of the recommendation list.
         */
        private const val RECOMMENDATIONS_AVAILABLE_VIEW = 0
    }
}
