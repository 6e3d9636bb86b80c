/*
 * Checks the residence type of the current address and records the result in a StateFlow of
 * validity flags. Construction and updateAddressModel run the check silently, changing only the
 * flow. isDataValid runs it with visible errors: it sets or clears error text on the
 * residence-type item in the selected recycler row, then smooth-scrolls the NestedScrollView root
 * to the residence section. Finding that item depends on the adapter's selectedPosition and on the
 * row being laid out. Only residenceTypeValid ever changes here, and the other four flags stay
 * true.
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
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ResidenceRecommendationsUIValidator(
    private val context: Context,
    private val viewDataBinding: FragmentPersonalDetailsBinding,
    private var addressModel: Address?,
    private val dataValidator: AddressValidator2
) {

    /**
     * The other four flags start true and nothing in this class changes them.
     */
    private val _residenceDetailsDataState = MutableStateFlow(
        ResidenceDetailsDataState(
            addressLineOneValid = true,
            addressLineTwoValid = true,
            pinCodeValid = true,
            cityValid = true,
            stateValid = true
        )
    )
    val residenceDetailsDataState: StateFlow<ResidenceDetailsDataState> = _residenceDetailsDataState

    init {
        addressModel?.let {
            // The silent check at construction lets the flow reflect a preloaded address before
            // any error is shown, while a null address leaves the initial state.
            checkResidenceTypeValidity(it.residenceType, false)
        }
    }

    private fun checkResidenceTypeValidity(residenceType: String?, isVisibleErrorUI: Boolean = true) {
        // Keys are the accepted codes and values their localized labels, passed as options to
        // validateWithOptions.
        val residenceTypeList = mapOf(
            "OWNED" to context.getString(R.string.residence_type_owned_tag),
            "RENTED" to context.getString(R.string.residence_type_rented_tag)
        )
        val errors = dataValidator.validateWithOptions(residenceType, residenceTypeList)
        val isError = errors.hasViolationFor("PROP_RESIDENCE_TYPE")
        // The flow is updated even when isVisibleErrorUI is false, and only the view changes are
        // skipped.
        updateAddressResidenceTypeState(!isError)
        if (!isVisibleErrorUI) return
        if (isError) {
            setError("PROP_RESIDENCE_TYPE", errors)
        } else {
            // A valid type clears any earlier error on the selected row, if that row's view
            // exists.
            getSelectedAddressItemFormFieldView()?.let {
                clearErrorToView(it)
            }
        }
    }

    private fun clearErrorToView(fieldFormItemLayout: FormItemViewGroupLayout) {
        fieldFormItemLayout.clearError()
    }

    // Accumulates the child's position relative to the given ancestor by walking up the view hierarchy.
    private fun getChildOffset(ancestor: ViewGroup, parentViewGroup: ViewParent, child: View, point: Point) {
        // Adds the child's left and top at each level, so a view at top 40 inside a section at top
        // 300 under the ancestor gives y = 340.
        val childParent = parentViewGroup as ViewGroup
        point.x += child.left
        point.y += child.top
        if (childParent == ancestor) {
            return
        } else {
            val grandParent = childParent.parent
            getChildOffset(ancestor, grandParent, childParent, point)
        }
    }

    private fun getSelectedAddressItemFormFieldView(): FormItemViewGroupLayout? {
        // A null adapter gives a null selection, so no view is returned.
        val selectedPosition = (viewDataBinding.recyclerViewAddressOptions.adapter as AddressRecommendationListAdapter?)?.selectedPosition
        if (selectedPosition != null) {
            val layoutManager = viewDataBinding.recyclerViewAddressOptions.layoutManager
            // findViewByPosition returns null for rows that are not currently laid out, so an
            // off-screen row gets no error set or cleared.
            return layoutManager?.findViewByPosition(selectedPosition.toInt())
                ?.findViewById<FormItemViewGroupLayout>(R.id.form_field_residence_type)
        }
        return null
    }

    private fun scrollToView(scrollView: NestedScrollView, view: View) {
        val childOffset = Point()
        getChildOffset(scrollView, view.parent, view, childOffset)
        // Scrolls vertically only, to the summed top offset of the view.
        scrollView.smoothScrollTo(0, childOffset.y)
    }

    private fun setError(fieldName: String, validationErrors: ValidationErrors2) {
        when (fieldName) {
            "PROP_RESIDENCE_TYPE" -> {
                getSelectedAddressItemFormFieldView()?.let {
                    setErrorToView(it, "PROP_RESIDENCE_TYPE", validationErrors)
                    // Scrolls only when the selected row's view was found.
                    scrollToView(
                        viewDataBinding.root as NestedScrollView,
                        viewDataBinding.sectionResidenceDetails
                    )
                }
            }

            else -> {
                // Any other field name, such as the one the null-address path passes, only scrolls
                // to the residence section and sets no error text.
                scrollToView(
                    viewDataBinding.root as NestedScrollView,
                    viewDataBinding.sectionResidenceDetails
                )
            }
        }
    }

    private fun setErrorToView(
        fieldFormItemLayout: FormItemViewGroupLayout,
        fieldName: String,
        validationErrors: ValidationErrors2
    ) {
        // Only the violations for fieldName are turned into the shown message.
        fieldFormItemLayout.setErrorText(ValidationErrors2.toMessage(context, validationErrors.getViolationsFor(fieldName)))
    }

    private fun updateAddressResidenceTypeState(value: Boolean) {
        val state = _residenceDetailsDataState.value
        // copy keeps the other flags unchanged while replacing residenceTypeValid.
        _residenceDetailsDataState.value = state.copy(residenceTypeValid = value)
    }

    fun isDataValid(): Boolean {
        if (addressModel == null) {
            // With no address, the section is only scrolled into view and the flags are left as
            // they were, so the result reflects the last stored residenceTypeValid.
            setError("PROP_ADDRESS_LINE_ONE", ValidationErrors2())
        } else {
            // Visible check: updates the flow, then sets or clears the error on screen.
            checkResidenceTypeValidity(addressModel!!.residenceType)
        }
        return residenceDetailsDataState.value.isDataValid()
    }

    fun updateAddressModel(addressModel: Address?) {
        this.addressModel = addressModel
        // A null address is checked as an empty residence type, silently, so the state updates
        // without touching the view.
        checkResidenceTypeValidity(addressModel?.residenceType ?: "", false)
    }
}
