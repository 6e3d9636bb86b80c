/*
 * Holds three support email addresses with built-in defaults and parcels them as three strings.
 */
package com.belleria.models.support

import android.os.Parcel
import android.os.Parcelable

data class EmailConfig(
    val belleRiaEmail: String = "support@lender.example",
    val partnerEmail: String = "support@partner.example",
    val dnbsRbiEmail: String = "dnbsbangalore@rbi.org.in",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(belleRiaEmail)
            writeString(partnerEmail)
            writeString(dnbsRbiEmail)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailConfig> {
            // There is no Parcel constructor, so the creator reads the three strings itself, in
            // the same order writeToParcel writes them; each was written non-null, which the !!
            // depends on.
            override fun createFromParcel(parcel: Parcel) = EmailConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<EmailConfig?> = arrayOfNulls(size)
        }
    }
}
