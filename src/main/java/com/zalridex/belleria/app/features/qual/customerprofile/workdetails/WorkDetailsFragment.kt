/*
 * Collects a customer's work details (company, job designation, office address, salary mode and
 * e-sign consent) and keeps them in the activity-scoped profile view model. onCreate reads the
 * office-address flag and blocks until the company and designation lists are fetched.
 * onViewCreated then wires the observers and listeners, sets up the e-sign consent line and the
 * two autocomplete adapters, restores any saved form, and builds a validator. The validator's
 * state flow drives the submit button tint and the progress reported to the view model. The form
 * is snapshotted and saved on pause and on view destruction, and submit sends an event only when
 * the validator accepts the data.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.models.qualification.DesignationOptions
import com.belleria.uicomponent.helper.KeyboardUtils
import com.belleria.uicomponent.helper.withParams
import com.belleria.uicomponent.widget.tooltip.BalloonTooltip
import com.belleria.validator.customerprofile.EmploymentValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentWorkDetailsBinding
import com.zalridex.belleria.app.features.qual.adapters.BottomNoteAdapter
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class WorkDetailsFragment : Hilt_WorkDetailsFragment() {

    /**
     * Set in onCreateView and read by onPause and onDestroyView through getWorkInfoFromView, so it
     * must be inflated before either of those runs.
     */
    private lateinit var viewDataBinding: FragmentWorkDetailsBinding

    /**
     * Scoped to the host activity, so the work address, the lists and the saved form outlive this
     * fragment's view and are shared with the activity.
     */
    private val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()

    /**
     * Stays null until setupWorkDetailsSection runs, and submit clicks before then do nothing.
     */
    private var workDetailsUiValidator: WorkDetailsUIValidator? = null

    /**
     * Starts false so the submit button shows the disabled tint until the validator emits its
     * first state.
     */
    private val workDetailsSectionValid = MutableStateFlow(false)

    /**
     * Defaults to true when the fragment has no arguments. When false, the office address field is
     * hidden on restore, left out of the snapshot, and reported valid up front.
     */
    private var officeAddressRequired = true

    /**
     * Set from the e-sign status and sent with the submission.
     */
    private var eSignRemoteConsentAvailable = false

    /**
     * Built in setupTooltip, the last step of onViewCreated; the click listener that uses it can
     * only fire after that step.
     */
    private lateinit var toolTip: BalloonTooltip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Puts the shared event state back to Idle when this screen is created.
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
        arguments?.let {
            // getBoolean returns false when the key is absent, so an arguments bundle without this
            // key makes the address optional.
            officeAddressRequired = it.getBoolean("EXTRA_OFFICE_ADDRESS_REQUIRED")
            if (!officeAddressRequired) {
                // Reports the address as valid ahead of time, since the address field will not be
                // filled on this path.
                customerProfileViewModel.updateWorkDetailsProgress(
                    WorkDetailsDataState(
                        workAddressValid = true
                    )
                )
            }
        }
        // Blocks the main thread until both fetches finish, one after the other. The results reach
        // this screen through the list flows collected in onViewCreated.
        runBlocking {
            customerProfileViewModel.fetchCompanyList()
            customerProfileViewModel.fetchJobDesignationsList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        viewDataBinding = DataBindingUtil.inflate<FragmentWorkDetailsBinding>(
            inflater,
            R.layout.fragment_work_details,
            container,
            false
        )

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // onPause has already run by this point, so the same form state is normally saved a second
        // time. It is saved only when the model's isNotEmpty check passes.
        if (getWorkInfoFromView().isNotEmpty()) {
            saveWorkInfoFormData(getWorkInfoFromView())
        }
    }

    override fun onPause() {
        super.onPause()

        // Saving on pause keeps typed values in the view model, so setupWorkDetailsSection can
        // restore them when the view is recreated.
        val workInfo = getWorkInfoFromView()
        if (workInfo.isNotEmpty()) {
            saveWorkInfoFormData(workInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved form is restored before the validator is created, so the validator is seeded
        // with the restored model. The tooltip is built last.
        initObservers()
        initListeners()

        setupESignTermsCheckbox()
        setupCompaniesList()
        setupJobDesignations()
        setupWorkDetailsSection()

        setupTooltip()
    }

    private fun initObservers() {

        // Collection is suspended while the view is stopped and cancelled when the view is
        // destroyed; each emission only retints the submit button.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            workDetailsSectionValid.collectLatest {
                setButtonState(
                    viewDataBinding.btnSubmitWorkInfo,
                    it
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null address clears the text and shows the add label; otherwise the full address
            // is shown with the edit label.
            customerProfileViewModel.workAddress.collectLatest {
                viewDataBinding.txtOfficeAddress.text = it?.getCompleteAddress()
                viewDataBinding.txtUpdateOfficeAddress.text = if (it != null)
                    getString(R.string.txt_edit_office_address)
                else
                    getString(R.string.txt_add_office_address)
            }
        }
    }

    private fun initListeners() {

        viewDataBinding.apply {

            containerToolTipWorkSection.setOnClickListener {
                toolTip.showAt(imgToolTipWorkSection)
            }

            // The address text and its label both open the same sheet: edit when an address
            // exists, add otherwise.
            txtOfficeAddress.setOnClickListener {
                customerProfileViewModel.workAddress.value?.let {
                    customerProfileViewModel.setEvent(
                        CustomerProfileContract.Event.ShowEditWorkAddressBottomSheet(
                            it
                        )
                    )
                } ?: customerProfileViewModel.setEvent(
                    CustomerProfileContract.Event.ShowAddWorkAddressBottomSheet()
                )
            }

            txtUpdateOfficeAddress.setOnClickListener {
                customerProfileViewModel.workAddress.value?.let {
                    customerProfileViewModel.setEvent(
                        CustomerProfileContract.Event.ShowEditWorkAddressBottomSheet(
                            it
                        )
                    )
                } ?: customerProfileViewModel.setEvent(
                    CustomerProfileContract.Event.ShowAddWorkAddressBottomSheet()
                )
            }

            // Sends nothing if the validator is missing or rejects the data. The submitted model
            // is a fresh snapshot of the views.
            btnSubmitWorkInfo.setOnClickListener {
                workDetailsUiValidator?.let {
                    if (it.isDataValid()) {
                        customerProfileViewModel.setEvent(
                            CustomerProfileContract.Event.SubmitWorkDetails(
                                eSignRemoteConsentAvailable = eSignRemoteConsentAvailable,
                                workDetails = getWorkInfoFromView()
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setupTooltip() {
        toolTip = BalloonTooltip.Builder(requireContext())
            .setPadding(R.layout.layout_required_info_tool_tip)
            .setColorResource(R.color.mt_dark)
            .setLifecycleOwner(this)
            .setPaddingDp(4f)
            .setAnimationByCode("FADE")
            .setArrowVisible(true)
            .build()
    }

    /**
     * Blocks the main thread until the e-sign info returns. If that info is null, neither branch
     * runs: the views keep their layout visibility and eSignRemoteConsentAvailable stays false.
     */
    private fun setupESignTermsCheckbox() = runBlocking {
        customerProfileViewModel.getESignInfo()?.let { eSignInfo ->
            Timber.d("ESign Info: $eSignInfo")
            // Any status other than "PENDING" counts as consent already available; "PENDING" gives
            // false, which shows the checkbox and terms text.
            eSignRemoteConsentAvailable = eSignInfo.status != "PENDING"
            if (eSignRemoteConsentAvailable.not()) {
                viewDataBinding.apply {
                    esignTncCheckbox.isVisible = true
                    txtEsignTnc.isVisible = true

                    val spannable =
                        SpannableString(getString(R.string.txt_accept_esign_terms))
                    val eSignTerms = getString(R.string.esign_hyperlink_substring)
                    // The hyperlink substring must occur inside the full terms string, because its
                    // index and length bound the clickable span.
                    val eSignTermsIndex = spannable.indexOf(eSignTerms)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Tapping the linked words asks the activity to open a web view on the
                            // e-sign URL, with the view model's parameters added by withParams.
                            customerProfileViewModel.setEvent(
                                CustomerProfileContract.Event.ShowLoanApplicationFormWebView(
                                    url = withParams(
                                        eSignInfo.eSignUrl,
                                        customerProfileViewModel.getESignUrlParams()
                                    )
                                )
                            )
                        }
                    }, eSignTermsIndex, eSignTermsIndex + eSignTerms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    txtEsignTnc.text = spannable
                    txtEsignTnc.highlightColor =
                        ContextCompat.getColor(requireContext(), R.color.mt_accent)
                    // Without LinkMovementMethod the ClickableSpan would not receive taps;
                    // highlightColor tints the link while it is pressed.
                    txtEsignTnc.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                viewDataBinding.apply {
                    esignTncCheckbox.isGone = true
                    txtEsignTnc.isGone = true
                }
            }
        }
    }

    private fun setupCompaniesList() {
        // Uses launch rather than launchWhenStarted, so every emission rebuilds the company
        // adapter until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            customerProfileViewModel.listOfCompanies.collect {
                setUpCompaniesListAutoComplete(it)
            }
        }
    }

    private fun setupJobDesignations() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            customerProfileViewModel.jobDesignationsList.collect {
                // Null emissions are skipped, which leaves the previous adapter in place.
                it?.let {
                    setupDesignationsListAutoComplete(it)
                }
            }
        }
    }

    private fun setupWorkDetailsSection() {
        // A null result restores nothing and seeds the validator with a default model that has
        // eSignTermsAccepted set to true.
        val workDetails = getSavedWorkInfo()
        workDetails?.let {
            displayWorkInfoFormData(it)
        }
        initWorkDetailsValidator(workDetails ?: WorkDetailsUIModel(eSignTermsAccepted = true))
    }

    /**
     * Builds the model from the current views. If no salary radio button is checked, salaryMode is
     * "", and workAddress is null whenever the address is not required.
     */
    private fun getWorkInfoFromView() = WorkDetailsUIModel(
        companyName = viewDataBinding.autoTxtCompanyName.text.toString(),
        jobDesignation = viewDataBinding.autoTxtJobDesignation.text.toString(),
        workAddress = if (officeAddressRequired) customerProfileViewModel.workAddress.value else null,
        salaryMode = when (viewDataBinding.rgSalaryMode.checkedRadioButtonId) {
            // The radio tags supply the stored value. displayWorkInfoFormData maps "NETBANKING",
            // "CASH" and "CHEQUE" back to buttons, so the tags must match those strings for a save
            // and restore to round-trip.
            R.id.rb_salary_mode_bank_transfer -> viewDataBinding.rbSalaryModeBankTransfer.tag.toString()
            R.id.rb_salary_mode_cash -> viewDataBinding.rbSalaryModeCash.tag.toString()
            R.id.rb_salary_mode_cheque -> viewDataBinding.rbSalaryModeCheque.tag.toString()
            else -> ""
        },
        eSignTermsAccepted = viewDataBinding.esignTncCheckbox.isChecked
    )

    private fun displayWorkInfoFormData(workInformation: WorkDetailsUIModel) {
        viewDataBinding.apply {

            autoTxtCompanyName.setText(workInformation.companyName)
            autoTxtJobDesignation.setText(workInformation.jobDesignation)


            // The field is hidden here, and this method runs only when saved work info exists.
            if (!officeAddressRequired) {
                formFieldOfficeAddress.visibility = View.GONE
            }
            txtOfficeAddress.setText(workInformation.workAddress?.getCompleteAddress())
            // Pushing the restored address into the view model makes the workAddress observer
            // refresh the address text and label.
            customerProfileViewModel.updateWorkAddress(workInformation.workAddress)

            // Any other value, including "", leaves the radio group unchanged.
            when (workInformation.salaryMode) {
                "NETBANKING" -> viewDataBinding.rbSalaryModeBankTransfer.isChecked = true
                "CASH" -> viewDataBinding.rbSalaryModeCash.isChecked = true
                "CHEQUE" -> viewDataBinding.rbSalaryModeCheque.isChecked = true
            }
            esignTncCheckbox.isChecked = workInformation.eSignTermsAccepted
        }
    }

    /**
     * Blocks the main thread until the saved model is read from the view model.
     */
    private fun getSavedWorkInfo(): WorkDetailsUIModel? = runBlocking {
        customerProfileViewModel.getWorkDetailsUIModel()
    }

    private fun saveWorkInfoFormData(workInfo: WorkDetailsUIModel) {
        Timber.d("Work Info Form Data Saved: $workInfo")
        customerProfileViewModel.saveWorkInfo(workInfo)
    }

    private fun initWorkDetailsValidator(model: WorkDetailsUIModel) {
        // The validator gets the binding and the view lifecycle owner, and it exposes its results
        // as workDetailsDataState.
        workDetailsUiValidator = WorkDetailsUIValidator(
            formFieldState = WorkDetailsFormState(),
            context = requireContext(),
            viewLifeCycleOwner = viewLifecycleOwner,
            viewDataBinding = viewDataBinding,
            workDetailsUiModel = model,
            dataValidator = EmploymentValidator(),
            officeAddressRequired = officeAddressRequired
        )

        // Runs on the fragment's scope rather than the view's, so the collector lives until the
        // fragment is destroyed, and each recreated view starts another collector for its new
        // validator.
        lifecycleScope.launchWhenStarted {
            workDetailsUiValidator?.workDetailsDataState?.collectLatest {
                // Each state updates both the button tint flag and the progress held by the view
                // model.
                workDetailsSectionValid.value = it.isDataValid()
                customerProfileViewModel.updateWorkDetailsProgress(it)
            }
        }
    }

    private fun setupDesignationsListAutoComplete(designationOptions: DesignationOptions) {
        // Copies the options into a new ArrayList that the adapter holds.
        val designations = ArrayList<String>()
        designations.addAll(designationOptions.designations)

        val adapter = BottomNoteAdapter(
            requireContext(),
            R.layout.auto_suggest_item,
            designations,
            "designation"
        )

        viewDataBinding.autoTxtJobDesignation.apply {
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val selectedValue =
                        parent.adapter.getItem(position) as String
                    if (!TextUtils.isEmpty(selectedValue)) {
                        // The tag keeps the uppercased pick, so "Manager" becomes "MANAGER";
                        // getWorkInfoFromView reads the text, not this tag.
                        tag = selectedValue.uppercase()
                        KeyboardUtils.hideKeyboard(viewDataBinding.autoTxtJobDesignation)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun setUpCompaniesListAutoComplete(companiesList: List<String>) {
        val companies = ArrayList<String>()
        companies.addAll(companiesList)

        val adapter = BottomNoteAdapter(
            requireContext(),
            R.layout.auto_suggest_item,
            companies,
            "company name"
        )

        viewDataBinding.autoTxtCompanyName.apply {
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val selectedValue =
                        parent.adapter.getItem(position) as String
                    if (!TextUtils.isEmpty(selectedValue)) {
                        // Same as for designations: the tag keeps the uppercased company name and
                        // the keyboard is hidden after a pick.
                        tag = selectedValue.uppercase()
                        KeyboardUtils.hideKeyboard(viewDataBinding.autoTxtCompanyName)

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Only the tint changes; the button stays clickable, and the click listener checks the
     * validator before it submits.
     */
    private fun setButtonState(button: Button, state: Boolean) {
        button.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (state) R.color.mt_accent else R.color.button_disabled
                )
            )
    }
}
