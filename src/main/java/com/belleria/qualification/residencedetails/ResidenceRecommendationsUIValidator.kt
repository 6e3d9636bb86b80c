/*
 * Keeps the residence details screen's address validity in a StateFlow and, when validation fails,
 * scrolls the screen's root NestedScrollView to the residence details section. Every field flag
 * follows one rule, whether the address is non-null. That rule is applied in init and again on
 * each updateAddressModel call. isDataValid may first call setError and then answers from the
 * current flags, so its result only changes once a new address is supplied.
 */
package com.belleria.qualification.residencedetails

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import com.belleria.models.customerprofile.Address
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentPreAipResidenceDetailsBinding
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.AddressValidator2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ResidenceRecommendationsUIValidator(
    private val context: Context,
    private val viewDataBinding: FragmentPreAipResidenceDetailsBinding,
    private var addressModel: Address?,
    private val dataValidator: AddressValidator2
) {
    /**
     * Starts with every flag false, and init then sets them from the constructor address.
     */
    private val _residenceDetailsDataState = MutableStateFlow(ResidenceDetailsDataState())
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState> = _residenceDetailsDataState

    fun isDataValid(): Boolean {
        if (addressModel==null)
            // The else branch of setError only scrolls; no error text is attached for this field.
            setError("PROP_ADDRESS_LINE_ONE", ValidationErrors2())
        return residenceDetailsDataState.value.isDataValid()

    }

    private fun clearErrorToView(
        formItemView: FormItemViewGroupLayout
    ) {
        formItemView.clearError()
    }

    // Sums the child's offsets up the view hierarchy until the wanted parent is reached
    private fun getChildOffset(
        wantedParent: ViewGroup,
        child: ViewParent,
        childOffset: View,
        accumulatedOffset: Point
    ) {
        // Each step adds the current view's left and top relative to its parent and moves one
        // level up. Reaching an ancestor that isn't a ViewGroup before wantedParent makes the cast
        // throw.
        val parent = child as ViewGroup
        accumulatedOffset.x += childOffset.left
        accumulatedOffset.y += childOffset.top
        if (parent == wantedParent) {
            return
        }
        getChildOffset(wantedParent, parent.getParent(), parent, accumulatedOffset)
    }

    private fun getSelectedAddressItemFormFieldView(): FormItemViewGroupLayout? {
        // findViewByPosition gives null for a row that has no view at the moment, so the lookup
        // only succeeds when the selected row is laid out.
        return (viewDataBinding.recyclerViewAddressOptions.adapter as RecommendationListAdapter?)?.selectedPosition
            ?.toInt()?.let {
                viewDataBinding.recyclerViewAddressOptions.layoutManager?.findViewByPosition(
                    it
                )
                    ?.findViewById<FormItemViewGroupLayout>(R.id.form_field_residence_type)
            }
    }

    private fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        val childOffset = Point()
        getChildOffset(scrollViewParent, view.parent, view, childOffset)
        scrollViewParent.smoothScrollTo(0, childOffset.y)
    }

    private fun setError(fieldName: String, errors: ValidationErrors2) {
        if (fieldName == "PROP_RESIDENCE_TYPE")
            // Both branches scroll to the same section. The residence type branch also writes the
            // violation message onto the selected row's field, and does nothing when that field is
            // missing.
            getSelectedAddressItemFormFieldView()?.let { itemFormView->
                setErrorToView(itemFormView, fieldName, errors)
                scrollToView(viewDataBinding.root as NestedScrollView, viewDataBinding.sectionResidenceDetails)
            }
        else {
            scrollToView(viewDataBinding.root as NestedScrollView, viewDataBinding.sectionResidenceDetails)
        }
    }

    private fun setErrorToView(
        formItemView: FormItemViewGroupLayout,
        fieldName: String,
        errors: ValidationErrors2
    ) {
        // The violations listed for fieldName are turned into display text using the context.
        val error = errors.getViolationsFor(fieldName)
        val errorMessage = ValidationErrors2.toErrorMessage(context, error)
        formItemView.setErrorText(errorMessage)
    }

    private fun updateAddressValidity(address: Address?) {
        val value = (address != null)
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(
            addressLineOneValid = value,
            addressLineTwoValid = value,
            cityValid = value,
            stateValid = value,
            pinCodeValid = value
        )
    }

    fun updateAddressModel(address: Address?) {
        this.addressModel = address
        updateAddressValidity(addressModel)
    }

    init {
        updateAddressValidity(this.addressModel)
    }
}
