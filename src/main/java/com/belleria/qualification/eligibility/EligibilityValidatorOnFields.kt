/*
 * Checks an eligibility form's seven fields as the user edits them, and keeps a combined validity
 * state for the form's button. Text watchers and the gender radio group push raw values into
 * per-field MutableStateFlows. Date of birth and employment type arrive only through setters.
 * Coroutines in the view lifecycle scope collect each flow and run that field's check. Each check
 * asks EligibilityFieldValidator for violations, writes one flag into EligibilityFormState, and
 * then shows or clears the error on the matching form item. checkIfAllFieldsAreValid reloads every
 * value from a model and recomputes the flags without touching the views.
 */
package com.belleria.qualification.eligibility

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.qualification.R
import com.belleria.qualification.common.FormFieldState
import com.belleria.qualification.databinding.LayoutEligibilityFragmentBinding
import com.belleria.qualification.domain.validation.EligibilityFormState
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.eligibility.EligibilityFieldValidator
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import timber.log.Timber

/**
 * Construct this only after the binding is inflated, because init attaches listeners to binding
 * views and launches collectors on viewLifeCycleOwner right away. The OptIn is needed because
 * debounce is a FlowPreview API.
 */
@OptIn(FlowPreview::class)
class EligibilityValidatorOnFields(
    private val context: Context,
    private val eligibilityFormStateListener: EligibilityFormStateListener,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val binding: LayoutEligibilityFragmentBinding,
    uiModel: EligibilityUiModel?,
    private val formDataValidation: EligibilityFieldValidator
) {
    /**
     * Holds one validity flag per field. Each update function replaces it with a copy that changes
     * only its own flag, so the flags of the other fields are kept.
     */
    private val _formButtonState = MutableStateFlow(
        EligibilityFormState()
    )
    /**
     * Read synchronously by checkIfAllFieldsAreValid and open to callers that observe the button
     * state.
     */
    val formStateButton: StateFlow<EligibilityFormState> = _formButtonState
    /**
     * Every field flow starts as an empty string. If a model is given, init overwrites these
     * before any collector subscribes, so the collectors' first value is the model's value.
     */
    private val _fullName = MutableStateFlow("")
    val fullName: StateFlow<String> = _fullName
    private val _dob = MutableStateFlow("")
    private val dataOfBirth: StateFlow<String> = _dob
    private val _gender = MutableStateFlow("")
    private val gender: StateFlow<String> = _gender

    private val _pan = MutableStateFlow("")
    val pan: StateFlow<String> = _pan

    private val _pincode = MutableStateFlow("")
    private val pinCode: StateFlow<String> = _pincode

    private val _employmentType = MutableStateFlow("")
    private val employmentType: StateFlow<String> = _employmentType

    private val _salary = MutableStateFlow("")
    private val salary: StateFlow<String> = _salary

    private var formValidationErrors: ValidationErrors2 = ValidationErrors2()
    fun getValidationErrors() = formValidationErrors

    private val _validationErrors = MutableLiveData<ValidationErrors2>()

   /**
    * The order matters. Values are loaded first so the flows already hold the model data, then
    * listeners are attached, then collectors are launched. The final state-only pass sets every
    * flag from the current values, so a pre-filled form gets a correct button state without
    * showing errors.
    */
   init {
        uiModel?.apply {
            setValidationFieldValues(this)
        }
        setEmptyValidationErrors()
        initValidationListeners()

        observerFullNameValidation()
        observerDOBValidation()
        observerGenderValidation()
        observerPanCardValidation()
        observerPinCodeValidation()
        observerEmploymentTypeValidation()
        observerSalaryValidation()
        observeFormValidationErrors()

    }

    /**
     * The flags are recomputed synchronously before returning, so the result reflects the model
     * even if no collector has run. The value changes also reach the active collectors later,
     * which can then show or clear errors for the fields that changed.
     */
    fun checkIfAllFieldsAreValid(model: EligibilityUiModel): Boolean? {
        setValidationFieldValues(model)
        checkValidityOfAvailableData()
        return formStateButton.value.allFieldsAreValid()
    }

    /**
     * Date of birth has no text watcher, so the caller must push the picked date here. Its
     * collector has no debounce, so each new value is checked as soon as it is collected.
     */
    fun setDOBValue(dob: String) {
        Timber.d("setDOBValue:$dob")
        _dob.value = dob
    }

    fun setEmploymentValue(employmentValue: String) {
        Timber.d("setEmploymentValue:$employmentValue :old:${_employmentType.value}")
        // The prompt text is dropped only while no employment type is stored. So choosing the
        // prompt before any real choice changes nothing. Once a value exists, the prompt text is
        // stored and then fails validation like any other value.
        if (_employmentType.value.isEmpty() && employmentValue == context.getString(R.string.select_employment_type)) return
        _employmentType.value = employmentValue
    }

    /**
     * Every check follows the same pattern: validate, read violations under one key, store the
     * inverted result as the field's flag, and, unless stateOnly is set, update the view. The key
     * passed to hasViolationFor must match the key setError switches on.
     */
    internal fun checkIfDOBIsValid(
        dOB: String, stateOnly: Boolean
    ) {
        // The value is trimmed before validation, so surrounding spaces never cause a date error.
        // Gender, pin code and salary are validated untrimmed, while name and PAN are also
        // trimmed.
        formDataValidation.validateDob(dOB.trim()).let { error ->
            val isError = error.hasViolationFor("DOB")
            updateDOBState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("DOB", error)
            } else {
                clearErrorToView(binding.dobForm)
            }
        }
    }

    internal fun checkIfEmploymentIsValid(
        employmentType: String, stateOnly: Boolean
    ) {
        formDataValidation.validateEmploymentType(employmentType).let { error ->
            Timber.d("employment:$employmentType<- Error :$error")
            val isError = error.hasViolationFor("EMPLOYMENT_TYPE")
            updateEmploymentTypeState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("EMPLOYMENT_TYPE", error)
            } else {
                clearErrorToView(binding.employmentTypeForm)
                // Clearing the error also removes the guidance text, so the instruction is set
                // again.
                binding.employmentTypeForm.setEntryInfo(context.getString(R.string.employee_type_instruction))
            }
        }
    }

    internal fun checkIfFullNameIsValid(
        fullName: String, stateOnly: Boolean
    ) {
        formDataValidation.validateFullName(fullName.trim()).let { error ->
            val isError = error.hasViolationFor("NAME")
            updateFullNameState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("NAME", error)
            } else {
                // Resets the icon from Error back to Focused or Normal, depending on whether the
                // edit text currently has focus.
                eligibilityFormStateListener.setFormState(binding.nameIcon, binding.fullNameView, if (binding.fullNameEditText.isFocused) FormFieldState.IconState.Focused else FormFieldState.IconState.Normal)
                clearErrorToView(binding.fullNameForm)
            }
        }
    }

    internal fun checkIfGenderIsValid(
        gender: String, stateOnly: Boolean
    ) {
        formDataValidation.validateGender(gender).let { error ->
            val isError = error.hasViolationFor("GENDER")
            updateGenderState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("GENDER", error)
            } else {
                clearErrorToView(binding.genderForm)
            }
        }
    }

    internal fun checkIfPanCardIsValid(
        panNumber: String, stateOnly: Boolean
    ) {
        // Trimmed, so a PAN typed with a trailing space is checked without it.
        formDataValidation.validatePanNumber(panNumber.trim()).let { error ->
            val isError = error.hasViolationFor("PAN_NUMBER")
            updatePanState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("PAN_NUMBER", error)
            } else {
                eligibilityFormStateListener.setFormState(binding.formPanIcon, binding.panNumberView, if (binding.panEditText.isFocused) FormFieldState.IconState.Focused else FormFieldState.IconState.Normal)
                clearErrorToView(binding.panNumberForm)
                // The PAN guidance text is restored after the error is cleared.
                binding.panNumberForm.setEntryInfo(context.getString(R.string.pan_eligibility))
            }
        }
    }

    /**
     * The pin code is validated exactly as typed, with no trimming.
     */
    internal fun checkIfPinCodeIsValid(pinCode: String, stateOnly: Boolean) {
        formDataValidation.validatePincode(pinCode).let { error ->
            Timber.d("pinCode:$pinCode<- Error :$error")
            val isError = error.hasViolationFor("PINCODE")
            updatePinCodeState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("PINCODE", error)
            } else {
                eligibilityFormStateListener.setFormState(binding.locationIcon, binding.pinCodeView, if (binding.pinCodeEditText.isFocused) FormFieldState.IconState.Focused else FormFieldState.IconState.Normal)
                clearErrorToView(binding.pinCodeForm)
            }
        }
    }

    internal fun checkIfSalaryIsValid(
        salary: String, stateOnly: Boolean
    ) {
        formDataValidation.validateIncome(salary).let { error ->
            Timber.d("salary:$salary<- Error :$error")
            val isError = error.hasViolationFor("MONTHLY_INCOME")
            updateSalaryState(!isError)
            if (stateOnly) {
                return
            }
            if (isError) {
                setError("MONTHLY_INCOME", error)
            } else {
                eligibilityFormStateListener.setFormState(binding.salaryIcon, binding.salaryView, if (binding.salaryEditText.isFocused) FormFieldState.IconState.Focused else FormFieldState.IconState.Normal)
                clearErrorToView(binding.salaryForm)
                // The salary hint depends on the stored employment type, compared with the radio
                // buttons' tag strings. If it matches neither tag, for example while it is still
                // empty, the hint is left as it was.
                if (employmentType.value == binding.salariedRadioBtn.tag.toString()) {
                    binding.salaryForm.setEntryInfo(context.getString(R.string.salaried_form_tag))
                }
                else if(employmentType.value == binding.selfEmployedRadioBtn.tag.toString()){
                    binding.salaryForm.setEntryInfo(context.getString(R.string.self_employed_form_tag))
                }
            }
        }
    }

    // Updates only the form state from the current values, without showing field errors
    private fun checkValidityOfAvailableData() {
        // Each call writes only its own flag, so the order of these seven calls does not change
        // the result.
        checkIfFullNameIsValid(fullName.value, true)
        checkIfDOBIsValid(dataOfBirth.value, true)
        checkIfGenderIsValid(gender.value, true)
        checkIfPanCardIsValid(pan.value, true)
        checkIfPinCodeIsValid(pinCode.value, true)
        checkIfEmploymentIsValid(employmentType.value, true)
        checkIfSalaryIsValid(salary.value, true)
    }

    private fun clearErrorToView(layout: FormItemViewGroupLayout) {
        layout.clearError()
    }

    /**
     * Only afterTextChanged does any work. It stores the whole current text, and the debounced
     * collectors decide when to validate it.
     */
    private fun initValidationListeners() {
        binding.fullNameEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                _fullName.value = editable.toString()
            }
        })

        binding.panEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                _pan.value = editable.toString()
            }
        })
        binding.pinCodeEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                _pincode.value = editable.toString()
            }
        })

        binding.salaryEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                _salary.value = editable.toString()
            }
        })

        // Picking a gender first clears focus and hides the keyboard, then hides any old gender
        // error. The stored value is the chosen button's tag. Any other id, such as the one a
        // cleared group reports, stores an empty string, which the gender check then sees.
        binding.genderRadioGroup.setOnCheckedChangeListener { _, p1 ->
            eligibilityFormStateListener.clearFocusAndHideKeyBoard()
            binding.genderForm.hideErrorText()
            _gender.value = when (p1) {
                R.id.male_radio_btn -> {
                    binding.maleRadioBtn.tag.toString()
                }
                R.id.female_radio_btn -> {
                    binding.femaleRadioBtn.tag.toString()
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * Despite its name, this only runs a single state-only pass over the current values and
     * observes nothing.
     */
    private fun observeFormValidationErrors() {
        Timber.d("observeFormValidationErrors")
        checkValidityOfAvailableData()
    }

    // The observers skip the current value of each flow; it is checked once in init
    private fun observerDOBValidation() {
        // launchWhenResumed pauses collection while the view lifecycle is below resumed. drop(1)
        // skips the value the StateFlow replays on subscription, since that value was already
        // checked in init.
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            dataOfBirth.drop(1).collect {
                checkIfDOBIsValid(
                    it, false
                )
            }
        }
    }

    private fun observerEmploymentTypeValidation() {
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            employmentType.drop(1).collect {
                checkIfEmploymentIsValid(
                    it, false
                )
            }
        }
    }

    private fun observerFullNameValidation() {
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            // Typing "R", "Ra" and "Ravi" within 300 ms gives one check, for "Ravi".
            // distinctUntilChanged skips a debounced value equal to the previous one. drop(1)
            // discards the first value that survives the debounce.
            fullName.debounce(300L).distinctUntilChanged().drop(1).collect {
                checkIfFullNameIsValid(
                    it, false
                )
            }
        }
    }

    private fun observerGenderValidation() {
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            gender.drop(1).collect {
                checkIfGenderIsValid(
                    it, false
                )
            }
        }
    }

    private fun observerPanCardValidation() {
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            // Same debounce, de-duplication and skip as the name collector, applied to the PAN
            // text.
            pan.debounce(300L).distinctUntilChanged().drop(1).collect {
                checkIfPanCardIsValid(
                    it, false
                )
            }
        }
    }

    private fun observerPinCodeValidation() {
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            // Same debounced pipeline for the pin code, so a check runs only after 300 ms without
            // typing.
            pinCode.debounce(300L).distinctUntilChanged().drop(1).collect {
                checkIfPinCodeIsValid(
                    it, false
                )
            }
        }
    }

    private fun observerSalaryValidation() {
        viewLifeCycleOwner.lifecycleScope.launchWhenResumed {
            // Same debounced pipeline for the salary text. The check also reads the current
            // employment type to pick the hint.
            salary.debounce(300L).distinctUntilChanged().drop(1).collect {
                checkIfSalaryIsValid(
                    it, false
                )
            }
        }
    }


    /**
     * Posts an empty error set to the LiveData. postValue delivers it on the main thread later,
     * not immediately.
     */
    private fun setEmptyValidationErrors() {
        val emptyErrors = ValidationErrors2()
        _validationErrors.postValue(emptyErrors)
    }

    /**
     * Text fields and the date field also get the Error icon state. Employment type and gender
     * have no icon here and only get error text. A key not listed here is ignored.
     */
    private fun setError(field: String, validationErrors: ValidationErrors2) {
        when (field) {
            "NAME" -> {
                eligibilityFormStateListener.setFormState(binding.nameIcon, binding.fullNameView, FormFieldState.IconState.Error)
                setErrorToView(
                    binding.fullNameForm,
                    field,
                    validationErrors
                )
            }
            "DOB" -> {
                eligibilityFormStateListener.setFormState(binding.dobFieldIcon, binding.dobView, FormFieldState.IconState.Error)
                setErrorToView(
                    binding.dobForm,
                    field,
                    validationErrors
                )
            }
            "PINCODE" -> {
                eligibilityFormStateListener.setFormState(binding.locationIcon, binding.pinCodeView, FormFieldState.IconState.Error)
                setErrorToView(
                    binding.pinCodeForm,
                    field,
                    validationErrors
                )
            }
            "PAN_NUMBER" -> {
                eligibilityFormStateListener.setFormState(binding.formPanIcon, binding.panNumberView, FormFieldState.IconState.Error)
                setErrorToView(
                    binding.panNumberForm,
                    field,
                    validationErrors
                )
            }
            "MONTHLY_INCOME" -> {
                eligibilityFormStateListener.setFormState(binding.salaryIcon, binding.salaryView, FormFieldState.IconState.Error)
                setErrorToView(
                    binding.salaryForm,
                    field,
                    validationErrors
                )
            }
            "EMPLOYMENT_TYPE" -> {
                setErrorToView(binding.employmentTypeForm, field, validationErrors)
            }
            "GENDER" -> {
                setErrorToView(binding.genderForm, field, validationErrors)
            }
        }
    }

    private fun setErrorToView(
        formItemViewGroupLayout: FormItemViewGroupLayout,
        field: String,
        validationErrors: ValidationErrors2
    ) {
        // The message is built only from the violations stored under this field's key, not from
        // the whole error set.
        val error = ValidationErrors2.getErrorMessage(
            context,
            validationErrors.getViolationsFor(field)
        )
        formItemViewGroupLayout.setErrorText(error)
    }

    /**
     * Copies every model field into its flow. Income is turned into text with toString, so the
     * salary check sees that text exactly as toString produces it.
     */
    private fun setValidationFieldValues(eligibilityUIData: EligibilityUiModel) {
        Timber.d("eligibilityUIData:$eligibilityUIData")
        _fullName.value = eligibilityUIData.fullName
        _dob.value = eligibilityUIData.dob
        _gender.value = eligibilityUIData.gender
        _pan.value = eligibilityUIData.panNumber
        _pincode.value = eligibilityUIData.pinCode
        _employmentType.value = eligibilityUIData.employmentType
        _salary.value = eligibilityUIData.income.toString()

    }

    /**
     * Each update function reads, copies and writes back the whole state. Collectors of
     * formStateButton see a new value only when the copy differs from the current state by
     * equality.
     */
    private fun updateDOBState(isDobValid: Boolean) {
        _formButtonState.value = formStateButton.value.copy(dobValid = isDobValid)
    }

    private fun updateEmploymentTypeState(isEmploymentTypeValid: Boolean) {
        Timber.d("updateEmploymentTypeState:$isEmploymentTypeValid")
        // This changes only the employment flag. The salary hint does not update until the salary
        // check runs again.
        _formButtonState.value =
            formStateButton.value.copy(isEmploymentValid = isEmploymentTypeValid)
    }

    private fun updateFullNameState(isFullNameValid: Boolean) {
        _formButtonState.value = formStateButton.value.copy(fullNameValid = isFullNameValid)
    }

    private fun updateGenderState(isGenderValid: Boolean) {
        _formButtonState.value = formStateButton.value.copy(genderValid = isGenderValid)
    }

    private fun updatePanState(isPanCardValid: Boolean) {
        _formButtonState.value = formStateButton.value.copy(isPanCardValid = isPanCardValid)
    }

    private fun updatePinCodeState(isPinCodeValid: Boolean) {
        Timber.d("updatePinCodeState:$isPinCodeValid")
        // The pin-code flag is written here, even on state-only passes that leave the views
        // unchanged.
        _formButtonState.value = formStateButton.value.copy(isPinCodeValid = isPinCodeValid)
    }

    private fun updateSalaryState(isSalaryValid: Boolean) {
        Timber.d("updateSalaryState:$isSalaryValid")
        // Like the other update functions, this preserves the other six flags.
        _formButtonState.value = formStateButton.value.copy(isSalaryValid = isSalaryValid)
    }

}
