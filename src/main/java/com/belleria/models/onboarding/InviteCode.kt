/*
 * Carries an invite code and its remarks, both nullable, through parcels as two strings.
 */
package com.belleria.models.onboarding

import android.os.Parcel
import android.os.Parcelable

data class InviteCode(
    val inviteCode: String? = null,
    val remarks: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them. A null written for either
     * field comes back as null, so no !! is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviteCode)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteCode> {

        override fun createFromParcel(parcel: Parcel): InviteCode {
            return InviteCode(parcel)
        }

        override fun newArray(size: Int): Array<InviteCode?> {
            return arrayOfNulls(size)
        }
    }

}
