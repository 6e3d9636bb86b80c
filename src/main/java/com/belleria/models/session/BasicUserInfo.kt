/*
 * Holds a user's contact, identity and name fields and passes them through a Parcel. writeToParcel
 * and CREATOR must keep the same field order, and the auth type travels as its enum constant name.
 */
package com.belleria.models.session

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.oauth.AuthType

data class BasicUserInfo(
    val emailId: String? = null,
    val phone: String? = null,
    val oAuthId: String? = null,
    val authType: AuthType = AuthType.UNKNOWN,
    val name: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(emailId)
        writeString(phone)
        writeString(oAuthId)
        // authType is non-null, so a name is always written here, which lets the reader restore it
        // with AuthType.valueOf.
        writeString(authType.name)
        writeString(name)
        writeString(firstName)
        writeString(middleName)
        writeString(lastName)
        writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasicUserInfo> {
            override fun createFromParcel(parcel: Parcel) = BasicUserInfo(
                emailId = parcel.readString(),
                phone = parcel.readString(),
                oAuthId = parcel.readString(),
                authType = AuthType.valueOf(parcel.readString()!!),
                name = parcel.readString(),
                firstName = parcel.readString(),
                middleName = parcel.readString(),
                lastName = parcel.readString(),
                imageUrl = parcel.readString()
            )

            override fun newArray(size: Int): Array<BasicUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
