/*
 * Bundles a username, a password and an optional AuthType for parcel transfer, using an int flag
 * to mark whether the enum is present.
 */
package com.belleria.models.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.oauth.AuthType

data class EmailLinking(

    val username: String? = null,
    val password: String? = null,
    val authType: AuthType? = null

) : Parcelable {
    /**
     * Reads the presence int first: 0 means no AuthType follows, and any other value means an enum
     * name comes next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AuthType.valueOf(parcel.readString()!!)

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
        // For GMAIL this writes 1 and then "GMAIL". For null it writes only 0, so the reader must
        // not read a name after it.
        if (authType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(authType.name)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailLinking> {

        override fun createFromParcel(parcel: Parcel): EmailLinking {
            return EmailLinking(parcel)
        }

        override fun newArray(size: Int): Array<EmailLinking?> {
            return arrayOfNulls(size)
        }
    }

}
