/*
 * Validates the residence type of the chosen address and mirrors the result into a StateFlow of
 * `ResidenceDetailsDataState`. The initial state marks the five address fields valid and leaves
 * residence type at its false default, so overall validity turns on residence type alone.
 * `updateAddressModel` revalidates silently. `isDataValid` revalidates with errors shown: it finds
 * the selected row through the adapter's `selectedPosition` and the layout manager, sets the error
 * text on that row's form field and scrolls the NestedScrollView root to the row. With no address,
 * it scrolls to the recommendations container instead.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import com.belleria.models.customerprofile.Address
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.validator.base.ValidationErrors2
import com.belleria.validator.customerprofile.AddressValidator2
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddressRecommendationsListBottomSheetBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecommendationsListUIValidator(
    private val context: Context,
    private val viewDataBinding: FragmentAddressRecommendationsListBottomSheetBinding,
    private var addressModel: Address?,
    private val dataValidator: AddressValidator2,
) {
    /**
     * `residenceTypeValid` is not passed, so it takes the data class default of false.
     */
    private val _residenceDetailsDataState: MutableStateFlow<ResidenceDetailsDataState> =
        MutableStateFlow(
            ResidenceDetailsDataState(
                addressLineOneValid = true,
                addressLineTwoValid = true,
                pinCodeValid = true,
                cityValid = true,
                stateValid = true,
            )
        )
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState>
        get() = _residenceDetailsDataState

    /*
    * Checks valid residence type selected
    * */
    private fun checkResidenceTypeValidity(residenceType: String?, showError: Boolean = true) {
        // Allowed codes paired with their display labels, handed to the validator together with
        // the value being checked.
        val fieldValueMap = mapOf(
            "OWNED" to context.getString(R.string.residence_type_owned_tag),
            "RENTED" to context.getString(R.string.residence_type_rented_tag)
        )
        val errors = dataValidator.validateFields(residenceType, fieldValueMap)
        val invalidField = errors.hasViolationFor("PROP_RESIDENCE_TYPE")
        // The state is updated whether or not errors are shown.
        updateAddressResidenceTypeState(!invalidField)
        if (showError) {
            if (invalidField) {
                setError("PROP_RESIDENCE_TYPE", errors)
            } else {
                // Clearing happens only when the selected row is laid out, because
                // `findViewByPosition` gives null for rows not attached.
                getSelectedAddressItemFormFieldView()?.let {
                    clearErrorToView(it)
                }
            }
        }
    }

    /**
     * Returns null when nothing is selected or the selected row has no attached view.
     */
    private fun getSelectedAddressItemView(): View? {
        val recyclerView = viewDataBinding.recyclerViewAddressRecommendationsList
        val selectedAddressOptionPosition =
            (recyclerView.adapter as AddressRecommendationListAdapter?)?.selectedPosition
        return if (selectedAddressOptionPosition != null) {
            val layoutManager = recyclerView.layoutManager
            layoutManager?.findViewByPosition(selectedAddressOptionPosition)
        } else {
            null
        }
    }

    private fun getSelectedAddressItemFormFieldView(): FormItemViewGroupLayout? {
        val recyclerView = viewDataBinding.recyclerViewAddressRecommendationsList
        val selectedAddressOptionPosition =
            (recyclerView.adapter as AddressRecommendationListAdapter?)?.selectedPosition
        return if (selectedAddressOptionPosition != null) {
            val layoutManager = recyclerView.layoutManager
            layoutManager?.findViewByPosition(selectedAddressOptionPosition)
                ?.findViewById<FormItemViewGroupLayout>(R.id.form_field_residence_type)
        } else {
            null
        }
    }

    /**
     * Determines the offset for the supplied [child] view (relative to the [mainParent]).
     */
    private fun getChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, point: Point) {
        // Adds each view's left and top while walking up until the parent is `mainParent`. For
        // example, a row at top 300 inside a container at top 120 gives y = 420. The view must be
        // a descendant of `mainParent`, or the walk reaches a parent that is not a ViewGroup and
        // the cast fails.
        val parentGroup = parent as ViewGroup
        point.x += child.left
        point.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getChildOffset(mainParent, parentGroup.parent, parentGroup, point)
    }

    private fun updateAddressResidenceTypeState(isValid: Boolean) {
        _residenceDetailsDataState.value = _residenceDetailsDataState.value.copy(
            residenceTypeValid = isValid
        )
    }

    private fun scrollToView(scrollDetailsLayout: NestedScrollView, view: View) {
        val requestPoint = Point()
        // Add view offset relative to it's parent view
        getChildOffset(scrollDetailsLayout, view.parent, view, requestPoint)
        // Only the vertical offset is used; horizontal scroll is forced to 0.
        scrollDetailsLayout.smoothScrollTo(0, requestPoint.y)
    }

    /**
     * ************************************************
     * UI Handling functions
     * *************************************************
     */

    private fun clearErrorToView(viewGroup: FormItemViewGroupLayout) {
        viewGroup.clearError()
    }

    /**
     * The residence-type branch needs the selected row on screen, or nothing is shown. Any other
     * id ignores `errors` and only scrolls.
     */
    private fun setError(formErrorId: String, errors: ValidationErrors2) {
        when (formErrorId) {
            "PROP_RESIDENCE_TYPE" -> {
                val formFieldViewGroup = getSelectedAddressItemFormFieldView()
                if (formFieldViewGroup != null) {
                    setErrorToView(
                        viewGroup = formFieldViewGroup,
                        formErrorId = formErrorId,
                        errors = errors,
                    )
                    getSelectedAddressItemView()?.let {
                        // Assumes the binding root is a NestedScrollView.
                        scrollToView(viewDataBinding.root as NestedScrollView, it)
                    }
                }
            }
            else -> {
                scrollToView(
                    viewDataBinding.root as NestedScrollView,
                    viewDataBinding.containerAddressRecommendations,
                )
            }
        }
    }

    private fun setErrorToView(
        viewGroup: FormItemViewGroupLayout,
        formErrorId: String,
        errors: ValidationErrors2,
    ) {
        viewGroup.setErrorText(
            ValidationErrors2.buildErrorMessage(
                context,
                errors.getViolationsFor(formErrorId)
            )
        )
    }

    /**
     * Runs with `showError` false so freshly loaded data only updates the state and never shows an
     * error.
     */
    fun updateAddressModel(addressModel: Address?) {
        this.addressModel = addressModel
        // Validate the details freshly fetched against the address for residence type
        /* By default set as empty to set the valid state = false */
        checkResidenceTypeValidity(
            residenceType = addressModel?.residenceType ?: "",
            showError = false,
        )
    }

    /**
     * With a null address the state is left unchanged, so the result reflects the last check made.
     */
    fun isDataValid(): Boolean {
        addressModel?.also {
            checkResidenceTypeValidity(
                residenceType = it.residenceType,
            )
        } ?: kotlin.run {
            // Show address is mandatory error
            setError("PROP_ADDRESS_LINE_ONE", ValidationErrors2())
        }
        return _residenceDetailsDataState.value.isDataValid()
    }
}
