/*
 * Keeps the residence part of a personal details form validated as the user edits it. Each address
 * input and the residence-type radio group writes its current value into its own string StateFlow.
 * Lifecycle-bound collectors debounce those flows and run the matching check against the address
 * validator. Every check records the field's validity in one shared data state and, only when
 * asked to show errors, sets or clears the error text on that field's form item. Focus listeners
 * add checks when a field loses focus, and isDataValid forces all six checks with errors shown
 * before returning the combined result.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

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
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Takes the fragment's binding and lifecycle owner so listeners and collectors attach to that
 * view. The model is used only during construction to seed the field flows, and a null model
 * leaves every field flow at its initial empty string.
 */
class ResidenceDetailsUIValidator constructor(
    private val context: Context,
    private val formFieldState: ResidenceDetailsFormState,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewDataBinding: FragmentPersonalDetailsBinding,
    model: ResidenceDetailsUIModel?,
    private val dataValidator: AddressValidator2,
) {
    /**
     * Holds one validity flag per field. Each check replaces it with a copy that changes only its
     * own flag, so the six flags update independently and observers see each change as a new
     * snapshot.
     */
    private val _residenceDetailsDataState =
        MutableStateFlow(ResidenceDetailsDataState())
    /**
     * Read-only view of the validity flags for code outside this class.
     */
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState>
        get() = _residenceDetailsDataState

    /**
     * Mirrors the text of the first address line. The text watcher and the model seeding write it;
     * the debounced collector, the focus listener and isDataValid read it. The other field flows
     * below follow the same pattern.
     */
    private val _addressLineOne = MutableStateFlow("")
    val addressLineOne: StateFlow<String> get() = _addressLineOne

    private val _addressLineTwo = MutableStateFlow("")
    val addressLineTwo: StateFlow<String> get() = _addressLineTwo

    private val _addressPinCode = MutableStateFlow("")
    val addressPinCode: StateFlow<String> get() = _addressPinCode

    private val _addressCity = MutableStateFlow("")
    val addressCity: StateFlow<String> get() = _addressCity

    /**
     * Besides its own check, each new debounced value of this flow also triggers a pin code
     * re-check in its collector.
     */
    private val _addressState = MutableStateFlow("")
    val addressState: StateFlow<String> get() = _addressState

    /**
     * Holds the tag string of the selected radio button, or an empty string when neither known
     * button is checked.
     */
    private val _addressResidenceType =
        MutableStateFlow("")
    val addressResidenceType: StateFlow<String> get() = _addressResidenceType

    /**
     * Passed as showErrors by the collectors and focus listeners. While it is false, those checks
     * only update validity flags and leave error text alone, so errors appear only through
     * isDataValid.
     */
    private var liveValidationsEnabled = false

    /**
     * The model seeds the flows before any collector is launched and before the text watchers are
     * added. Seeding therefore does not pass through the watchers, and the collectors receive the
     * seeded values as their first items once the view reaches STARTED.
     */
    init {
        model?.let { initResidenceDetailsFieldValidator(it) }
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }


    /**
     * Adds focus listener for all the user input fields
     */
    private fun addFocusListeners() {
        viewDataBinding.apply {
            // Gaining focus records the view in the shared form state and hides any shown error.
            // Losing focus validates the field only when consumeToggle() returns true.
            edtTxtAddressLineOne.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    formFieldState.lastFocusedView = view
                    formFieldAddressLineOne.hideErrorText()
                } else {
                    if (formFieldAddressLineOne.consumeToggle()) {
                        checkLineOneValidity(addressLineOne.value, liveValidationsEnabled)
                    }
                }
            }

            edtTxtAddressLineTwo.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    formFieldState.lastFocusedView = view
                    formFieldAddressLineTwo.hideErrorText()
                } else {
                    if (formFieldAddressLineTwo.consumeToggle()) {
                        checkLineTwoValidity(addressLineTwo.value, liveValidationsEnabled)
                    }
                }
            }

            edtTxtAddressPinCode.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    formFieldState.lastFocusedView = view
                    formFieldAddressPinCode.hideErrorText()
                } else {
                    // On blur the pin code is checked only once a state has been entered.
                    // Otherwise it is left to the state collector, which re-checks a non-empty pin
                    // whenever a new state value arrives.
                    if (formFieldAddressPinCode.consumeToggle() && addressState.value.isNotEmpty()) {
                        checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
                    }
                }
            }

            // The city field has no blur check; it is validated only through its collector and
            // isDataValid.
            txtAddressCity.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    formFieldState.lastFocusedView = view
                    formFieldAddressCity.hideErrorText()
                }
            }
        }
    }

    /**
     * Check the city validation
     */
    private fun checkCityValidity(city: String, showErrors: Boolean) {
        // City, line one, line two and pin code are trimmed before validation, so surrounding
        // spaces never cause a violation on their own. State and residence type are passed as they
        // are.
        val cityValidationResult = dataValidator.validateCity(city.trim())
        val cityViolation = cityValidationResult.hasViolationFor("PROP_CITY")
        val isValidCity = !cityViolation
        // The flag is updated before the showErrors test, so the shared state stays current even
        // when nothing is shown on screen.
        updateAddressCityState(isValidCity)

        if (!showErrors) {
            return
        }
        when {
            // A violation shows only the PROP_CITY messages from the result; otherwise any earlier
            // error on the city item is cleared.
            cityViolation -> {
                setError("PROP_CITY", cityValidationResult)
            }
            else -> {
                clearErrorToView(viewDataBinding.formFieldAddressCity)
            }
        }
    }

    /**
     * Validates address line one
     */
    private fun checkLineOneValidity(addressLineOne: String, showErrors: Boolean) {
        val lineOneValidationResult = dataValidator.validateLineOne(addressLineOne.trim())
        val isAddressLineOneViolation =
            lineOneValidationResult.hasViolationFor("PROP_ADDRESS_LINE_ONE")
        val isValidLineOne = !isAddressLineOneViolation
        updateAddressLineOneState(isValidLineOne)

        if (!showErrors) {
            return
        }
        when {
            isAddressLineOneViolation -> {
                setError("PROP_ADDRESS_LINE_ONE", lineOneValidationResult)
            }
            else -> {
                clearErrorToView(viewDataBinding.formFieldAddressLineOne)
                // After a passing value, the item's info line is set back to its hint text,
                // replacing the error that was just cleared.
                setAddressLineOneInfoLabel()
            }
        }
    }

    /**
     * Validates address line two
     */
    private fun checkLineTwoValidity(addressLineTwo: String, showErrors: Boolean) {
        val lineTwoValidationResult = dataValidator.validateLineTwo(addressLineTwo.trim())
        val isAddressLineTwoViolation =
            lineTwoValidationResult.hasViolationFor("PROP_ADDRESS_LINE_TWO")
        val isValidLineTwo = !isAddressLineTwoViolation
        updateAddressLineTwoState(isValidLineTwo)

        if (!showErrors) {
            return
        }
        when {
            isAddressLineTwoViolation -> {
                setError("PROP_ADDRESS_LINE_TWO", lineTwoValidationResult)
            }
            else -> {
                clearErrorToView(viewDataBinding.formFieldAddressLineTwo)
                setAddressLineTwoInfoLabel()
            }
        }
    }

    /**
     * Validates pin code of the address
     */
    private fun checkPinCodeValidity(addressPinCode: String, showErrors: Boolean) {
        // Here validity depends only on PROP_PIN_CODE violations, whereas isPinCodeValid fails on
        // any violation.
        val pinCodeValidationResult = dataValidator.validatePinCode(addressPinCode.trim())
        val isPinCodeViolation = pinCodeValidationResult.hasViolationFor("PROP_PIN_CODE")
        val isValidPinCode = !isPinCodeViolation
        updateAddressPinCodeState(isValidPinCode)

        if (!showErrors) {
            return
        }
        when {
            isPinCodeViolation -> {
                setError("PROP_PIN_CODE", pinCodeValidationResult)
            }
            else -> {
                clearErrorToView(viewDataBinding.formFieldAddressPinCode)
            }
        }
    }

    /**
     * Validates the house type
     */
    private fun checkResidenceTypeValidity(addressResidenceType: String, showErrors: Boolean) {
        // The validator gets the allowed values from the two radio buttons' tags. These are the
        // same strings the radio group listener writes into the flow, so a checked button always
        // yields one of them and no selection yields an empty string.
        val residenceTypeValidationResult = dataValidator.validateResidenceType(
            addressResidenceType,
            mapOf(
                "OWNED" to viewDataBinding.rbSelfOwned.tag.toString(),
                "RENTED" to viewDataBinding.rbRented.tag.toString()
            )
        )
        val residenceTypeViolation = residenceTypeValidationResult.hasViolationFor(
            "PROP_RESIDENCE_TYPE"
        )
        val isValidHouseType = !residenceTypeViolation
        updateAddressResidenceTypeState(isValidHouseType)

        if (!showErrors) {
            return
        }
        when {
            residenceTypeViolation -> {
                setError("PROP_RESIDENCE_TYPE", residenceTypeValidationResult)
            }
            else -> {
                clearErrorToView(viewDataBinding.formFieldResidenceType)
            }
        }
    }

    /**
     * Validates the state of the address
     */
    private fun checkStateValidity(addressState: String, showErrors: Boolean) {
        // Unlike the text fields, the state is validated without trimming.
        val stateValidationResult = dataValidator.validateState(addressState)
        val stateViolation = stateValidationResult.hasViolationFor("PROP_STATE")
        val isValidState = !stateViolation
        updateAddressStateState(isValidState)

        if (!showErrors) {
            return
        }

        when {
            stateViolation -> {
                setError("PROP_STATE", stateValidationResult)
            }
            else -> {
                clearErrorToView(viewDataBinding.formFieldAddressState)
            }
        }
    }

    /**
     * Clear the error
     *
     */
    private fun clearErrorToView(formFieldAddress: FormItemViewGroupLayout) {
        formFieldAddress.clearError()

    }

    /**
     * Initializes the state flow observers for all the address fields
     *
     */
    private fun initObservers() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and ends
        // it with the lifecycle scope. debounce(300L) waits for 300 ms without a new value, so
        // typing 1, 12, 123 quickly gives one check of 123. distinctUntilChanged then drops a
        // debounced value equal to the previous one, such as editing 123 to 12 and back within the
        // window.
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineOne
                .debounce(300L)
                .distinctUntilChanged()
                .collect {
                    checkLineOneValidity(it, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineTwo
                .debounce(300L)
                .distinctUntilChanged()
                .collect {
                    checkLineTwoValidity(it, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressPinCode
                .debounce(300L)
                .distinctUntilChanged()
                .collect {
                    checkPinCodeValidity(it, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressCity
                .debounce(300L)
                .distinctUntilChanged()
                .collect {
                    checkCityValidity(it, liveValidationsEnabled)
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressState
                .debounce(300L)
                .distinctUntilChanged()
                .collect {
                    checkStateValidity(it, liveValidationsEnabled)
                    // The pin is re-checked only when it is non-empty, so an untouched pin keeps
                    // its current flag after a state change.
                    if (addressPinCode.value.isNotEmpty()) {
                        checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
                    }
                }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressResidenceType
                .debounce(300L)
                .distinctUntilChanged()
                .collect {
                    // Switching quickly between the two radio buttons yields only one check of the
                    // final selection after the debounce.
                    checkResidenceTypeValidity(it, liveValidationsEnabled)
                }
        }
    }

    /**
     * Initializes the listeners to listen the view events such as text changes
     * and residence type selection
     *
     */
    private fun initValidationListeners() {

        // Each watcher only copies the final text into its flow in afterTextChanged. Validation is
        // left to the debounced collectors, so no check runs inside the watcher.
        viewDataBinding.edtTxtAddressLineOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                _addressLineOne.value = editable.toString()
            }

        })

        viewDataBinding.edtTxtAddressLineTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                _addressLineTwo.value = editable.toString()
            }

        })

        viewDataBinding.edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                _addressPinCode.value = editable.toString()
                // Reaching six characters clears focus and hides the keyboard through the shared
                // form state. A null editable gives a null length and skips this step.
                if (editable?.length == 6) {
                    formFieldState.clearFocusAndHideKeyboard()
                }
            }

        })

        viewDataBinding.txtAddressCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                _addressCity.value = editable.toString()
            }

        })

        viewDataBinding.txtAddressState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                _addressState.value = editable.toString()
            }

        })

        // A selection change first clears focus and the residence-type error, then stores the
        // checked button's tag. Any other id, such as -1 when the group is cleared, stores an
        // empty string.
        viewDataBinding.rgResidenceType.setOnCheckedChangeListener { radioGroup, checkedId ->
            formFieldState.clearFocusAndHideKeyboard()
            viewDataBinding.formFieldResidenceType.hideErrorText()
            _addressResidenceType.value = when (checkedId) {
                R.id.rb_self_owned -> viewDataBinding.rbSelfOwned.tag.toString()
                R.id.rb_rented -> viewDataBinding.rbRented.tag.toString()

                else -> {
                    ("")
                }
            }
        }
    }

    /**
     * Initializes the fields with the values of the model
     *
     * @param uiModel residence details ui model
     */
    private fun initResidenceDetailsFieldValidator(uiModel: ResidenceDetailsUIModel) {
        // Sets only the flows; the input views keep whatever text they already have. The seeded
        // values reach validation through the collectors.
        _addressLineOne.value = uiModel.addressLineOne
        _addressLineTwo.value = uiModel.addressLineTwo
        _addressPinCode.value = uiModel.pinCode
        _addressCity.value = uiModel.city
        _addressState.value = uiModel.state
        _addressResidenceType.value = uiModel.residenceType
    }

    /**
     * Sets the label to the desired post validation success
     */
    private fun setAddressLineOneInfoLabel() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(
            context.getString(R.string.title_address_line_one_hint)
        )
    }

    /**
     * Sets the label to the desired post validation success
     */
    private fun setAddressLineTwoInfoLabel() {
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(
            context.getString(R.string.title_address_line_two_hint)
        )
    }

    /**
     * Sets the error to view by fetching the error messages
     * based on the property of the view
     *
     * @param property property of the view
     * @param errors error validations
     */
    private fun setError(property: String, errors: ValidationErrors2) {
        // Routes a property key to its form item. A key not listed here shows nothing, and each
        // listed key matches the one its check looks up with hasViolationFor.
        when (property) {
            "PROP_ADDRESS_LINE_ONE" -> {
                return setErrorToView(viewDataBinding.formFieldAddressLineOne, property, errors)
            }
            "PROP_ADDRESS_LINE_TWO" -> {
                return setErrorToView(viewDataBinding.formFieldAddressLineTwo, property, errors)
            }
            "PROP_CITY" -> {
                return setErrorToView(viewDataBinding.formFieldAddressCity, property, errors)
            }
            "PROP_PIN_CODE" -> {
                return setErrorToView(viewDataBinding.formFieldAddressPinCode, property, errors)
            }
            "PROP_RESIDENCE_TYPE" -> {
                return setErrorToView(viewDataBinding.formFieldResidenceType, property, errors)
            }
            "PROP_STATE" -> {
                return setErrorToView(viewDataBinding.formFieldAddressState, property, errors)
            }

        }
    }

    /**
     * Sets the error to view by fetching the error messages
     *
     * @param layout viewGroup layout
     * @param property property of the view
     * @param errors error validations
     */

    private fun setErrorToView(
        layout: FormItemViewGroupLayout,
        property: String,
        errors: ValidationErrors2
    ) {
        // Only the violations for the given property are turned into the message, so other
        // properties' violations in the same result never appear on this field.
        layout.setErrorText(ValidationErrors2.toMessage(context, errors.getViolationsFor(property)))
    }

    /**
     * Updates state of valid city
     *
     */
    private fun updateAddressCityState(isValidCity: Boolean) {
        // Each update reads the whole state, copies it and writes it back. The listeners and
        // lifecycleScope collectors run on the main thread, so these read-copy-write steps do not
        // interleave.
        _residenceDetailsDataState.value =
            _residenceDetailsDataState.value.copy(cityValid = isValidCity)
    }

    /**
     * Updates state of valid state
     *
     * @param isValidLineOne boolean value checks line one is valid or not
     */
    private fun updateAddressLineOneState(isValidLineOne: Boolean) {
        _residenceDetailsDataState.value =
            _residenceDetailsDataState.value.copy(addressLineOneValid = isValidLineOne)
    }

    /**
     * Updates state of valid state
     *
     * @param isValidLineTwo boolean value checks line two is valid or not
     */
    private fun updateAddressLineTwoState(isValidLineTwo: Boolean) {
        _residenceDetailsDataState.value =
            _residenceDetailsDataState.value.copy(addressLineTwoValid = isValidLineTwo)
    }

    /**
     * Updates state of valid state
     *
     * @param isValidPinCode boolean value checks pin code is valid or not
     */
    private fun updateAddressPinCodeState(isValidPinCode: Boolean) {
        _residenceDetailsDataState.value =
            _residenceDetailsDataState.value.copy(pinCodeValid = isValidPinCode)
    }

    /**
     * Updates state of valid state
     *
     * @param isValidResidence boolean value checks residence type is valid or not
     */
    private fun updateAddressResidenceTypeState(isValidResidence: Boolean) {
        _residenceDetailsDataState.value =
            _residenceDetailsDataState.value.copy(residenceTypeValid = isValidResidence)
    }

    /**
     * Updates state of valid state
     *
     * @param isValidState boolean value checks state is valid or not
     */
    private fun updateAddressStateState(isValidState: Boolean) {
        _residenceDetailsDataState.value =
            _residenceDetailsDataState.value.copy(
                stateValid = isValidState
            )
    }

    /**
     * Validate all the fields
     *
     * @return true if all the fields are valid
     */
    fun isDataValid(): Boolean {
        // Runs all six checks immediately with errors shown, bypassing the 300 ms debounce, so
        // every field shows or clears its error based on its current value. Unlike the blur path,
        // the pin code is checked here even when no state has been entered.
        checkLineOneValidity(addressLineOne.value, true)
        checkLineTwoValidity(addressLineTwo.value, true)
        checkPinCodeValidity(addressPinCode.value, true)
        checkCityValidity(addressCity.value, true)
        checkStateValidity(addressState.value, true)
        checkResidenceTypeValidity(addressResidenceType.value, true)
        // The combined result comes from the data state's own isDataValid, read after all six
        // flags have just been refreshed.
        return residenceDetailsDataState.value.isDataValid()
    }

    /**
     * Validates pin code
     *
     * @param pinCode
     * @return true if pin code is valid else returns false
     */
    fun isPinCodeValid(pinCode: String): Boolean {
        // Checks the given pin without trimming and without touching the flags or views. Unlike
        // checkPinCodeValidity, it fails on any violation in the result, not only PROP_PIN_CODE
        // ones.
        val pinCodeValidationResult = dataValidator.validatePinCode(pinCode)
        return !pinCodeValidationResult.hasViolations()
    }
}
