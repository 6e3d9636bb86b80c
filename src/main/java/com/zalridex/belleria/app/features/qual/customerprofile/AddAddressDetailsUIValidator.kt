/*
 * Binds the address bottom sheet's inputs to one string flow per field and validates each field
 * through AddressValidator2. It keeps a ResidenceDetailsDataState of per-field validity flags.
 * Text watchers and the residence-type radio group push raw input into the flows, and
 * lifecycle-bound coroutines collect each flow after a 300 ms pause and call the matching check.
 * Every check writes its flag, and only under live validation also shows or clears the field's
 * error. Focus listeners hide errors on entry and recheck some fields on exit, and isDataValid
 * forces all checks with errors shown.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.AddressValidator2
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddAddressOptionBottomSheetBinding
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsFormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The caller's formFieldState is written to here, not the private flow of the same type: focus
 * listeners store the last focused view in it, and the radio group asks it to clear focus and hide
 * the keyboard. A null model leaves every field flow at an empty string.
 */
class AddAddressDetailsUIValidator constructor(private val context: Context,
                                               private val formFieldState: ResidenceDetailsFormState,
                                               private val viewLifeCycleOwner: LifecycleOwner,
                                               private val viewDataBinding: FragmentAddAddressOptionBottomSheetBinding,
                                               model: ResidenceDetailsUIModel?,
                                               private val dataValidator: AddressValidator2) {

    private val _residenceDetailsFormState = MutableStateFlow(ResidenceDetailsFormState())
    val residenceDetailsFormState: StateFlow<ResidenceDetailsFormState> = _residenceDetailsFormState

    /**
     * Holds one validity flag per field. Each check replaces it with a copy that changes only its
     * own flag, so the six flags stay independent of one another.
     */
    private val _residenceDetailsDataState = MutableStateFlow(ResidenceDetailsDataState())
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState> = _residenceDetailsDataState

    /**
     * Latest raw text of a field. A StateFlow keeps only the newest value and ignores a write
     * equal to the current one.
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

    /**
     * Holds the selected radio button's tag string, or an empty string when no button is checked.
     */
    private val _addressResidenceType = MutableStateFlow("")
    val addressResidenceType: StateFlow<String> = _addressResidenceType

    /**
     * Decides whether the debounced and focus-loss checks touch the views. While it is false,
     * those checks only update validity flags, and errors appear only through isDataValid, which
     * passes true.
     */
    private var liveValidationsEnabled = false

    init {
        if (model != null) {
            initResidenceDetailsFieldValidator(model)
        }
        // Input written by the listeners before collection starts is not lost, because each
        // collector first receives its flow's current value.
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }

    private fun addFocusListeners() {
        // On gaining focus the field becomes the shared last focused view and its error is hidden.
        // On losing focus it is rechecked only when consumeToggle() returns true, using the
        // current flow value without waiting for the debounce.
        viewDataBinding.edtTxtAddressLineOne.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressLineOne.hideErrorText()
            } else {
                if (viewDataBinding.formFieldAddressLineOne.consumeToggle()) {
                    checkLineOneValidity(addressLineOne.value, liveValidationsEnabled)
                }
            }
        }

        viewDataBinding.edtTxtAddressLineTwo.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressLineTwo.hideErrorText()
            } else {
                if (viewDataBinding.formFieldAddressLineTwo.consumeToggle()) {
                    checkLineTwoValidity(addressLineTwo.value, liveValidationsEnabled)
                }
            }
        }

        viewDataBinding.edtTxtAddressPinCode.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressPinCode.hideErrorText()
            } else {
                    // consumeToggle() is evaluated first, so it runs even when no state is
                    // entered. The pin code is rechecked on blur only once a state exists;
                    // otherwise the state observer rechecks it when the state changes.
                    if (viewDataBinding.formFieldAddressPinCode.consumeToggle() && addressState.value.isNotEmpty() ) {
                        checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
                    }
            }
        }

        // The city field gets only focus-gain handling and is revalidated solely through its
        // debounced observer, not on blur.
        viewDataBinding.txtAddressCity.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = view
                viewDataBinding.formFieldAddressCity.hideErrorText()
            }
        }
    }

    /**
     * Trims the text, asks the validator, and reads only violations keyed PROP_CITY, so violations
     * for other properties do not affect this flag. The flag is written before the early return,
     * so validity is tracked even while errors stay hidden.
     */
    private fun checkCityValidity(value: String, liveValidation: Boolean) {
        val validationErrors = dataValidator.validateCity(value.trim(), null)
        val hasCityError = validationErrors.hasViolationFor("PROP_CITY")
        updateAddressCityState(!hasCityError)
        if (!liveValidation) return

        if (hasCityError) {
            setError("PROP_CITY", validationErrors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressCity)
        }
    }

    /**
     * Follows the same steps as the city check, but on success it also restores the hint as info
     * text, which only the two address lines do.
     */
    private fun checkLineOneValidity(value: String, liveValidation: Boolean) {
        val validationErrors = dataValidator.validateAddressLineOne(value.trim(), null)
        val hasLineOneError = validationErrors.hasViolationFor("PROP_ADDRESS_LINE_ONE")
        updateAddressLineOneState(!hasLineOneError)
        if (!liveValidation) return

        if (hasLineOneError) {
            setError("PROP_ADDRESS_LINE_ONE", validationErrors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressLineOne)
            // After the error is cleared, the field shows its hint as info text again.
            setAddressLineOneInfoLabel()
        }
    }

    private fun checkLineTwoValidity(value: String, liveValidation: Boolean) {
        val validationErrors = dataValidator.validateAddressLineTwo(value.trim(), null)
        val hasLineTwoError = validationErrors.hasViolationFor("PROP_ADDRESS_LINE_TWO")
        updateAddressLineTwoState(!hasLineTwoError)
        if (!liveValidation) return

        if (hasLineTwoError) {
            setError("PROP_ADDRESS_LINE_TWO", validationErrors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressLineTwo)
            setAddressLineTwoInfoLabel()
        }
    }

    /**
     * validatePinCode takes no second argument. The value is trimmed, so " 123456 " is checked as
     * "123456".
     */
    private fun checkPinCodeValidity(value: String, liveValidation: Boolean) {
        val validationErrors = dataValidator.validatePinCode(value.trim())
        val hasPinCodeError = validationErrors.hasViolationFor("PROP_PIN_CODE")
        updateAddressPinCodeState(!hasPinCodeError)
        if (!liveValidation) return

        if (hasPinCodeError) {
            setError("PROP_PIN_CODE", validationErrors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressPinCode)
        }
    }

    private fun checkResidenceTypeValidity(value: String, liveValidation: Boolean) {

        // The validator receives the selected value together with both radio buttons' tags under
        // the keys OWNED and RENTED. The value is not trimmed, and an empty string means no button
        // is checked.
        var typeValue :MutableMap<String, String?> = mutableMapOf(
            "OWNED" to viewDataBinding.rbSelfOwned.tag.toString(),
            "RENTED" to viewDataBinding.rbRented.tag.toString()
        )

        val validationErrors = dataValidator.validateResidenceType(value, typeValue)
        val hasResidenceTypeError = validationErrors.hasViolationFor("PROP_RESIDENCE_TYPE")
        updateAddressResidenceTypeState(!hasResidenceTypeError)
        if (!liveValidation) return

        if (hasResidenceTypeError) {
            setError("PROP_RESIDENCE_TYPE", validationErrors)
        } else {
            clearErrorToView(viewDataBinding.formFieldResidenceType)
        }
    }

    private fun checkStateValidity(value: String, liveValidation: Boolean) {
        // The state value is passed untrimmed, unlike the text fields above.
        val validationErrors = dataValidator.validateState(value)
        val hasStateError = validationErrors.hasViolationFor("PROP_STATE")
        updateAddressStateState(!hasStateError)
        if (!liveValidation) return

        if (hasStateError) {
            setError("PROP_STATE", validationErrors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressState)
        }
    }

    private fun clearErrorToView(formField: FormItemViewGroupLayout) {
        formField.clearError()
    }

    private fun initObservers() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and ends
        // it with the scope. debounce(300) emits a value only after 300 ms with no newer one, so
        // typing "1", "12" and "123" in quick succession validates only "123".
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineOne.debounce(300)
                .distinctUntilChanged()
                .collect { addressLineOneText ->
                    checkLineOneValidity(addressLineOneText, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineTwo.debounce(300)
                .distinctUntilChanged()
                .collect { addressLineTwoText ->
                    checkLineTwoValidity(addressLineTwoText, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressPinCode.debounce(300)
                .distinctUntilChanged()
                .collect { addressPinCodeText ->
                    checkPinCodeValidity(addressPinCodeText, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressCity.debounce(300)
                .distinctUntilChanged()
                .collect { addressCityText ->
                    checkCityValidity(addressCityText, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressState.debounce(300)
                .distinctUntilChanged()
                .collect { addressStateText ->
                    checkStateValidity(addressStateText, liveValidationsEnabled)
                    // The pin code is rechecked whenever the state value settles, but only when a
                    // pin has been entered, so an empty pin is left unchecked here.
                    if (addressPinCode.value.isNotEmpty()) {
                        checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
                    }
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressResidenceType.debounce(300)
                .distinctUntilChanged()
                .collect { addressResidenceTypeText ->
                    checkResidenceTypeValidity(addressResidenceTypeText, liveValidationsEnabled)
                }
        }
    }

    /**
     * Only the flows are set; the view text is left untouched by this class, yet the observers
     * still validate these prefilled values.
     */
    private fun initResidenceDetailsFieldValidator(model: ResidenceDetailsUIModel) {
        _addressLineOne.value = model.addressLineOne
        _addressLineTwo.value = model.addressLineTwo
        _addressPinCode.value = model.pinCode
        _addressCity.value = model.city
        _addressState.value = model.state
        _addressResidenceType.value = model.residenceType
    }

    private fun initValidationListeners() {

        // Each watcher forwards the whole text after every edit; validation is left to the
        // debounced observers.
        viewDataBinding.edtTxtAddressLineOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _addressLineOne.value = s.toString()
            }
        })

        viewDataBinding.edtTxtAddressLineTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _addressLineTwo.value = s.toString()
            }
        })

        viewDataBinding.edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _addressPinCode.value = s.toString()
            }
        })

        viewDataBinding.txtAddressCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _addressCity.value = s.toString()
            }
        })

        viewDataBinding.txtAddressState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _addressState.value = s.toString()
            }
        })

        // Selecting an option clears focus and hides the keyboard through the shared form state,
        // hides the old error, and stores the chosen button's tag. Any other id, such as the one
        // reported when the group is cleared, stores an empty string.
        viewDataBinding.rgResidenceType.setOnCheckedChangeListener { _, checkId ->
            formFieldState.clearFocusAndHideKeyboard()
            viewDataBinding.formFieldResidenceType.hideErrorText()
            when (checkId) {
                R.id.rb_rented -> {
                    _addressResidenceType.value = viewDataBinding.rbRented.tag.toString()
                }
                R.id.rb_self_owned -> {
                    _addressResidenceType.value = viewDataBinding.rbSelfOwned.tag.toString()

                }
                else -> {
                    _addressResidenceType.value = ""
                }
            }
        }
    }

    private fun setAddressLineOneInfoLabel() {
        // Shows the hint as information label once the field has no error
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(context.getString(R.string.title_address_line_one_hint))
    }

    private fun setAddressLineTwoInfoLabel() {
        // Shows the hint as information label once the field has no error
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(context.getString(R.string.title_address_line_two_hint))
    }

    /**
     * Routes a property key to its form field; a key not listed here shows nothing.
     */
    private fun setError(type: String, errors: ValidationErrors2) {
        when (type) {
            "PROP_ADDRESS_LINE_ONE" -> {
                setErrorToView(viewDataBinding.formFieldAddressLineOne, type, errors)
            }
            "PROP_ADDRESS_LINE_TWO" -> {
                setErrorToView(viewDataBinding.formFieldAddressLineTwo, type, errors)
            }
            "PROP_STATE" -> {
                setErrorToView(viewDataBinding.formFieldAddressState, type, errors)
            }
            "PROP_RESIDENCE_TYPE" -> {
                setErrorToView(viewDataBinding.formFieldResidenceType, type, errors)
            }
            "PROP_PIN_CODE" -> {
                setErrorToView(viewDataBinding.formFieldAddressPinCode, type, errors)
            }
            "PROP_CITY" -> {
                setErrorToView(viewDataBinding.formFieldAddressCity, type, errors)
            }
        }
    }

    private fun setErrorToView(
        formField: FormItemViewGroupLayout,
        property: String,
        errors: ValidationErrors2
    ) {
        // Only the violations for this property are turned into message text, even when the errors
        // object holds others.
        formField.setErrorText(
            ValidationErrors2.getErrorMessage(
                context,
                errors.getViolationsFor(property)
            )
        )
    }

    /**
     * Reads the current state and writes back a copy, so flags set by the other five update
     * methods are kept.
     */
    private fun updateAddressCityState(state: Boolean) {
        _residenceDetailsDataState.value = residenceDetailsDataState.value.copy(cityValid = state)
    }

    private fun updateAddressLineOneState(state: Boolean) {
        _residenceDetailsDataState.value = residenceDetailsDataState.value.copy(addressLineOneValid = state)
    }

    private fun updateAddressLineTwoState(state: Boolean) {
        _residenceDetailsDataState.value = residenceDetailsDataState.value.copy(addressLineTwoValid = state)
    }

    private fun updateAddressPinCodeState(state: Boolean) {
        _residenceDetailsDataState.value = residenceDetailsDataState.value.copy(pinCodeValid = state)
    }

    private fun updateAddressResidenceTypeState(state: Boolean) {
        _residenceDetailsDataState.value = residenceDetailsDataState.value.copy(residenceTypeValid = state)
    }

    private fun updateAddressStateState(state: Boolean) {
        _residenceDetailsDataState.value = residenceDetailsDataState.value.copy(stateValid = state)
    }

    /*
     * Forces validation of all form fields, showing errors, and reports whether the data is valid.
     */
    fun isDataValid(): Boolean {
        // The checks run synchronously on the current values and skip the debounce. Each passes
        // true, so every invalid field shows its error at once instead of stopping at the first
        // failure.
        checkLineOneValidity(addressLineOne.value, true)
        checkLineTwoValidity(addressLineTwo.value, true)
        checkPinCodeValidity(addressPinCode.value, true)
        checkCityValidity(addressCity.value, true)
        checkStateValidity(addressState.value, true)
        checkResidenceTypeValidity(addressResidenceType.value, true)

        // Read after all six checks have written their flags, so the result reflects the values
        // just checked.
        return residenceDetailsDataState.value.isDataValid()
    }
    /**
     * Validates the given string as is, without trimming, and touches neither the flags nor the
     * views. Unlike checkPinCodeValidity, it fails on any violation in the result, not only those
     * keyed PROP_PIN_CODE.
     */
    fun isPinCodeValid(pinCode:String): Boolean {
        var pincodeValidity = dataValidator.validatePinCode(pinCode)
        return !pincodeValidity.hasViolations()
    }

}
