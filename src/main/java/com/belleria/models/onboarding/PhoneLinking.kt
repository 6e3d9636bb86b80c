/*
 * Groups a phone number with purpose, app, otp, status and smsRetriever values, and sends them
 * through parcels as six strings in a fixed order.
 */
package com.belleria.models.onboarding

import android.os.Parcel
import android.os.Parcelable

data class PhoneLinking(

    val phone: String,
    val purpose: String? = null,
    val app: String = "ExampleApp",
    val otp: String? = null,
    val status:String? =null,
    val smsRetriever: String? =null

) : Parcelable {

    /**
     * phone and app are the only non-null fields, so only they use !!. app falls back to
     * "ExampleApp" when a caller omits it, and that value is then written like any other.
     */
    constructor(parcel: Parcel) : this(
        phone = parcel.readString()!!,
        purpose = parcel.readString(),
        app = parcel.readString()!!,
        otp = parcel.readString(),
        status = parcel.readString(),
        smsRetriever = parcel.readString()
        )

    /**
     * The order must match the constructor. All six fields are strings, so swapping two writes
     * would not fail but would silently mix up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(purpose)
        parcel.writeString(app)
        parcel.writeString(otp)
        parcel.writeString(status)
        parcel.writeString(smsRetriever)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneLinking> {

        override fun createFromParcel(parcel: Parcel): PhoneLinking {
            return PhoneLinking(parcel)
        }

        override fun newArray(size: Int): Array<PhoneLinking?> {
            return arrayOfNulls(size)
        }
    }

}
