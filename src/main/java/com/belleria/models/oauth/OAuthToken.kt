/*
 * Holds a token whose JSON keys map to fields through Gson SerializedName, and moves it between
 * Android components as a Parcelable. writeToParcel writes seven values in a fixed order, and the
 * Parcel constructor reads them back one for one, so adding a field means changing both in step.
 */
package com.belleria.models.oauth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OAuthToken(
    @SerializedName("auth_type") var authType: AuthType = AuthType.GMAIL,
    var username: String? = "default",

    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("expires_in")
    val expiresIn: Long = 0,
    @SerializedName("scope")
    val scope: String = ""

) : Parcelable {

    /**
     * authType travels as its enum name, so valueOf throws if the name is not in AuthType. Only
     * tokenType and scope use !!, because they are non-null and so are never written as null.
     */
    constructor(parcel: Parcel) : this(
        authType = AuthType.valueOf(parcel.readString()!!),
        username = parcel.readString(),
        accessToken = parcel.readString(),
        refreshToken = parcel.readString(),
        tokenType = parcel.readString()!!,
        expiresIn = parcel.readLong(),
        scope = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authType.name)
        parcel.writeString(username)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(tokenType)
        // expiresIn is a primitive long, so it is read back with readLong at the same position
        // rather than as a string.
        parcel.writeLong(expiresIn)
        parcel.writeString(scope)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OAuthToken> {

        override fun createFromParcel(parcel: Parcel): OAuthToken {
            return OAuthToken(parcel)
        }

        override fun newArray(size: Int): Array<OAuthToken?> {
            return arrayOfNulls(size)
        }
    }

}
