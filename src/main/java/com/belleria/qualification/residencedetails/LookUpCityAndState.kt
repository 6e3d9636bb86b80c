/*
 * Fills the city and state fields from each result of the view model's pin code lookup flow,
 * suspending until that flow completes; results whose success is false or null leave both fields
 * unchanged.
 */
package com.belleria.qualification.residencedetails

import android.text.Editable
import com.belleria.qualification.databinding.FragmentPreAipResidenceDetailsBinding
import kotlinx.coroutines.flow.collect

internal suspend fun PreAipResidenceDetailsFragment.lookUpCityAndState(
    editable: Editable?,
    binding: FragmentPreAipResidenceDetailsBinding
) {
    qualificationViewModel.getAreaForPinCode(editable.toString()).collect {
        if (it.success == true) {
            binding.txtAddressCity.setText(it.city)
            binding.txtAddressState.setText(it.state)
        }
    }
}
