/*
 * Drives the focus styling of the eligibility form's five inputs: full name, date of birth, PAN,
 * pin code and salary. The listeners are attached in init, so constructing the object with a
 * binding is the only call needed. Each listener switches its field's icon and view between
 * Focused and Normal through the inherited setFormState, and records the field as last focused
 * when it gains focus. The PAN and salary fields also set an entry-info text on their form widgets
 * on focus.
 */
package com.belleria.qualification.eligibility

import android.content.Context
import android.view.View
import com.belleria.qualification.R
import com.belleria.qualification.common.FormFieldState
import com.belleria.qualification.databinding.LayoutEligibilityFragmentBinding

class EligibilityFormStateListener(
    private val context: Context,
    private val binding: LayoutEligibilityFragmentBinding
) : FormFieldState() {

    /**
     * Runs in the constructor. Assigning onFocusChangeListener replaces any listener set earlier
     * on these edit texts.
     */
    init {
        addFocusListener()
    }

    private fun addFocusListener() {

        binding.fullNameEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                binding.apply {
                    setFormState(
                        nameIcon,
                        fullNameView,
                        if (hasFocus) IconState.Focused else IconState.Normal
                    )
                    // Only focus gain updates the last-focused view, so losing focus keeps the
                    // previous record until another field takes focus.
                    if (hasFocus) {
                        setLastFocusedView(fullNameEditText)
                    }
                }
            }

        binding.dobEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.apply {
                setFormState(
                    dobFieldIcon,
                    dobView,
                    if (hasFocus) IconState.Focused else IconState.Normal
                )
                if (hasFocus) {
                    setLastFocusedView(dobEditText)
                }
            }
        }

        binding.panEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.apply {
                setFormState(
                    formPanIcon,
                    panNumberView,
                    if (hasFocus) IconState.Focused else IconState.Normal
                )
                if (hasFocus) {
                    setLastFocusedView(panEditText)
                    // The PAN info text is set each time the field gains focus and is not cleared
                    // here when focus leaves.
                    panNumberForm.setEntryInfo(context.getString(R.string.pan_eligibility))
                }
            }
        }

        binding.pinCodeEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.apply {
                setFormState(
                    locationIcon,
                    pinCodeView,
                    if (hasFocus) IconState.Focused else IconState.Normal
                )
                if (hasFocus) {
                    setLastFocusedView(pinCodeEditText)
                }
            }
        }

        binding.salaryEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.apply {
                setFormState(
                    salaryIcon,
                    salaryView,
                    if (hasFocus) IconState.Focused else IconState.Normal
                )
                if (hasFocus) {
                    setLastFocusedView(salaryEditText)
                    // The info text is chosen at focus time from the employment radio group. The
                    // salaried tag is used only when the salaried button is checked; any other
                    // state, including no button checked, gets the self-employed tag. Changing the
                    // radio selection while the salary field keeps focus does not refresh the
                    // text.
                    val salaryString = if (employmentTypeRadioGroup.checkedRadioButtonId == R.id.salaried_radio_btn) {
                        context.getString(R.string.salaried_form_tag)
                    } else {
                        context.getString(R.string.self_employed_form_tag)
                    }
                    salaryForm.setEntryInfo(salaryString)
                }
            }
        }

    }
}
