/*
 * Tracks whether an address has been picked in the recommendations bottom sheet and, when a check
 * fails, scrolls the sheet to the part that needs attention. Validity is all-or-nothing: whether
 * the address is non-null sets all five flags of a ResidenceDetailsDataState at once, and the
 * result is published through a StateFlow. The constructor address seeds that state in init, and
 * updateAddressModel replaces it later. isDataValid reads the state after possibly calling
 * setError, whose scrolling uses getChildOffset to find the target's position inside the root
 * NestedScrollView.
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
import com.belleria.qualification.databinding.FragmentRecommendationsListBottomSheetBinding
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.AddressValidator2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecommendationsListUIValidator(
    private val context: Context,
    private val viewDataBinding: FragmentRecommendationsListBottomSheetBinding,
    private var addressModel: Address?,
    private val dataValidator: AddressValidator2
) {
    /**
     * The all-true start value is overwritten by init before any caller can read it, because this
     * initializer runs first in declaration order.
     */
    private val _residenceDetailsDataState = MutableStateFlow(ResidenceDetailsDataState(true, true, true, true, true))
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState> = _residenceDetailsDataState

    fun isDataValid(): Boolean {
        // A missing address scrolls the sheet to the recommendations container. The empty error
        // set produces no message, and the result still comes from the flags.
        if (addressModel==null)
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
        // The cast expects every ancestor up to wantedParent to be a ViewGroup, so the view must
        // sit inside wantedParent. Example: a view 40 px from its container's top, with the
        // container 300 px from the top of the scroll content, ends at y = 340.
        val parent = child as ViewGroup
        accumulatedOffset.x += childOffset.left
        accumulatedOffset.y += childOffset.top
        if (parent == wantedParent) {
            return
        }
        getChildOffset(wantedParent, parent.getParent(), parent, accumulatedOffset)
    }

    private fun getSelectedAddressItemFormFieldView(): FormItemViewGroupLayout? {
        // Returns null when there is no adapter, no selection, no laid-out view for the selected
        // row, or no residence type field in that row.
        return (viewDataBinding.recyclerViewAddressRecommendationsList.adapter as RecommendationListAdapter?)?.selectedPosition
            ?.toInt()?.let {
                viewDataBinding.recyclerViewAddressRecommendationsList.layoutManager?.findViewByPosition(
                    it
                )
                    ?.findViewById<FormItemViewGroupLayout>(R.id.form_field_residence_type)
            }
    }

    private fun getSelectedAddressItemView(): View? {
        return (viewDataBinding.recyclerViewAddressRecommendationsList.adapter as RecommendationListAdapter?)?.selectedPosition
            ?.toInt()?.let {
                viewDataBinding.recyclerViewAddressRecommendationsList.layoutManager?.findViewByPosition(
                    it
                )
            }
    }

    private fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        val childOffset = Point()
        getChildOffset(scrollViewParent, view.parent, view, childOffset)
        scrollViewParent.smoothScrollTo(0, childOffset.y)
    }

    private fun setError(fieldName: String, errors: ValidationErrors2) {
        if (fieldName == "PROP_RESIDENCE_TYPE")
            // If the selected row's field can't be found, neither the error text nor the scroll
            // happens.
            getSelectedAddressItemFormFieldView()?.let { itemFormView->
                setErrorToView(itemFormView, fieldName, errors)
                getSelectedAddressItemView()?.let{itemView->
                    scrollToView(viewDataBinding.root as NestedScrollView, itemView)
                }
            }
        else {
            scrollToView(viewDataBinding.root as NestedScrollView, viewDataBinding.containerAddressRecommendations)
        }
    }

    private fun setErrorToView(
        formItemView: FormItemViewGroupLayout,
        fieldName: String,
        errors: ValidationErrors2
    ) {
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
        // Assigning a state equal to the current one does not make the StateFlow emit again.
        this.addressModel = address
        updateAddressValidity(addressModel)
    }

    init {
        updateAddressValidity(this.addressModel)
    }
}
