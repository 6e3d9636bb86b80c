/*
 * Reacts to taps in the address recommendation list by checking or unchecking the tapped row's
 * radio button and passing the choice, or its removal, to the fragment's view model and validator.
 * Rows are found through the layout manager, so only rows currently laid out change on screen. The
 * view model and validator updates in deselectOption still run when the row is off screen.
 */
package com.belleria.qualification.residencedetails

import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.customerprofile.Address
import com.belleria.qualification.R
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout

class AddressRecommendationClickListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: PreAipResidenceDetailsFragment
) : RecommendationListAdapter.ItemClickListener {
    override fun clearSelection(position: Int) {
        // Clearing simply delegates to deselectOption, so it also resets the view model's selected
        // address and the validator's address.
        deselectOption(position)
    }

    override fun deselectOption(position: Int) {
        layoutManager.findViewByPosition(position)?.let {
            val radioButton: RadioButton =
                it.findViewById(R.id.radio_btn_address_option)
            val formItemViewGroupLayout: FormItemViewGroupLayout =
                it.findViewById(R.id.form_field_residence_type)
            radioButton.isChecked = false
            formItemViewGroupLayout.hideErrorText()
        }

        fragment.qualificationViewModel.updateSelectedAddress(
            null,
            "PRE_FETCHED_RECOMMENDATION"
        )
        fragment.residenceRecommendationsUiValidator?.updateAddressModel(
            null
        )
    }

    override fun selectOption(
        position: Int,
        address: Address
    ) {
        layoutManager.findViewByPosition(position)?.let {
            val radioButton: RadioButton =
                it.findViewById(R.id.radio_btn_address_option)
            radioButton.isChecked = true
        }
        // Unchecks the separate new-address radio button, so it is not left checked beside the
        // chosen recommendation.
        fragment.viewDataBinding.radioBtnAddressOption.isChecked = false
    }
}
