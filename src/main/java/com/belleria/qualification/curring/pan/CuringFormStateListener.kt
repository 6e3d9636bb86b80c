/*
 * Wires focus listeners onto the name, date-of-birth and PAN edit texts so that each field's icon
 * and view switch between focused and normal states as focus moves. The listeners are attached
 * during construction, so creating the object is enough. Each focus gain is also recorded through
 * setLastFocusedView, and the PAN field additionally shows an eligibility info string.
 */
package com.belleria.qualification.curring.pan

import android.content.Context
import com.belleria.qualification.R
import com.belleria.qualification.common.FormFieldState
import com.belleria.qualification.databinding.FragmentDataCurringBinding

class CuringFormStateListener(private val context: Context, private val binding: FragmentDataCurringBinding) :
    FormFieldState() {

    init {
        // Runs at construction; a view keeps a single focus listener, so this replaces any set
        // earlier on these three edit texts.
        addFocusListener()
    }

    private fun addFocusListener() {
        binding.fullNameEditText.setOnFocusChangeListener { _, hasFocus ->
            val fullNameIcon = binding.nameIcon
            val fullNameView = binding.fullNameView
            setFormState(
                fullNameIcon,
                fullNameView,
                if (hasFocus) IconState.Focused else IconState.Normal
            )

            if (hasFocus) {
                setLastFocusedView(binding.fullNameEditText)
            }
        }

        binding.dobEditText.setOnFocusChangeListener { _, hasFocus ->
            val dobIcon = binding.dobFieldIcon
            val dobView = binding.dobView
            setFormState(dobIcon, dobView, if (hasFocus) IconState.Focused else IconState.Normal)

            if (hasFocus) {
                setLastFocusedView(binding.dobEditText)
            }
        }

        binding.panEditText.setOnFocusChangeListener { _, hasFocus ->
            val formPanIcon = binding.formPanIcon
            val fullNameView = binding.panNumberView
            setFormState(
                formPanIcon,
                fullNameView,
                if (hasFocus) IconState.Focused else IconState.Normal
            )

            if (hasFocus) {
                setLastFocusedView(binding.panEditText)
                // The info text is set only on gaining focus, and losing focus leaves it in place.
                binding.panNumberForm.setEntryInfo(context.getString(R.string.pan_eligibility))
            }
        }

    }

}
