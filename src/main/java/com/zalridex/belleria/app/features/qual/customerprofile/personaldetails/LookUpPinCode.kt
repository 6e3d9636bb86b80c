/*
 * Looks up the area for the typed PIN code and fills the city and state fields from each
 * successful result; failed results leave both fields unchanged.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.text.Editable
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PersonalDetailsFragment.lookUpPinCode(
    editable: Editable?,
    binding: FragmentPersonalDetailsBinding,
) {
    customerProfileViewModel.getAreaForPinCode(editable.toString()).collectLatest {
        if (it.success) {
            binding.txtAddressCity.setText(it.city)
            binding.txtAddressState.setText(it.state)
        }
    }
}
