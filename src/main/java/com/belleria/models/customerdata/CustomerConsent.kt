/*
 * Carries the customer's terms, privacy and WhatsApp consent state through an Android Parcel,
 * writing fields in the order createFromParcel reads them back.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CustomerConsent(
    var tcAccepted: Boolean = false,
    var tcAcceptedAt: Date? = Date(),
    var whatsAppOptIn: WhatsAppOptInState? = null,
    var privacyPolicyAccepted: Boolean = false,
    var privacyPolicyAcceptedAt: Date? = Date()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerConsent> {
        override fun createFromParcel(parcel: Parcel): CustomerConsent {
            return CustomerConsent(
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) WhatsAppOptInState.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<CustomerConsent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back with any nonzero value meaning true.
        parcel.writeInt(if (tcAccepted) 1 else 0)
        parcel.writeSerializable(tcAcceptedAt)
        if (whatsAppOptIn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(whatsAppOptIn!!.name)
        }
        parcel.writeInt(if (privacyPolicyAccepted) 1 else 0)
        parcel.writeSerializable(privacyPolicyAcceptedAt)
    }

}
