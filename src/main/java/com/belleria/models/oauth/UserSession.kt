/*
 * Keeps a session's customer id, language, user name and LoginState, and passes them through
 * parcels as four strings. They are written and read in the same order.
 */
package com.belleria.models.oauth

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.session.LoginState

data class UserSession(
    val customerId: String? = "default",
    val languageId: String? = "en",
    val userName: String? = null,
    val state: LoginState = LoginState.INITIALIZED,
) : Parcelable {

    /**
     * customerId, languageId and userName may be null and come back exactly as written. state is
     * stored by name and rebuilt with LoginState.valueOf, so the name must exist in LoginState
     * when the parcel is read.
     */
    constructor(parcel: Parcel) : this(
        customerId = parcel.readString(),
        languageId = parcel.readString(),
        userName = parcel.readString(),
        state = LoginState.valueOf(parcel.readString()!!)


    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(languageId)
        parcel.writeString(userName)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSession> {

        override fun createFromParcel(parcel: Parcel): UserSession {
            return UserSession(parcel)
        }

        override fun newArray(size: Int): Array<UserSession?> {
            return arrayOfNulls(size)
        }
    }

}
