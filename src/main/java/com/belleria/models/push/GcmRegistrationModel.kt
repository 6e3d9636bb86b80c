/*
 * Describes a push registration as customer id, token, token type and platform, with type and
 * platform defaulting to constants in GcmRegistrationModelKt. As a Parcelable, it writes the four
 * nullable strings and reads them back in declaration order, so a null survives the round trip.
 */
package com.belleria.models.push

import android.os.Parcel
import android.os.Parcelable

data class GcmRegistrationModel(

        val customerId: String? = null,
        val regToken: String? = "",
        val type: String? = REGISTRATION_TOKEN_TYPE,
        val platform: String? = TOKEN_PLATFORM_NAME

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(regToken)
        parcel.writeString(type)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GcmRegistrationModel> {
        override fun createFromParcel(parcel: Parcel): GcmRegistrationModel {
            return GcmRegistrationModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<GcmRegistrationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GcmRegistrationModel> = Creator()
    }
}
