/*
 * Validates the two address fields of a pickup-scheduling form and publishes whether each one is
 * valid. Text watchers copy every edit into the primaryAddress and secondaryAddress flows.
 * Collectors then debounce the flows and pass each value to the validator. Each check updates the
 * combined data state, and only when live validation is on does it also show or clear the field's
 * error text. Focus listeners hide errors while a field is focused and may revalidate it on blur.
 * isDataValid forces a visible check of both fields before reading the combined state.
 */
package com.zalridex.belleria.app.features.docpickup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.docpickupscheduler.AddressValidator2
import com.zalridex.belleria.app.databinding.FragmentDocPickupScheduleBinding
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class DocPickupSchedulerUIValidator(
    private val context: Context,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewDataBinding: FragmentDocPickupScheduleBinding,
    uiModelMock: DocPickupSchedulerUIModel?,
    private val dataValidator: AddressValidator2
) {
    /**
     * Holds one validity flag per field; each update copies the current value and replaces only
     * its own flag, so the other flag is kept.
     */
    private val _docPickupSchedulerDataState = MutableStateFlow(DocPickupSchedulerDataState())
    val docPickupSchedulerDataState: StateFlow<DocPickupSchedulerDataState> = _docPickupSchedulerDataState

    private val _primaryAddress = MutableStateFlow("")
    val primaryAddress: StateFlow<String> = _primaryAddress

    private val _secondaryAddress = MutableStateFlow("")
    val secondaryAddress: StateFlow<String> = _secondaryAddress

    /**
     * Read at the moment each check runs. While it is false, checks still update the data state
     * but leave the error views untouched.
     */
    var liveValidationsEnabled = false

    init {
        // Sets only the flows, not the edit fields' text. The watchers are added afterwards, so
        // this seeding triggers none of them.
        uiModelMock?.let { initDocPickupSchedulerValidator(it) }
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }

    private fun addFocusListeners() {
        viewDataBinding.let {
            // Gaining focus hides the error. Losing focus revalidates with the current flow value
            // only when consumeToggle returns true.
            it.edtAddressPrimary.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.formFieldPrimaryAddress.hideErrorText()
                } else {
                    if (it.formFieldPrimaryAddress.consumeToggle()) {
                        checkPrimaryAddressValidity(primaryAddress.value, liveValidationsEnabled)
                    }
                }
            }
            it.edtAddressSecondary.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.formFieldSecondaryAddress.hideErrorText()
                } else {
                    if (it.formFieldSecondaryAddress.consumeToggle()) {
                        checkSecondaryAddressValidity(secondaryAddress.value, liveValidationsEnabled)
                    }
                }
            }
        }
    }

    private fun clearErrorToView(formItem: FormItemViewGroupLayout) {
        formItem.clearError()
    }


    private fun initDocPickupSchedulerValidator(uiModelMock: DocPickupSchedulerUIModel){
        _primaryAddress.value = uiModelMock.primaryAddress
        _secondaryAddress.value = uiModelMock.secondaryAddress
    }

    @OptIn(FlowPreview::class)
    private fun initObservers() {
        // Collection is suspended while the lifecycle is below STARTED. debounce(300L) emits a
        // value only after 300 ms without a newer one, so fast typing of "12 Main" triggers one
        // check, not seven. distinctUntilChanged skips a settled value equal to the previous one.
        // The flow's initial value, "" or the seeded text, is also checked once.
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            primaryAddress.debounce(300L).distinctUntilChanged().collect { primaryAddress ->
                checkPrimaryAddressValidity(primaryAddress, liveValidationsEnabled)
            }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            secondaryAddress.debounce(300L).distinctUntilChanged().collect { secondaryAddress ->
                checkSecondaryAddressValidity(secondaryAddress, liveValidationsEnabled)
            }
        }
    }

    private fun initValidationListeners(){
        viewDataBinding.let {

            it.edtAddressPrimary.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Each keystroke replaces the flow's value. Validation itself waits for the
                    // debounced collectors.
                    _primaryAddress.value = s.toString()
                }
            })

            it.edtAddressSecondary.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    _secondaryAddress.value = s.toString()
                }

            })

        }
    }

    /**
     * Maps a violation key to its form field; any other key leaves every view unchanged. The
     * secondary field is keyed by "STREET_ADDRESS".
     */
    private fun setError(fieldName: String, validationErrors2: ValidationErrors2) {
        when (fieldName) {
            "PRIMARY_ADDRESS" -> setErrorToView(viewDataBinding.formFieldPrimaryAddress, fieldName, validationErrors2)
            "STREET_ADDRESS" -> setErrorToView(viewDataBinding.formFieldSecondaryAddress, fieldName, validationErrors2)
        }
    }

    private fun setErrorToView(formItem: FormItemViewGroupLayout, fieldName: String, validationErrors2: ValidationErrors2) {
        // Builds the message from only the violations recorded for this field's key.
        val error = ValidationErrors2.getErrorMessage(
            context,
            validationErrors2.getViolationsFor(fieldName)
        )
        formItem.setErrorText(error)
    }


    private fun updatePrimaryAddressState(isValid: Boolean) {
        _docPickupSchedulerDataState.value =
            _docPickupSchedulerDataState.value.copy(primaryAddressValid = isValid)
    }

    private fun updateSecondaryAddressState(isValid: Boolean) {
        _docPickupSchedulerDataState.value =
            _docPickupSchedulerDataState.value.copy(secondaryAddressValid = isValid)
    }


    fun checkPrimaryAddressValidity(userInput: String, liveValidation: Boolean) {

        // The input is trimmed before validation, so "  " is validated as "". The flow itself
        // keeps the untrimmed text.
        val validationError = dataValidator.validatePrimaryAddress(userInput.trim())

        // Runs before the live-validation check, so the state stays current even while errors are
        // hidden.
        updatePrimaryAddressState(!validationError.hasViolationFor("PRIMARY_ADDRESS"))

        if (!liveValidation) {
            return
        }
        if (validationError.hasViolationFor("PRIMARY_ADDRESS")) {
            setError("PRIMARY_ADDRESS", validationError)
        } else {
            clearErrorToView(viewDataBinding.formFieldPrimaryAddress)
        }
    }

    fun checkSecondaryAddressValidity(userInput: String, liveValidation: Boolean) {

        val validationError = dataValidator.validateSecondaryAddress(userInput.trim())

        // Secondary-address validity is judged by the "STREET_ADDRESS" key, the same key setError
        // uses for this field.
        updateSecondaryAddressState(!validationError.hasViolationFor("STREET_ADDRESS"))

        if (!liveValidation) {
            return
        }

        if (validationError.hasViolationFor("STREET_ADDRESS")) {
            setError("STREET_ADDRESS", validationError)
        } else {
            clearErrorToView(viewDataBinding.formFieldSecondaryAddress)
        }
    }

    fun isDataValid(): Boolean {
        // Passes true regardless of liveValidationsEnabled, so both fields show or clear their
        // errors. The secondary field is checked even when the primary one fails. Both checks use
        // the latest flow values, which may be newer than the last debounced check.
        checkPrimaryAddressValidity(primaryAddress.value, true)
        checkSecondaryAddressValidity(secondaryAddress.value, true)
        // Returns the combined state's own verdict after both flags have been refreshed.
        return docPickupSchedulerDataState.value.isDataValid()
    }
}
