/*
 * Mirrors five address fields into string state flows, validates each through an
 * AddressValidator2, and records per-field validity in a shared data-state flow. Text watchers
 * push every edit into the flows. Lifecycle-scoped collectors debounce those flows and run the
 * matching check. Each check always updates validity, but shows or clears the field's error only
 * when asked. Focus listeners hide an error while its field is focused and may re-check on blur,
 * and isDataValid forces every check with messages shown before reading the combined result.
 */
package com.belleria.qualification.residencedetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentAddAddressBottomSheetBinding
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.AddressValidator2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/*
 * The add-address sheet and the manual residence form of the pre-AIP screen hold the same address
 * fields under the same ids, so one validator serves both layouts.
 */
private val ViewDataBinding.edtTxtAddressLineOne: EditText get() = root.findViewById(R.id.edt_txt_address_line_one)
/**
 * Each property runs findViewById again on every read and returns a non-null type, so both layouts
 * must contain every id or reading the property throws.
 */
private val ViewDataBinding.edtTxtAddressLineTwo: EditText get() = root.findViewById(R.id.edt_txt_address_line_two)
private val ViewDataBinding.edtTxtAddressPinCode: EditText get() = root.findViewById(R.id.edt_txt_address_pin_code)
/**
 * City and state are TextViews, so their text is set by code rather than typed, yet the watchers
 * below still see each change.
 */
private val ViewDataBinding.txtAddressCity: TextView get() = root.findViewById(R.id.txt_address_city)
private val ViewDataBinding.txtAddressState: TextView get() = root.findViewById(R.id.txt_address_state)
private val ViewDataBinding.formFieldAddressLineOne: FormItemViewGroupLayout get() = root.findViewById(R.id.form_field_address_line_one)
private val ViewDataBinding.formFieldAddressLineTwo: FormItemViewGroupLayout get() = root.findViewById(R.id.form_field_address_line_two)
private val ViewDataBinding.formFieldAddressPinCode: FormItemViewGroupLayout get() = root.findViewById(R.id.form_field_address_pin_code)
private val ViewDataBinding.formFieldAddressCity: FormItemViewGroupLayout get() = root.findViewById(R.id.form_field_address_city)
private val ViewDataBinding.formFieldAddressState: FormItemViewGroupLayout get() = root.findViewById(R.id.form_field_address_state)

/**
 * A null residenceDetailsUIModel leaves every field flow empty, and formFieldState only receives
 * the most recently focused view.
 */
internal class AddAddressDetailsUIValidator(
    private val context: Context,
    private val formFieldState: ResidenceDetailsFormState,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewDataBinding: ViewDataBinding,
    residenceDetailsUIModel: ResidenceDetailsUIModel?,
    private val dataValidator: AddressValidator2,
) {
    // When false, checks still record validity but leave error text untouched; isDataValid ignores
    // this flag and always shows messages.
    internal var liveValidationsEnabled = false

    private val _residenceDetailsFormState = MutableStateFlow(ResidenceDetailsFormState())
    val residenceDetailsFormState: StateFlow<ResidenceDetailsFormState> = _residenceDetailsFormState

    // Every check replaces this value with a copy that changes one flag, so it always holds the
    // latest result for each of the five fields.
    private val _residenceDetailsDataState = MutableStateFlow(ResidenceDetailsDataState())
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState> = _residenceDetailsDataState

    // Starts empty, so without a UI model the first collected value is the empty string and the
    // field is validated as empty once the debounce window ends.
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

    // Seeding has to run before the observers start so that the seeded values, not empty strings,
    // are the first ones each collector validates.
    init {
        residenceDetailsUIModel?.let {
            initResidenceDetailsFieldValidator(it)
        }
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }


    // Focus gain hides the error so the user can edit without it showing, and focus loss re-checks
    // only when the form item's consumeToggle() returns true.
    private fun addFocusListeners() {
        viewDataBinding.edtTxtAddressLineOne.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                formFieldState.setLastFocusedView(viewDataBinding.edtTxtAddressLineOne)
                viewDataBinding.formFieldAddressLineOne.hideErrorText()
            } else {
                if (viewDataBinding.formFieldAddressLineOne.consumeToggle()) {
                    checkLineOneValidity(addressLineOne.value, liveValidationsEnabled)
                }
            }
        }

        viewDataBinding.edtTxtAddressLineTwo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                formFieldState.setLastFocusedView(viewDataBinding.edtTxtAddressLineTwo)
                viewDataBinding.formFieldAddressLineTwo.hideErrorText()
            } else{
                if (viewDataBinding.formFieldAddressLineTwo.consumeToggle()) {
                    checkLineTwoValidity(addressLineTwo.value, liveValidationsEnabled)
                }
            }
        }

        viewDataBinding.edtTxtAddressPinCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                formFieldState.setLastFocusedView(viewDataBinding.edtTxtAddressPinCode)
                viewDataBinding.formFieldAddressPinCode.hideErrorText()
            } else{
                // On blur the pin code is only checked once a state is present; if the state
                // arrives later, the state collector re-checks a non-empty pin code instead.
                if (viewDataBinding.formFieldAddressPinCode.consumeToggle() && addressState.value.isNotEmpty()) {
                    checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
                }
            }
        }

        // The city view hides its error on focus but has no blur check, and the state view has no
        // focus listener at all; both rely on their text flows and isDataValid.
        viewDataBinding.txtAddressCity.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                formFieldState.setLastFocusedView(viewDataBinding.txtAddressCity)
                viewDataBinding.formFieldAddressCity.hideErrorText()
            }
        }
    }

    // The input is trimmed, and only a violation filed under PROP_CITY counts, so violations under
    // any other key in the result are ignored.
    internal fun checkCityValidity(cityValue: String, showErrorMessage: Boolean) {
        val errors = dataValidator.validateCity(cityValue.trim(), null)
        val isValid = !errors.hasViolationFor("PROP_CITY")

        // Validity is recorded before the early return, so a silent check still changes
        // residenceDetailsDataState for its observers.
        updateAddressCityState(isValid)

        if (!showErrorMessage) return

        if (!isValid) {
            setError("PROP_CITY", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressCity)
        }
    }

    // For example "   " is trimmed to "" before validation, and a valid result also restores the
    // hint as the field's entry info.
    internal fun checkLineOneValidity(lineOneValue: String, showErrorMessage: Boolean) {
        val errors = dataValidator.validateLineOne(lineOneValue.trim(), null)
        val isValid = !errors.hasViolationFor("PROP_ADDRESS_LINE_ONE")

        updateAddressLineOneState(isValid)

        if (!showErrorMessage) return

        if (!isValid) {
            setError("PROP_ADDRESS_LINE_ONE", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressLineOne)
            setAddressLineOneInfoLabel()
        }
    }

    // Works like the line-one check, except that it reads PROP_ADDRESS_LINE_TWO and restores the
    // line-two hint.
    internal fun checkLineTwoValidity(lineTwoValue: String, showErrorMessage: Boolean) {
        val errors = dataValidator.validateLineTwo(lineTwoValue.trim(), null)
        val isValid = !errors.hasViolationFor("PROP_ADDRESS_LINE_TWO")

        updateAddressLineTwoState(isValid)

        if (!showErrorMessage) return

        if (!isValid) {
            setError("PROP_ADDRESS_LINE_TWO", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressLineTwo)
            setAddressLineTwoInfoLabel()
        }
    }



    // The trimmed pin code is validated on its own, with no state value passed to the validator.
    internal fun checkPinCodeValidity(pinCodeValue: String, showErrorMessage: Boolean) {
        val errors = dataValidator.validatePinCode(pinCodeValue.trim())
        val isValid = !errors.hasViolationFor("PROP_PIN_CODE")

        updateAddressPinCodeState(isValid)

        if (!showErrorMessage) return

        if (!isValid) {
            setError("PROP_PIN_CODE", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressPinCode)
        }
    }

    // Unlike the other checks, the state value is passed to the validator untrimmed.
    internal fun checkStateValidity(state: String, showErrorMessage: Boolean) {
        val errors = dataValidator.validateState(state)
        val isValid = !errors.hasViolationFor("PROP_STATE")

        updateAddressStateState(isValid)

        if (!showErrorMessage) return

        if (!isValid) {
            setError("PROP_STATE", errors)
        } else {
            clearErrorToView(viewDataBinding.formFieldAddressState)
        }
    }

    private fun clearErrorToView(formView: FormItemViewGroupLayout) {
        formView.clearError()
    }


    // launchWhenStarted pauses each collector while the view is below STARTED. debounce(300L)
    // turns quick typing of "560001" into one check of the final text. distinctUntilChanged skips
    // a value equal to the last one checked, such as a character typed and deleted within the
    // window.
    private fun initObservers() {
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineOne.debounce(300L).distinctUntilChanged().collect { lineOne ->
                checkLineOneValidity(lineOne, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressLineTwo.debounce(300L).distinctUntilChanged().collect { lineTwo ->
                checkLineTwoValidity(lineTwo, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressPinCode.debounce(300L).distinctUntilChanged().collect { pinCode ->
                checkPinCodeValidity(pinCode, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            addressCity.debounce(300L).distinctUntilChanged().collect { city ->
                checkCityValidity(city, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            // A new state value triggers the state check first, then re-runs the pin code check on
            // the current pin code text so both errors reflect the same moment.
            addressState.debounce(300L).distinctUntilChanged().collect { state ->
                checkStateValidity(state, liveValidationsEnabled)
                // Re-check an already entered pin code whenever the state changes
                if (addressPinCode.value.isNotEmpty()) {
                    checkPinCodeValidity(addressPinCode.value, liveValidationsEnabled)
                }
            }
        }
    }



    // The flows are set directly, not through the views, and before any watcher is attached, so
    // these values do not pass through a TextWatcher.
    private fun initResidenceDetailsFieldValidator(it: ResidenceDetailsUIModel) {
        _addressLineOne.value = it.addressLineOne
        _addressLineTwo.value = it.addressLineTwo
        _addressPinCode.value = it.pinCode
        _addressCity.value = it.city
        _addressState.value = it.state
    }

    // Only afterTextChanged does work, copying the whole current text into the field's flow on
    // every edit; validation itself waits for the debounced collectors.
    private fun initValidationListeners() {
        viewDataBinding.edtTxtAddressLineOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                _addressLineOne.value = s.toString()
            }
        })

        viewDataBinding.edtTxtAddressLineTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                _addressLineTwo.value = s.toString()
            }
        })

        viewDataBinding.edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                _addressPinCode.value = s.toString()
            }
        })

        viewDataBinding.txtAddressCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                _addressCity.value = s.toString()
            }
        })

        viewDataBinding.txtAddressState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                _addressState.value = s.toString()
            }
        })
    }

    // Called after a valid line-one check, so the hint returns once an error is cleared.
    private fun setAddressLineOneInfoLabel() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(context.getString(R.string.title_address_line_one_hint))
    }

    private fun setAddressLineTwoInfoLabel() {
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(context.getString(R.string.title_address_line_two_hint))
    }

    // Chooses the form item for a property key. A key matching none of the five branches sets no
    // error.
    private fun setError(property: String, errors: ValidationErrors2) {
        when (property) {
            "PROP_ADDRESS_LINE_ONE" -> {
                setErrorToView(viewDataBinding.formFieldAddressLineOne, property, errors)
            }
            "PROP_ADDRESS_LINE_TWO" -> {
                setErrorToView(viewDataBinding.formFieldAddressLineTwo, property, errors)
            }
            "PROP_STATE" -> {
                setErrorToView(viewDataBinding.formFieldAddressState, property, errors)
            }

            "PROP_PIN_CODE" -> {
                setErrorToView(viewDataBinding.formFieldAddressPinCode, property, errors)
            }
            "PROP_CITY" -> {
                setErrorToView(viewDataBinding.formFieldAddressCity, property, errors)
            }
        }
    }

    // The message is built only from violations filed under this property, so errors for other
    // fields in the same result are not shown here.
    private fun setErrorToView(
        formView : FormItemViewGroupLayout,
        property: String,
        errors: ValidationErrors2,
    ) {
        formView.setErrorText(
            ValidationErrors2.toErrorMessage(
                context,
                errors.getViolationsFor(property)
            )
        )
    }


    // Each update reads the current value and writes back a copy. The listeners and lifecycleScope
    // collectors that call these helpers run on the main thread.
    private fun updateAddressCityState(value: Boolean) {
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(cityValid = value)
    }

    private fun updateAddressLineOneState(value: Boolean) {
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(addressLineOneValid = value)
    }

    private fun updateAddressLineTwoState(value: Boolean) {
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(addressLineTwoValid = value)
    }

    private fun updateAddressPinCodeState(value: Boolean) {
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(pinCodeValid = value)
    }

    private fun updateAddressStateState(value: Boolean) {
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(stateValid = value)
    }

    // Runs all five checks on the current flow values, which may be newer than the last debounced
    // check, with messages shown. It returns the data state's own aggregate only after every flag
    // has been refreshed.
    fun isDataValid(): Boolean {
        checkLineOneValidity(addressLineOne.value, true)
        checkLineTwoValidity(addressLineTwo.value, true)
        checkPinCodeValidity(addressPinCode.value, true)
        checkCityValidity(addressCity.value, true)
        checkStateValidity(addressState.value, true)
        return residenceDetailsDataState.value.isDataValid()
    }

    // Touches no view or state and does not trim, and it fails on any violation at all. For
    // example " 560001" is validated with its leading space, unlike checkPinCodeValidity.
    fun isPinCodeValid(pinCode: String): Boolean{
        val errors = dataValidator.validatePinCode(pinCode)
        return !errors.hasViolations()
    }
}
