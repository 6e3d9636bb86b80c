/*
 * Reacts to selection events from the address recommendation list by changing the row views at the
 * affected position and keeping the fragment's standalone address radio button and view model in
 * step. Selecting a row checks its radio button and shows its residence-type heading, and it
 * unchecks the standalone option. Deselecting reverses that row state and clears the selected
 * address. Clearing a selection is handled as a deselection.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.customerprofile.Address
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressRecommendationListAdapter

internal class RecommendationItemClickListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: PersonalDetailsFragment,
) : AddressRecommendationListAdapter.ItemClickListener {
    override fun selectOption(recyclerViewPosition: Int, address: Address) {
        // A row that is not laid out gives null here, so its views are left alone, but the
        // standalone button is still unchecked.
        layoutManager.findViewByPosition(recyclerViewPosition)?.let {
            val radioButton = it.findViewById<RadioButton>(R.id.radio_btn_address_option)
            val residenceTypeSelectionHeadingContainer =
                it.findViewById<View>(R.id.container_address_residence_type)
            radioButton.isChecked = true
            residenceTypeSelectionHeadingContainer.visibility = View.VISIBLE
        }
        fragment.viewDataBinding.radioBtnAddressOption.isChecked = false
    }
    
    override fun deselectOption(recyclerViewPosition: Int) {
        layoutManager.findViewByPosition(recyclerViewPosition)?.let {
            val radioButton = it.findViewById<RadioButton>(R.id.radio_btn_address_option)
            val formViewGroup =
                it.findViewById<FormItemViewGroupLayout>(R.id.form_field_residence_type)
            val residenceTypeSelectionHeadingContainer =
                it.findViewById<View>(R.id.container_address_residence_type)
            val residenceTypeSelectionLayout =
                it.findViewById<RadioGroup>(R.id.radio_group_residence_type)
            radioButton.isChecked = false
            formViewGroup.hideErrorText()
            // Unchecks any residence type so that selecting this row again starts with no type
            // chosen and no leftover error text.
            residenceTypeSelectionLayout.clearCheck()
            residenceTypeSelectionHeadingContainer.visibility = View.GONE
        }
        // The view model and validator are reset even when no row view was found for the position.
        fragment.customerProfileViewModel.updateSelectedAddress(
            null,
            "PRE_FETCHED_RECOMMENDATION"
        )
        fragment.residenceRecommendationsUiValidator?.updateAddressModel(null)
    }
    
    override fun clearSelection(recyclerViewPosition: Int) {
        deselectOption(recyclerViewPosition)
    }
}
