/*
 * Validates the father's and mother's name fields of the personal details form as the user edits
 * them and publishes each field's validity in a StateFlow. Text watchers copy every edit into a
 * name StateFlow. Collectors tied to the view lifecycle debounce those values and pass them to
 * NameValidator, which updates the validity state and, when live validation is on, shows or clears
 * the field's error. Focus listeners hide a field's error while it has focus. The init block seeds
 * the name flows from any saved model before it wires observers and listeners, and isDataValid()
 * forces a visible check of both fields.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors
import com.belleria.validator.customerprofile.NameValidator
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class PersonalDetailsUIValidator constructor(
    private val context: Context,
    private val formFieldState: PersonalDetailsFormState,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewDataBinding: FragmentPersonalDetailsBinding,
    personalDetailsUiModel: PersonalDetailsUIModel?,
    private val dataValidator: NameValidator
) {
    /**
     * Holds one validity flag per field. Each check replaces the state with a copy that changes
     * only its own flag, so the other field's flag is kept.
     */
    private val _personalDetailsDataState = MutableStateFlow(PersonalDetailsDataState())
    val personalDetailsDataState: StateFlow<PersonalDetailsDataState> = _personalDetailsDataState

    /**
     * While this is false, checks update only the validity state and leave the error text alone.
     * isDataValid() shows errors whatever this flag holds.
     */
    var liveValidationsEnabled = false


    /**
     * Holds the latest text of the father's name field, starting empty or from the saved model.
     * The collector in initObservers validates each new value.
     */
    private val _fatherName =
        MutableStateFlow<String?>("")
    val fatherName: StateFlow<String?> = _fatherName

    private val _motherName =
        MutableStateFlow<String?>("")
    val motherName: StateFlow<String?> = _motherName



    /**
     * With no saved model, both names stay empty until the user types.
     */
    init {
        personalDetailsUiModel?.let {
            initPersonalDetailsFieldValidator(personalDetailsUiModel)
        }
        initObservers()
        initValidationListeners()
        addFocusListeners()
    }

    private fun addFocusListeners() {
        // Focusing a field stores it as the last focused view and hides its error. On blur, the
        // field is checked again only if consumeToggle() returns true, using the current
        // live-validation setting.
        viewDataBinding.edtTxtFatherName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = v
                viewDataBinding.formFieldFatherName.hideErrorText()
            } else {
                if (viewDataBinding.formFieldFatherName.consumeToggle())
                    checkFatherNameValidity(fatherName.value, liveValidationsEnabled)
            }
        }


        viewDataBinding.edtTxtMotherName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                formFieldState.lastFocusedView = v
                viewDataBinding.formFieldMotherName.hideErrorText()
            } else {
                if (viewDataBinding.formFieldMotherName.consumeToggle())
                    checkMotherNameValidity(motherName.value, liveValidationsEnabled)
            }
        }


    }

    @OptIn(FlowPreview::class)
    private fun initObservers() {
        // Collection runs only while the view lifecycle is at least STARTED. debounce(300) waits
        // for 300 ms with no new value, so typing "Jo" and then "John" within that window
        // validates only "John". distinctUntilChanged skips a value equal to the last one checked.
        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            fatherName.debounce(300).distinctUntilChanged()
                .collect { fatherName -> checkFatherNameValidity(fatherName, liveValidationsEnabled) }
        }

        viewLifeCycleOwner.lifecycleScope.launchWhenStarted {
            motherName.debounce(300).distinctUntilChanged()
                .collect { motherName -> checkMotherNameValidity(motherName, liveValidationsEnabled) }
        }


    }


    private fun initPersonalDetailsFieldValidator(personalDetailsUiModel: PersonalDetailsUIModel) {
        //Personal details UI

        _fatherName.value = personalDetailsUiModel.fatherName
        _motherName.value = personalDetailsUiModel.motherName

    }

    private fun initValidationListeners() {
        // Only afterTextChanged is used: it copies the whole field text into the matching flow
        // after each edit.
        viewDataBinding.edtTxtFatherName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                _fatherName.value = s.toString()
            }
        })

        viewDataBinding.edtTxtMotherName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                _motherName.value = s.toString()
            }
        })






    }

    private fun checkFatherNameValidity(
        fatherName: String?,
        liveValidation: Boolean
    )
    {
        // A null name is validated as an empty string. The validity state is updated before the
        // live-validation check, so isDataValid() sees the current result even when no error is
        // shown.
        val errors = dataValidator.validateFatherName(fatherName.orEmpty())
        val violationFor = "PROP_FATHER_NAME"
        val hasErrors = errors.hasViolationFor(violationFor)
        val isValid = hasErrors.not()
        this.updateFatherNameState(isValid)
        if (!liveValidation) return

        if (hasErrors.not() ) {

            clearErrorToView(viewDataBinding.formFieldFatherName)
        } else {
            setError(violationFor, errors)
        }
    }


    private fun checkMotherNameValidity(
        motherName: String?,
        liveValidation: Boolean
    )
    {
        // Follows the same steps as the father's name check, keyed on PROP_MOTHER_NAME.
        val errors = dataValidator.validateMotherName(motherName.orEmpty())
        val violationFor = "PROP_MOTHER_NAME"
        val hasErrors = errors.hasViolationFor(violationFor)
        val isValid = hasErrors.not()
        this.updateMotherNameState(isValid)
        if (!liveValidation) return

        if (hasErrors.not() ) {

            clearErrorToView(viewDataBinding.formFieldMotherName)
        } else {
            setError(violationFor, errors)
        }
    }



    private fun clearErrorToView(formItemViewGroupLayout: FormItemViewGroupLayout) {
        formItemViewGroupLayout.clearError()
    }

    /**
     * Maps the violation key to its form field. A key with no match sets no error.
     */
    private fun setError(fieldName: String, errors: ValidationErrors) {
        when (fieldName) {
            "PROP_FATHER_NAME" -> {
                setErrorToView(viewDataBinding.formFieldFatherName, fieldName, errors)
            }

            "PROP_MOTHER_NAME" -> {
                setErrorToView(viewDataBinding.formFieldMotherName, fieldName, errors)
            }

        }
    }

    private fun setErrorToView(
        formItemViewGroupLayout: FormItemViewGroupLayout,
        fieldName: String,
        errors: ValidationErrors
    ) {
        // Builds the displayed message from all violations recorded under that key.
        formItemViewGroupLayout.setErrorText(
            ValidationErrors.messageFor(
                context, errors.getViolationsFor(fieldName)
            )
        )
    }

    private fun updateFatherNameState(
        isValid: Boolean
    ) {
        val currentState = _personalDetailsDataState.value
        _personalDetailsDataState.value = currentState.copy(fatherNameValid = isValid)
    }

    private fun updateMotherNameState(
        isValid: Boolean
    ) {
        val currentState = _personalDetailsDataState.value
        _personalDetailsDataState.value = currentState.copy(motherNameValid = isValid)
    }

    /**
     * Runs both checks at once with errors shown, without waiting for the debounce, then returns
     * the combined state's own isDataValid() result.
     */
    fun isDataValid(): Boolean {
        checkFatherNameValidity(fatherName.value, true)
        checkMotherNameValidity(motherName.value, true)
        return personalDetailsDataState.value.isDataValid()
    }

}
