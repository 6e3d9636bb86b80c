/*
 * Validates a name, date-of-birth and PAN form. Text watchers and setters push field values into
 * three state flows, and a combined flow runs the identity validator on each change and emits
 * whether all three are valid. Validator results are posted into LiveData, and an observer maps
 * them onto the error or normal state of each field's icon, view and error text. Construction
 * order matters: model values load first, an empty error set is posted, listeners and the observer
 * are attached, and the combined flow is built last. That flow is cold, so nothing is evaluated
 * until a caller collects getCurringDataIsValid.
 */
package com.belleria.qualification.curring.pan

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.qualification.common.FormFieldState.IconState
import com.belleria.qualification.databinding.FragmentDataCurringBinding
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.eligibility.IdentityValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

class CurringValidatorOnFields constructor(
    private val context: Context,
    private val eligibilityFormStateListener: CuringFormStateListener,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val binding: FragmentDataCurringBinding,
    private val uiModel: DataCurringUiModel?,
    private val formDataValidation: IdentityValidator

) {
    private val _fullName = MutableStateFlow("")
    /**
     * Date of birth has no text watcher; it changes only through setDOBValue or a ui model.
     */
    private val _dob = MutableStateFlow("")
    private val _pan = MutableStateFlow("")

    private val _validationErrors = MutableLiveData<ValidationErrors2>()
    private val eligibilityValidationErrors: LiveData<ValidationErrors2>
        get() = _validationErrors

    private val curringDataIsValid: Flow<Boolean>

    init {
        uiModel?.let { setValidationFieldValues(it) }

        setEmptyValidationErrors()
        initValidationListeners()
        observerValidationErrors()

        // Name and PAN wait for 300 ms without change and skip repeated values, while the date is
        // not debounced, so a newly set date re-evaluates at once. Each state flow starts with an
        // empty string, so combine can emit as soon as it is collected.
        curringDataIsValid = combine(
            _fullName.debounce(300).distinctUntilChanged(),
            _dob,
            _pan.debounce(300).distinctUntilChanged()
        ) { name, dob, pan ->
            val validName = formDataValidation.validateName(name)
            // The date counts as valid whenever it is non-empty and is never passed to the
            // validator.
            val validDob = dob.isNotEmpty()
            val validPan = formDataValidation.validatePan(pan)
            Timber.d(
                "$validName and $validDob and $validPan and"
            )
            // Posting here drives the observer, so field errors refresh after every evaluation,
            // not only when the form is checked.
            _validationErrors.postValue(formDataValidation.validationResult)
            validName and validDob and validPan
        }

    }


    private fun clearErrorToView(formItemLayout: FormItemViewGroupLayout) {
        formItemLayout.clearError()
    }

    private fun initValidationListeners() {
        binding.fullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _fullName.value = s.toString()
            }
        })
        binding.panEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                _pan.value = s.toString()
            }
        })
    }

    private fun observerValidationErrors() {
        // Skips the first value delivered to this observer, which at startup is the empty set
        // posted in init, so no field changes state before input.
        var firstTimeObserver = true
        eligibilityValidationErrors.observe(viewLifeCycleOwner) { errors ->
            Timber.d("Observe:$firstTimeObserver Errors:$errors")
            if (firstTimeObserver) {
                firstTimeObserver = false
                return@observe
            }

            // A field without violations gets its icon reset to Focused or Normal by its current
            // focus, and its error text cleared.
            if (errors.hasViolationFor("PAN_NUMBER")) {
                setError("PAN_NUMBER", errors)
            } else {
                eligibilityFormStateListener.setFormState(
                    binding.formPanIcon,
                    binding.panNumberView,
                    if (binding.panEditText.isFocused) IconState.Focused else IconState.Normal
                )
                clearErrorToView(binding.panNumberForm)
            }

            if (errors.hasViolationFor("NAME")) {
                setError("NAME", errors)
            } else {
                eligibilityFormStateListener.setFormState(
                    binding.nameIcon,
                    binding.fullNameView,
                    if (binding.fullNameEditText.isFocused) IconState.Focused else IconState.Normal
                )
                clearErrorToView(binding.fullNameForm)
            }

            if (errors.hasViolationFor("DOB")) {
                setError("DOB", errors)
            } else {
                // The date field only has its error text cleared; its icon is not reset here.
                clearErrorToView(binding.dobForm)
            }
        }
    }


    private fun setEmptyValidationErrors() {
        val errors = ValidationErrors2()
        _validationErrors.postValue(errors)
    }

    /**
     * Tags must match those checked in the observer; any other tag does nothing.
     */
    private fun setError(errorTag: String, errors: ValidationErrors2) {
        when (errorTag) {
            "NAME" -> {
                eligibilityFormStateListener.setFormState(
                    binding.nameIcon,
                    binding.fullNameView,
                    IconState.Error
                )
                setErrorToView(binding.fullNameForm, errorTag, errors)
            }
            "PAN_NUMBER" -> {
                eligibilityFormStateListener.setFormState(
                    binding.formPanIcon,
                    binding.panNumberView,
                    IconState.Error
                )
                setErrorToView(binding.panNumberForm, errorTag, errors)
            }
            "DOB" -> {
                eligibilityFormStateListener.setFormState(
                    binding.dobFieldIcon,
                    binding.dobView,
                    IconState.Error
                )
                setErrorToView(binding.dobForm, errorTag, errors)
            }
        }
    }

    private fun setErrorToView(
        formItemLayout: FormItemViewGroupLayout,
        errorTag: String,
        errors: ValidationErrors2
    ) {
        // The message is built from every violation recorded under the tag.
        formItemLayout.setErrorText(
            ValidationErrors2.getErrorMessage(
                context,
                errors.getViolationsFor(errorTag)
            )
        )
    }

    private fun setValidationFieldValues(it: DataCurringUiModel) {
        _fullName.value = it.fullName
        _dob.value = it.dob
        _pan.value = it.panNumber
    }

    // Returns true has errors
    fun checkIfFieldsHasValidationErrors(model: DataCurringUiModel): Boolean? {
        // Stores the model's values in the flows, posts the validator's current result so the
        // observer redraws field errors, and returns hasViolations of that same result.
        setValidationFieldValues(model)
        val validationErrors = formDataValidation.validationResult
        _validationErrors.postValue(validationErrors)
        return validationErrors.hasViolations()
    }

    fun getCurringDataIsValid() = curringDataIsValid

    fun hasValidationErrors(): Boolean {
        // Reads the current result without posting it, so no field state changes.
        val validationErrors = formDataValidation.validationResult
        return validationErrors.hasViolations()
    }

    fun setDOBValue(dob: String) {
        // Feeds the undebounced date flow, which re-runs the combined check once it is being
        // collected.
        _dob.value = dob
    }
}
