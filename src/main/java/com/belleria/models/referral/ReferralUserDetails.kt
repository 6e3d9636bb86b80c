/*
 * Carries a referred user's profile fields between Android components. It flattens them into a
 * Parcel as seven strings, and CREATOR rebuilds them by reading in the same order.
 */
package com.belleria.models.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferralUserDetails (
    val userId : String? = null,
    val userName : String? = null,
    val email : String? = null,
    val profileImage : String? = null,
    val mobileNumber : String? = null,
    val referralCode : String? = null,
    val pushToken : String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so absent fields survive the round trip. This write order must
     * match the read order in createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(userId)
        writeString(userName)
        writeString(email)
        writeString(profileImage)
        writeString(mobileNumber)
        writeString(referralCode)
        writeString(pushToken)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralUserDetails> {

            override fun createFromParcel(parcel: Parcel) = ReferralUserDetails(
                userId = parcel.readString(),
                userName = parcel.readString(),
                email = parcel.readString(),
                profileImage = parcel.readString(),
                mobileNumber = parcel.readString(),
                referralCode = parcel.readString(),
                pushToken = parcel.readString()
            )

            override fun newArray(size: Int): Array<ReferralUserDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
