/*
 * Holds a parcelable address whose parts are all optional. It can be built from a profile Address,
 * turned back into one, joined into display text or checked for completeness. Pincode defaults to
 * -1, while null means none was given.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import com.belleria.models.customerprofile.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedAddress
    (
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val geoLocation: GeoLocation? = null,
        val pincode: Int? = -1,
        val primaryAddress: String? = null,
        val streetAddress: String? = null,
        val localityName: String? = null,
        val landmark: String? = null
    ) : Parcelable {
        
        // Copies only the two lines, city, state and pincode. An empty or missing pincode string
        // becomes null rather than -1, so the result can still pass hasMandatoryFields.
        constructor(address: Address?) : this(
            addressLine1 = address?.addressLine1,
            addressLine2 = address?.addressLine2,
            city = address?.city,
            state = address?.state,
            pincode = address?.pincode?.takeIf { it.isNotEmpty() }?.toInt()
        )
        
        private fun isNotBlankOrEmpty(str: String) = str.isNotBlank() && str.isNotEmpty()
        
        // Null text becomes an empty string, and a null or -1 pincode becomes one. geoLocation and
        // the other extra fields are not passed on.
        fun convertToAddress() = Address(
            addressLine1 = addressLine1 ?: "",
            addressLine2 = addressLine2 ?: "",
            pincode = if (pincode != null && pincode != -1) pincode.toString() else "",
            city = city ?: "",
            state = state ?: ""
        )
        
        // Skips blank parts and puts ", " before every part after line1, e.g. line1 "12 Main Rd",
        // pincode 560001 and city "Pune" give "12 Main Rd, 560001, Pune".
        fun fullAddress() =
            (if (addressLine1 != null && isNotBlankOrEmpty(addressLine1.toString())) addressLine1 else "") +
                    (if (addressLine2 != null && isNotBlankOrEmpty(addressLine2.toString())) ", $addressLine2" else "") +
                    (if (pincode != null && pincode != -1) ", $pincode" else "") +
                    (if (city != null && isNotBlankOrEmpty(city.toString())) ", $city" else "") +
                    (if (state != null && isNotBlankOrEmpty(state.toString())) ", $state" else "")
        
        // Needs one address line plus city and state. Only null or empty text fails, so
        // whitespace-only values pass.
        fun hasMandatoryFields(): Boolean {
            if (addressLine1.isNullOrEmpty() && addressLine2.isNullOrEmpty()) return false
            if (city.isNullOrEmpty()) return false
            if (state.isNullOrEmpty()) return false
            // A missing pincode passes; only the -1 placeholder fails
            if (pincode == -1) return false
            return true
        }
    }
