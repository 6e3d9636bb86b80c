/*
 * Validates a five-field work-address form by copying each field's text into its own StateFlow and
 * checking it with AddressValidator2. TextWatchers push raw text into these flows. Debounced
 * collectors then run the per-field check methods, and the focus listeners run the same checks
 * when a field loses focus. Each check first records the field's validity in workAddressDataState
 * and, only when asked to, shows or clears the error on the matching FormItemViewGroupLayout.
 * isDataValid forces every check with errors shown and returns the combined result.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerprofile.Address
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.AddressValidator2
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddWorkAddressBottomSheetBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wires itself up in its init block, so it should be built once the binding's views exist and
 * while viewLifeCycleOwner can still be started.
 */
class WorkAddressDetailsUIValidator(
    private val context: Context,
    private val formFieldState: WorkAddressFormState,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewDataBinding: FragmentAddWorkAddressBottomSheetBinding,
    private val addressModel: Address?,
    private val workAddressDataValidator: AddressValidator2,
) {
    /**
     * When false, every check still updates workAddressDataState but leaves the error and hint
     * views as they are; isDataValid bypasses this flag by passing true.
     */
    private var liveValidationsEnabled = false

    private val _workAddressFormState = MutableStateFlow(WorkAddressFormState())
    val workDetailsFormState: StateFlow<WorkAddressFormState> = _workAddressFormState

    /**
     * Holds one validity flag per field; each update method replaces the whole value with a copy
     * that changes just its own flag, so the other flags are kept.
     */
    private val _workAddressDataState = MutableStateFlow(WorkAddressDataState())
    val workAddressDataState: StateFlow<WorkAddressDataState> = _workAddressDataState

    /**
     * Raw, untrimmed text of the field; trimming happens only inside the check methods.
     */
    private val _addressLineOne = MutableStateFlow("")
    val addressLineOne: StateFlow<String> = _addressLineOne

    private val _addressLineTwo = MutableStateFlow("")
    val addressLineTwo: StateFlow<String> = _addressLineTwo

    private val _addressPinCode = MutableStateFlow("")
    val addressPinCode: StateFlow<String> = _addressPinCode

    private val _addressCity = MutableStateFlow("")
    val addressCity: StateFlow<String> = _addressCity

    private val _addressState = MutableStateFlow("")
    val addressState: StateFlow<String> = _addressState

    init {
        // Runs before initObservers so the StateFlows already hold the saved address when
        // collection starts, and the first debounced emission validates those values instead of
        // the empty defaults.
        addressModel?.let { initWorkAddressDetailsFieldValidator(it) }
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }

    /**
     * Focus gain stores the view in the shared formFieldState and hides its error while the user
     * edits. Focus loss re-checks the field only when consumeToggle() returns true. The city
     * listener has no focus-loss branch.
     */
    private fun addFocusListeners() {
        viewDataBinding.edtTxtAddressLineOne.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressLineOne.hideErrorText()
            } else if (viewDataBinding.formFieldAddressLineOne.consumeToggle()) {
                checkLineOneValidity(addressLineOne.value, liveValidationsEnabled)
            }
        }

        viewDataBinding.edtTxtAddressLineTwo.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressLineTwo.hideErrorText()
            } else if (viewDataBinding.formFieldAddressLineTwo.consumeToggle()) {
                checkLineTwoValidity(addressLineTwo.value, liveValidationsEnabled)
            }
        }

        viewDataBinding.edtTxtAddressPinCode.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressPinCode.hideErrorText()
            } else if (viewDataBinding.formFieldAddressPinCode.consumeToggle()) {
                // The pin code is not checked on blur while the state is empty; the state
                // collector re-checks the pin once a state arrives.
                if (addressState.value.isNotEmpty())
                    checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
            }
        }

        viewDataBinding.txtAddressCity.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressCity.hideErrorText()
            }
        }
    }

    /**
     * The validity flag is written before the early return, so the data state stays current even
     * when errors are not displayed.
     */
    private fun checkCityValidity(text: String, validate: Boolean) {
        val errors = workAddressDataValidator.validateCity(text.trim(), null)
        // Only violations recorded under this field's key decide validity; violations for other
        // keys in the same result are ignored.
        val isCityValid = !errors.hasViolationFor("PROP_CITY")
        updateAddressCityState(isCityValid)
        if (validate.not()) return
        if (isCityValid)
            clearErrorToView(viewDataBinding.formFieldAddressCity)
        else
            setError("PROP_CITY", errors)
    }

    /**
     * Example: text "  " is trimmed to "" before validateLineOne sees it, so whitespace-only input
     * is judged as empty.
     */
    private fun checkLineOneValidity(text: String, validate: Boolean) {
        val errors = workAddressDataValidator.validateLineOne(text.trim(), null)
        val isAddressLineOneValid = !errors.hasViolationFor("PROP_ADDRESS_LINE_ONE")
        updateAddressLineOneState(isAddressLineOneValid)
        if (validate.not()) return
        if (isAddressLineOneValid) {
            clearErrorToView(viewDataBinding.formFieldAddressLineOne)
            // On success the field shows its hint again as entry info, right after its error is
            // cleared.
            setAddressLineOneInfoLabel()
        } else
            setError("PROP_ADDRESS_LINE_ONE", errors)
    }

    private fun checkLineTwoValidity(text: String, validate: Boolean) {
        val errors = workAddressDataValidator.validateLineTwo(text.trim(), null)
        val isAddressLineTwoValid = !errors.hasViolationFor("PROP_ADDRESS_LINE_TWO")
        updateAddressLineTwoState(isAddressLineTwoValid)
        if (validate.not()) return
        if (isAddressLineTwoValid) {
            clearErrorToView(viewDataBinding.formFieldAddressLineTwo)
            setAddressLineTwoInfoLabel()
        } else
            setError("PROP_ADDRESS_LINE_TWO", errors)
    }

    private fun checkPinCodeValidity(text: String, validate: Boolean) {
        // Unlike the other checks, validatePinCode takes no second argument here.
        val errors = workAddressDataValidator.validatePinCode(text.trim())
        val isPinCodeValid = !errors.hasViolationFor("PROP_PIN_CODE")
        updateAddressPinCodeState(isPinCodeValid)
        if (validate.not()) return
        if (isPinCodeValid)
            clearErrorToView(viewDataBinding.formFieldAddressPinCode)
        else
            setError("PROP_PIN_CODE", errors)
    }

    private fun checkStateValidity(text: String, validate: Boolean) {
        // The state text is passed untrimmed, unlike the other fields.
        val errors = workAddressDataValidator.validateState(text)
        val isStateValid = !errors.hasViolationFor("PROP_STATE")
        updateAddressStateState(isStateValid)
        if (validate.not()) return
        if (isStateValid)
            clearErrorToView(viewDataBinding.formFieldAddressState)
        else
            setError("PROP_STATE", errors)
    }

    private fun clearErrorToView(view: FormItemViewGroupLayout) {
        view.clearError()
    }

    /**
     * Starts one collector per field. Each runs only while the lifecycle is at least STARTED and
     * is cancelled with the lifecycle scope. debounce(300) waits until 300 ms pass with no new
     * text. distinctUntilChanged then skips text equal to the last checked value, for example
     * typing "a" and deleting it again within the window.
     */
    private fun initObservers() {
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineOne.debounce(300).distinctUntilChanged().collect {
                checkLineOneValidity(it, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineTwo.debounce(300).distinctUntilChanged().collect {
                checkLineTwoValidity(it, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressPinCode.debounce(300).distinctUntilChanged().collect {
                checkPinCodeValidity(it, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressCity.debounce(300).distinctUntilChanged().collect {
                checkCityValidity(it, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressState.debounce(300).distinctUntilChanged().collect {
                checkStateValidity(it, liveValidationsEnabled)
                // Re-validate an already entered pin code whenever the state changes
                if (addressPinCode.value.isNotEmpty())
                    checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
            }
        }
    }

    /**
     * The TextWatchers only copy text into the flows; all validation is left to the debounced
     * collectors and the focus listeners.
     */
    private fun initValidationListeners() {
        viewDataBinding.edtTxtAddressLineOne.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(char: Editable?) {
                    _addressLineOne.value = char.toString()
                }
            })
        }
        viewDataBinding.edtTxtAddressLineTwo.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(char: Editable?) {
                    _addressLineTwo.value = char.toString()
                }
            })
        }
        viewDataBinding.edtTxtAddressPinCode.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(char: Editable?) {
                    _addressPinCode.value = char.toString()
                }
            })
        }
        viewDataBinding.txtAddressCity.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(char: Editable?) {
                    _addressCity.value = char.toString()
                }
            })
        }
        viewDataBinding.txtAddressState.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(char: Editable?) {
                    // The state field is fed through a TextWatcher like the others, but it has no
                    // focus listener, so it is checked only through its collector and isDataValid.
                    _addressState.value = char.toString()
                }
            })
        }
    }

    /**
     * Copies the saved address into the flows only, not into the edit texts.
     */
    private fun initWorkAddressDetailsFieldValidator(model: Address) {
        _addressLineOne.value = model.addressLine1
        _addressLineTwo.value = model.addressLine2
        _addressPinCode.value = model.pincode
        _addressCity.value = model.city
        _addressState.value = model.state
    }

    private fun setAddressLineOneInfoLabel() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(
            context.getString(R.string.title_address_line_one_hint)
        )
    }

    private fun setAddressLineTwoInfoLabel() {
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(
            context.getString(R.string.title_address_line_two_hint)
        )
    }

    /**
     * Maps a violation key to its form field; an unrecognised key does nothing.
     */
    private fun setError(fieldType: String, errors: ValidationErrors2) {
        when(fieldType) {
            "PROP_ADDRESS_LINE_ONE" -> setErrorToView(viewDataBinding.formFieldAddressLineOne, fieldType, errors)
            "PROP_ADDRESS_LINE_TWO" -> setErrorToView(viewDataBinding.formFieldAddressLineTwo, fieldType, errors)
            "PROP_STATE" -> setErrorToView(viewDataBinding.formFieldAddressState, fieldType, errors)
            "PROP_PIN_CODE" -> setErrorToView(viewDataBinding.formFieldAddressPinCode, fieldType, errors)
            "PROP_CITY" -> setErrorToView(viewDataBinding.formFieldAddressCity, fieldType, errors)
        }
    }

    private fun setErrorToView(
        view: FormItemViewGroupLayout,
        fieldType: String,
        errors: ValidationErrors2
    ) {
        // Turns the violations under this key into displayable messages through the context, so
        // one field can show several messages at once.
        val errorMessageList = ValidationErrors2.toErrorMessage(context, errors.getViolationsFor(fieldType))
        view.setErrorText(errorMessageList)
    }

    /**
     * Each of these five updaters changes exactly one flag in workAddressDataState.
     */
    private fun updateAddressCityState(isCityValid: Boolean) {
        _workAddressDataState.value = _workAddressDataState.value.copy(cityValid = isCityValid)
    }

    private fun updateAddressLineOneState(isAddressLineOneValid: Boolean) {
        _workAddressDataState.value = _workAddressDataState.value.copy(addressLineOneValid = isAddressLineOneValid)
    }

    private fun updateAddressLineTwoState(isAddressLineTwoValid: Boolean) {
        _workAddressDataState.value = _workAddressDataState.value.copy(addressLineTwoValid = isAddressLineTwoValid)
    }

    private fun updateAddressPinCodeState(isPinCodeValid: Boolean) {
        _workAddressDataState.value = _workAddressDataState.value.copy(pinCodeValid = isPinCodeValid)
    }

    private fun updateAddressStateState(isStateValid: Boolean) {
        _workAddressDataState.value = _workAddressDataState.value.copy(stateValid = isStateValid)
    }

    /**
     * Runs all five checks synchronously with errors shown, whatever liveValidationsEnabled holds,
     * so every invalid field gets its message before the combined result is read. The flows'
     * current values are used as they stand, even if the debounce window has not yet elapsed.
     */
    fun isDataValid() : Boolean {
        checkLineOneValidity(addressLineOne.value, true)
        checkLineTwoValidity(addressLineTwo.value, true)
        checkPinCodeValidity(addressPinCode.value, true)
        checkCityValidity(addressCity.value, true)
        checkStateValidity(addressState.value, true)
        // WorkAddressDataState.isDataValid combines the five flags set by the checks just above.
        return workAddressDataState.value.isDataValid()
    }

    /**
     * Checks the given string as is, untrimmed. Any violation counts, not only those under
     * "PROP_PIN_CODE". Neither the data state nor the views are touched.
     */
    fun isPinCodeValid(pinCode: String) : Boolean {
        return workAddressDataValidator.validatePinCode(pinCode).hasViolations().not()
    }
}
