/*
 * Shows an eligibility form (name, date of birth, gender, PAN, pin code, employment type and
 * income) and keeps it in step with the activity-scoped QualificationViewModel. Stored form data
 * arrives through eligibilityUiData into displayFormData, which fills the views and then builds
 * the field validator and form-state listener. The validator's formStateButton flow then enables
 * or disables the submit button and forwards progress to the view model. Submitting validates the
 * fields read back by getDataFromView and sends a SubmitEligibilityDetails event; uiState
 * emissions swap the button for a spinner or back. Until displayFormData has run, the lateinit
 * helpers are unset, so the click handlers check isInitialized first.
 */
package com.belleria.qualification.eligibility

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.belleria.models.qualification.PreferredLineType
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.models.state.ui.EmploymentType
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.analytics.EligibilityFormInteractor
import com.belleria.qualification.common.FormFieldState
import com.belleria.qualification.databinding.LayoutEligibilityFragmentBinding
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.supplements.helper.DateFormatter
import com.belleria.uicomponent.helper.KeyboardUtils
import com.belleria.uicomponent.utils.DateUtils
import com.belleria.uicomponent.utils.RadioUtils
import com.belleria.uicomponent.widget.datepicker.DatePickerDialogFragment
import com.belleria.validator.eligibility.EligibilityFieldValidator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EligibilityCheckFragment : Hilt_EligibilityCheckFragment() {

    internal val qualificationViewModel: QualificationViewModel by activityViewModels()
    /**
     * Defaults to the CASH_LINE name, can be replaced by the "EXTRA_LINE_TYPE" argument in
     * onCreate, and is copied into every model built by getDataFromView.
     */
    private var lineType: String = PreferredLineType.CASH_LINE.name
    /**
     * Set only in initiateValidatorWith, together with uiValidatorOnFields, so listeners must
     * check isInitialized before using it.
     */
    private lateinit var formEligibilityFormStateListener: EligibilityFormStateListener
    internal lateinit var viewDataBinding: LayoutEligibilityFragmentBinding
    private lateinit var uiValidatorOnFields: EligibilityValidatorOnFields
    /**
     * Holds the active formStateButton collection so a new validator can cancel the old collector
     * before starting its own.
     */
    private var validationFieldsJob: Job? = null

    @Inject
    lateinit var analytics: EligibilityFormInteractor

    companion object {
        val TAG: String = EligibilityCheckFragment::class.java.simpleName
        fun newInstance() = EligibilityCheckFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackEligibilityFormView()
        arguments?.let {
            // Bundle.getString with a default returns the CASH_LINE name when the key is absent.
            lineType = it.getString("EXTRA_LINE_TYPE", PreferredLineType.CASH_LINE.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_eligibility_fragment, container, false)
        viewDataBinding = LayoutEligibilityFragmentBinding.bind(view)
        // Lets data-binding expressions observe LiveData only while the fragment's view exists.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setInitialData enables the button first; once a validator exists, its form state can
        // disable it again.
        initObservers()
        setClickListeners()
        setInitialData()
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector only runs while the view is at least started and is cancelled when the
            // view is destroyed.
            whenStarted {
                qualificationViewModel.uiState.collect {
                    // After submission the button is hidden and the progress spinner shown; a
                    // later HandleServerValidationError reverses this so the user can retry.
                    if (it.uiState == QualUiState.ShowEligibilitySubmittedState) {
                        viewDataBinding.btnCheckEligibility.visibility = View.GONE
                        viewDataBinding.progressCheckingEligibility.visibility = View.VISIBLE
                    } else if (it.uiState == QualUiState.RefreshEligibilityAfterCurring) {
                        qualificationViewModel.fetchEligibilityCheckDetails()
                    }
                    if (it.uiState is QualUiState.HandleServerValidationError) {
                        viewDataBinding.progressCheckingEligibility.visibility = View.GONE
                        viewDataBinding.btnCheckEligibility.visibility = View.VISIBLE
                    }
                }
            }
        }
        // A null employment type is ignored; otherwise the matching radio is checked and the
        // income field relabelled.
        qualificationViewModel.employmentType.observe(viewLifecycleOwner) { employmentType ->
            when (employmentType) {
                EmploymentType.SALARIED -> {
                    // Checking the radio also fires the checked-change listener, which passes the
                    // button's tag to the validator once it exists.
                    viewDataBinding.salariedRadioBtn.isChecked = true
                    initSalaryForm(EmploymentType.SALARIED.name)
                }

                EmploymentType.SELF_EMPLOYED -> {
                    viewDataBinding.selfEmployedRadioBtn.isChecked = true
                    initSalaryForm(EmploymentType.SELF_EMPLOYED.name)
                }
                null -> {}
            }
        }
    }

    private fun setInitialData() {
        viewDataBinding.apply {
            btnCheckEligibility.isEnabled = true
            panNumberForm.setEntryInfo(getString(R.string.pan_eligibility))
            // TYPE_NULL stops the soft keyboard for the date field, so the date comes only from
            // the picker.
            dobEditText.inputType = (InputType.TYPE_NULL)
            employmentTypeForm.setEntryInfo(getString(R.string.employee_type_instruction))
        }
    }

    private fun setClickListeners() {
        viewDataBinding.apply {
            root.setOnClickListener {
                KeyboardUtils.hideKeyboard(it)
            }
            eligibilityForm.setOnClickListener {
                KeyboardUtils.hideKeyboard(it)
            }
            eligibilityForm.setOnClickListener {
                if (!::formEligibilityFormStateListener.isInitialized) return@setOnClickListener
                formEligibilityFormStateListener.clearFocusAndHideKeyBoard()
            }

            dobEditText.setOnClickListener {
                if (!::formEligibilityFormStateListener.isInitialized) return@setOnClickListener
                formEligibilityFormStateListener.clearFocusAndHideKeyBoard()
                formEligibilityFormStateListener.setFormState(
                    dobFieldIcon,
                    dobView,
                    FormFieldState.IconState.Focused,
                )
                // The tag holds the last picked or loaded date; when it is null the picker opens
                // with no preset calendar.
                val dobValue = viewDataBinding.dobEditText.tag?.toString()
                var calender: Calendar? = null
                if (dobValue != null) {
                    val year = DateUtils.parser.getYear(dobValue)
                    // Converts the parsed month to Calendar's zero-based month, so a parsed 3
                    // becomes 2.
                    val month = DateUtils.parser.getMonth(dobValue) - 1
                    val dayOfMonth = DateUtils.parser.getDay(dobValue)
                    calender = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                }

                // A picked date is handled by onDatePickListener; the listener lambda resets the
                // date field icon to Normal.
                DatePickerHelper.showDatePickerDialogV2(
                    context = requireContext(),
                    calendar = calender,
                    fragmentManager = parentFragmentManager,
                    onDatePickListener = onDatePickListener,
                    listener = {
                        formEligibilityFormStateListener.setFormState(
                            dobFieldIcon,
                            dobView,
                            FormFieldState.IconState.Normal,
                        )
                    },
                )

            }

            employmentTypeRadioGroup.setOnClickListener { qualificationViewModel.confirmEmploymentType() }
            // Stores the chosen button's tag, not its label, in the validator, and leaves only the
            // checked button clickable.
            employmentTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.salaried_radio_btn -> {
                        if (::uiValidatorOnFields.isInitialized) uiValidatorOnFields.setEmploymentValue(salariedRadioBtn.tag.toString())
                        salariedRadioBtn.isClickable = true
                        selfEmployedRadioBtn.isClickable = false
                    }

                    R.id.self_employed_radio_btn -> {
                        if (::uiValidatorOnFields.isInitialized) uiValidatorOnFields.setEmploymentValue(selfEmployedRadioBtn.tag.toString())
                        selfEmployedRadioBtn.isClickable = true
                        salariedRadioBtn.isClickable = false
                    }
                }
            }
            btnCheckEligibility.setOnClickListener {
                // Before form data has loaded there is no validator, so a tap does nothing and is
                // not tracked.
                if (!::uiValidatorOnFields.isInitialized) return@setOnClickListener
                analytics.trackEligibilityFormSubmit()
                // A null result neither logs nor submits; false logs only. On true the views are
                // read a second time to build the submitted model.
                val areAllFieldsValid = uiValidatorOnFields.checkIfAllFieldsAreValid(getDataFromView())
                areAllFieldsValid?.let {
                    Timber.i("eligibility submit allFieldsValid ->:$it")
                    if (it) {
                        qualificationViewModel.setEvent(QualificationContract.Event.SubmitEligibilityDetails(getDataFromView()))
                    }
                }
            }
        }
    }

    /**
     * The formatted date becomes both text and tag, so the next picker opening starts at it. Both
     * lateinit helpers already exist here because the picker only opens after the isInitialized
     * check on the date field.
     */
    private val onDatePickListener =
        DatePickerDialogFragment.DateDecidedCallback { year, month, day ->
            val dateM: String = DateFormatter.getFormattedDate(year, month - 1, day)
            with(viewDataBinding.dobEditText) {
                tag = dateM
                text = dateM
            }
            uiValidatorOnFields.setDOBValue(dateM)
            formEligibilityFormStateListener.setFormState(viewDataBinding.dobFieldIcon, viewDataBinding.dobView, FormFieldState.IconState.Normal)
            viewDataBinding.dobForm.hideErrorText()
        }

    private fun subscribeToValidationFields() {
        // Cancelling first keeps only the newest validator driving the button and progress data.
        validationFieldsJob?.cancel()
        validationFieldsJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiValidatorOnFields.formStateButton.collect {
                // Each form state emission both sets the button's enabled state and is posted to
                // the view model as progress.
                val areAllFieldsValid = it.allFieldsAreValid()
                Timber.i("Eligibility save button enable:$areAllFieldsValid")
                viewDataBinding.btnCheckEligibility.isEnabled = areAllFieldsValid
                qualificationViewModel.postEligibilityProgressData(it)
            }
        }
    }

    private fun initSalaryForm(employmentType: String) {
        // Any other string leaves the salary field's label, hint and visibility as they were.
        if (employmentType == EmploymentType.SALARIED.name) {
            viewDataBinding.salaryForm.apply {
                setLabelText(R.string.take_home_Salary)
                setEntryInfo(getString(R.string.salaried_form_tag))
                visibility = View.VISIBLE
            }
        } else if (employmentType == EmploymentType.SELF_EMPLOYED.name) {
            viewDataBinding.salaryForm.apply {
                setLabelText(R.string.monthly_income)
                setEntryInfo(getString(R.string.self_employed_form_tag))
                visibility = View.VISIBLE
            }
        }
    }

    private val dateCancelListener = DialogInterface.OnCancelListener {
        viewDataBinding.apply {
            dobView.isSelected = false
            dobFieldIcon.isSelected = false
        }
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        v.clearFocus()
        KeyboardUtils.hideKeyboard(v)
        true
    }

    override fun subscribeForFormData() {
        // Collected for the whole view lifecycle, without the started check used for uiState; null
        // emissions are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            qualificationViewModel.eligibilityUiData.collect {
                it?.let(::displayFormData)
            }
        }
    }

    override fun fetchFormData() {
        qualificationViewModel.fetchEligibilityCheckDetails()
    }

    /**
     * Each non-null model refills every field and then builds a fresh validator, restarting the
     * form-state collection.
     */
    override fun displayFormData(employmentData: EligibilityUiModel?) {
        employmentData?.let {
            viewDataBinding.fullNameEditText.setText(employmentData.fullName)
            with(viewDataBinding.dobEditText) {
                text = employmentData.dob
                // A blank date is stored as a null tag so the picker opens without a preset date.
                tag = employmentData.dob.ifBlank { null }
            }
            RadioUtils.selector.checkMatchingRadio(employmentData.gender, viewDataBinding.genderRadioGroup)
            viewDataBinding.panEditText.setText(employmentData.panNumber)
            // The literal text "null" is shown as an empty pin code.
            val pincodeValue = if (employmentData.pinCode == "null") "" else employmentData.pinCode
            viewDataBinding.pinCodeEditText.setText(pincodeValue)

            // Zero income shows an empty field, matching getDataFromView, which reads empty text
            // back as 0.
            val salaryValue = if (employmentData.income != 0) employmentData.income.toString() else ""
            viewDataBinding.salaryEditText.setText(salaryValue)

            bindEmploymentTypeData(employmentData.employmentType)

            initiateValidatorWith(employmentData)
        }
    }

    private fun initiateValidatorWith(employmentData: EligibilityUiModel) {
        val fieldValidator = EligibilityFieldValidator()
        // The state listener is created first because the validator takes it as a constructor
        // argument.
        formEligibilityFormStateListener = EligibilityFormStateListener(requireContext(), viewDataBinding)
        uiValidatorOnFields =
            EligibilityValidatorOnFields(
                requireContext(),
                formEligibilityFormStateListener,
                viewLifecycleOwner,
                viewDataBinding,
                employmentData,
                fieldValidator,
            )
        subscribeToValidationFields()
    }

    private fun bindEmploymentTypeData(employmentType: String) {
        RadioUtils.selector.checkMatchingRadio(employmentType, viewDataBinding.employmentTypeRadioGroup)
        initSalaryForm(employmentType)
    }

    override fun getDataFromView(): EligibilityUiModel {
        // An unchecked group gives an empty string; otherwise the value is the checked button's
        // tag.
        val employmentTypeRadioButtonId = viewDataBinding.employmentTypeRadioGroup.checkedRadioButtonId
        val employmentType =
            when (employmentTypeRadioButtonId) {
                R.id.salaried_radio_btn -> {
                    viewDataBinding.salariedRadioBtn.tag.toString()
                }

                R.id.self_employed_radio_btn -> {
                    viewDataBinding.selfEmployedRadioBtn.tag.toString()
                }

                else -> ""
            }
        val genderRadioButtonId = viewDataBinding.genderRadioGroup.checkedRadioButtonId
        val gender =
            when (genderRadioButtonId) {
                R.id.male_radio_btn -> {
                    viewDataBinding.maleRadioBtn.tag.toString()
                }

                R.id.female_radio_btn -> {
                    viewDataBinding.femaleRadioBtn.tag.toString()
                }

                else -> ""
            }
        val salaryValue = viewDataBinding.salaryEditText.text.toString()
        // Empty text maps to income 0; any other text is parsed with toInt.
        val income = if (salaryValue.isNotEmpty()) salaryValue.toInt() else 0
        val fullName = viewDataBinding.fullNameEditText.text.toString()
        val dob = viewDataBinding.dobEditText.text.toString()
        val panNumber = viewDataBinding.panEditText.text.toString()
        val pinCode = viewDataBinding.pinCodeEditText.text.toString()
        // lineType is added last, so the model carries the line type passed in arguments rather
        // than any value read from the views.
        return EligibilityUiModel(fullName, dob, gender, panNumber, pinCode, employmentType, income, lineType)
    }

    override fun saveFormData(employmentData: EligibilityUiModel) {
        // Hands the given model to the view model; nothing here reads the views.
        qualificationViewModel.saveEligibilityCheckFormUiModel(employmentData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
