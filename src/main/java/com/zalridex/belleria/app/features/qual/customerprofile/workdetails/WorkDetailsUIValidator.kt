/*
 * Validates the work-details form of a customer profile screen by mirroring each input into a
 * StateFlow and keeping per-field validity in one aggregate WorkDetailsDataState. Text watchers
 * and the radio and checkbox listeners push raw values into the private flows. Coroutines tied to
 * the view lifecycle debounce those flows, drop repeats and call the matching check method. Each
 * check asks EmploymentValidator for violations, writes that field's flag into the aggregate, and
 * shows or clears the field's error only when asked to. isDataValid forces every check with errors
 * shown and returns the aggregate's verdict.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.EmploymentValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentWorkDetailsBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * All wiring happens in init, so the binding's views must already exist when this is constructed.
 * A null workDetailsUiModel leaves every field flow at "" or false, and officeAddressRequired
 * decides whether work address violations count at all.
 */
class WorkDetailsUIValidator(
    private val context: Context,
    private val formFieldState: WorkDetailsFormState,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewDataBinding: FragmentWorkDetailsBinding,
    private val workDetailsUiModel: WorkDetailsUIModel?,
    private val dataValidator: EmploymentValidator,
    private val officeAddressRequired: Boolean,
) {

    /**
     * Each check replaces only its own flag through copy, so the flags of the other fields keep
     * their last computed values.
     */
    private val _workDetailsDataState = MutableStateFlow(WorkDetailsDataState())
    val workDetailsDataState: StateFlow<WorkDetailsDataState>
        get() = _workDetailsDataState

    private val _companyName = MutableStateFlow("")
    val companyName: StateFlow<String>
        get() = _companyName

    private val _jobDesignation = MutableStateFlow("")
    val jobDesignation: StateFlow<String>
        get() = _jobDesignation

    private val _workAddress = MutableStateFlow("")
    val workAddress: StateFlow<String>
        get() = _workAddress

    private val _salaryMode = MutableStateFlow("")
    val salaryMode: StateFlow<String>
        get() = _salaryMode

    private val _eSignTermsConsent = MutableStateFlow(false)
    val eSignTermsConsent: StateFlow<Boolean>
        get() = _eSignTermsConsent

    /**
     * While false, checks from the observers and from focus loss update validity silently with no
     * error UI. isDataValid passes true regardless of this flag.
     */
    internal var liveValidationsEnabled = false

    /**
     * Seeding runs before the observers are launched, so the prefilled values are the first ones
     * the debounced collectors validate once the view reaches STARTED.
     */
    init {
        workDetailsUiModel?.let { initWorkDetailsFieldValidator(it) }
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }

    private fun addFocusListeners() {
        viewDataBinding.autoTxtCompanyName.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // The focused view is recorded in the shared form state, and the field's error is
                // hidden while the user edits it.
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldCompanyName.hideErrorText()
            } else {
                // On blur the check reads the flow's current value directly, so it does not wait
                // for the 300 ms debounce. It runs only when consumeToggle on the field layout
                // returns true.
                if (viewDataBinding.formFieldCompanyName.consumeToggle()) {
                    checkCompanyNameValidity(this.companyName.value, liveValidationsEnabled)
                }
            }
        }
        viewDataBinding.autoTxtJobDesignation.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldJobDesignation.hideErrorText()
            } else {
                if (viewDataBinding.formFieldJobDesignation.consumeToggle()) {
                    checkJobDesignationValidity(this.jobDesignation.value, liveValidationsEnabled)
                }
            }
        }
    }

    internal fun checkCompanyNameValidity(value: String, showError: Boolean) {
        val errors = dataValidator.validateCompanyName(value.trim())
        // Only violations under PROP_COMPANY_NAME decide validity, and any other keys in errors
        // are ignored. The value is trimmed first, so "   " is judged as "".
        val valid = !errors.hasViolationFor("PROP_COMPANY_NAME")
        updateCompanyNameState(valid)

        // The aggregate is already updated at this point, so silent checks still change overall
        // validity.
        if (!showError) return
        if (!valid) {
            setError("PROP_COMPANY_NAME", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldCompanyName)
        }
    }

    /**
     * Consent is not passed to dataValidator: the checkbox value itself becomes the
     * eSignTermsAccepted flag. A toast is the only feedback, shown for false only when showError
     * is true.
     */
    internal fun checkESignTermsConsent(value: Boolean, showError: Boolean) {
        updateESignConsentState(value)
        if (!showError) return
        if (!value) {
            Toast.makeText(context, context.getString(R.string.esign_tnc_not_accepted_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    internal fun checkJobDesignationValidity(value: String, showError: Boolean) {
        val errors = dataValidator.validateJobDesignation(value.trim())
        val valid = !errors.hasViolationFor("PROP_JOB_DESIGNATION")
        updateJobDesignationState(valid)

        if (!showError) return
        if (!valid) {
            setError("PROP_JOB_DESIGNATION", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldJobDesignation)
        }
    }

    internal fun checkSalaryModeValidity(value: String, showError: Boolean) {
        val errors = dataValidator.validateSalaryMode(value.trim())
        val valid = !errors.hasViolationFor("PROP_SALARY_MODE")
        updateSalaryModeState(valid)

        if (!showError) return
        if (!valid) {
            setError("PROP_SALARY_MODE", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldSalaryMode)
        }
    }

    internal fun checkWorkAddressValidity(value: String, showError: Boolean) {
        val errors = dataValidator.validateWorkAddress(value.trim())
        // the address only counts as invalid when an office address is required
        val valid = !errors.hasViolationFor("PROP_WORK_ADDRESS") || !officeAddressRequired
        updateWorkAddressState(valid)

        if (!showError) return
        if (!valid) {
            setError("PROP_WORK_ADDRESS", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldOfficeAddress)
        }
    }

    private fun clearErrorToView(viewGroupLayout: FormItemViewGroupLayout) {
        viewGroupLayout.clearError()
    }

    private fun initObservers() {
        // launchWhenStarted pauses collection while the view is below STARTED. Typing "A", "Ac"
        // and "Acm" within 300 ms checks only "Acm". If the field goes from "A" to "Ab" and back
        // to "A" inside the window after "A" was already checked, distinctUntilChanged drops the
        // repeated "A".
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            companyName
                .debounce(300)
                .distinctUntilChanged()
                .collect { checkCompanyNameValidity(it, liveValidationsEnabled) }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            jobDesignation
                .debounce(300)
                .distinctUntilChanged()
                .collect { checkJobDesignationValidity(it, liveValidationsEnabled) }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            workAddress
                .debounce(300)
                .distinctUntilChanged()
                .collect { checkWorkAddressValidity(it, liveValidationsEnabled) }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            salaryMode
                .debounce(300)
                .distinctUntilChanged()
                .collect { checkSalaryModeValidity(it, liveValidationsEnabled) }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            // Consent changes are not debounced and are collected with showError false, so ticking
            // or unticking the box never raises the toast. Only isDataValid does that.
            eSignTermsConsent.collect { checkESignTermsConsent(it, false) }
        }
    }

    private fun initValidationListeners() {

        viewDataBinding.autoTxtCompanyName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The flow holds the raw text. Trimming happens later, inside the check
                    // methods.
                    _companyName.value = s.toString()
                }
            },
        )

        viewDataBinding.autoTxtJobDesignation.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    _jobDesignation.value = s.toString()
                }
            },
        )

        viewDataBinding.txtOfficeAddress.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    _workAddress.value = s.toString()
                }
            },
        )

        // Clearing focus here means a text field's focus listener can run its blur check before
        // the salary mode value changes. The stored value is the selected button's tag string.
        viewDataBinding.rgSalaryMode.setOnCheckedChangeListener { _, checkedId ->
            formFieldState.clearFocusAndHideKeyboard()
            viewDataBinding.formFieldSalaryMode.hideErrorText()
            // Any checked id that is not one of the three buttons, such as a cleared group, maps
            // to "", which validateSalaryMode then judges.
            _salaryMode.value = when (checkedId) {
                R.id.rb_salary_mode_cash -> viewDataBinding.rbSalaryModeCash.tag.toString()
                R.id.rb_salary_mode_cheque -> viewDataBinding.rbSalaryModeCheque.tag.toString()
                R.id.rb_salary_mode_bank_transfer -> viewDataBinding.rbSalaryModeBankTransfer.tag.toString()
                else -> ""
            }
        }

        // The consent flow is the single source for the flag. The collector in initObservers turns
        // each change into an aggregate update.
        viewDataBinding.esignTncCheckbox.setOnCheckedChangeListener { _, isChecked ->
            formFieldState.clearFocusAndHideKeyboard()
            _eSignTermsConsent.value = isChecked
        }
    }

    private fun initWorkDetailsFieldValidator(workDetails: WorkDetailsUIModel) {
        _companyName.value = workDetails.companyName
        _jobDesignation.value = workDetails.jobDesignation
        // A missing work address becomes "", so it is validated as an empty value rather than
        // skipped.
        _workAddress.value = workDetails.workAddress?.getCompleteAddress() ?: ""
        _salaryMode.value = workDetails.salaryMode
        _eSignTermsConsent.value = workDetails.eSignTermsAccepted
    }

    private fun setError(fieldKey: String, errors: ValidationErrors2) {
        // Keys other than the four listed are ignored and leave every view unchanged.
        when (fieldKey) {
            "PROP_COMPANY_NAME" -> {
                setErrorToView(viewDataBinding.formFieldCompanyName, fieldKey, errors)
            }

            "PROP_JOB_DESIGNATION" -> {
                setErrorToView(viewDataBinding.formFieldJobDesignation, fieldKey, errors)
            }

            "PROP_WORK_ADDRESS" -> {
                setErrorToView(viewDataBinding.formFieldOfficeAddress, fieldKey, errors)
            }

            "PROP_SALARY_MODE" -> {
                setErrorToView(viewDataBinding.formFieldSalaryMode, fieldKey, errors)
            }
        }
    }

    private fun setErrorToView(viewGroupLayout: FormItemViewGroupLayout, fieldKey: String, errors: ValidationErrors2) {
        // Only the violations for this field's key are turned into error text, so messages meant
        // for other fields never appear on this layout.
        val violations = errors.getViolationsFor(fieldKey)
        viewGroupLayout.setErrorText(ValidationErrors2.toErrorText(context, violations))
    }

    private fun updateCompanyNameState(valid: Boolean) {
        val state = _workDetailsDataState.value
        _workDetailsDataState.value = state.copy(companyNameValid = valid)
    }

    private fun updateESignConsentState(eSignTermsConsent: Boolean) {
        val state = _workDetailsDataState.value
        _workDetailsDataState.value = state.copy(eSignTermsAccepted = eSignTermsConsent)
    }

    private fun updateJobDesignationState(valid: Boolean) {
        val state = _workDetailsDataState.value
        _workDetailsDataState.value = state.copy(jobDesignationValid = valid)
    }

    private fun updateSalaryModeState(valid: Boolean) {
        val state = _workDetailsDataState.value
        _workDetailsDataState.value = state.copy(salaryModeValid = valid)
    }

    private fun updateWorkAddressState(valid: Boolean) {
        val state = _workDetailsDataState.value
        _workDetailsDataState.value = state.copy(workAddressValid = valid)
    }

    /**
     * All five checks run synchronously with showError true, so every invalid field shows its
     * error and the consent toast may appear. The aggregate is fully refreshed before it is read,
     * independent of any pending debounced emissions.
     */
    fun isDataValid(): Boolean {
        checkCompanyNameValidity(companyName.value, true)
        checkJobDesignationValidity(jobDesignation.value, true)
        checkWorkAddressValidity(workAddress.value, true)
        checkSalaryModeValidity(salaryMode.value, true)
        checkESignTermsConsent(eSignTermsConsent.value, true)
        return workDetailsDataState.value.isDataValid()
    }
}
