/*
 * Holds five yes/no flags about a customer's phone and email, and passes them between Android
 * components as a Parcelable. writeToParcel stores each flag as the int 1 or 0. The nested
 * Creator, reached through the static CREATOR field, reads the flags back in the same order, so
 * both lists must stay aligned.
 */
package com.belleria.models.onboarding

import android.os.Parcel
import android.os.Parcelable

data class PhoneUpdate(
        val customerExists: Boolean = false,
        val phoneAvailable: Boolean = false,
        val phoneVerified: Boolean = false,
        val emailAvailable: Boolean = false,
        val emailVerified: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (customerExists) 1 else 0)
        parcel.writeInt(if (phoneAvailable) 1 else 0)
        parcel.writeInt(if (phoneVerified) 1 else 0)
        parcel.writeInt(if (emailAvailable) 1 else 0)
        parcel.writeInt(if (emailVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PhoneUpdate> {
        override fun createFromParcel(parcel: Parcel): PhoneUpdate {
            // Reads are positional and any nonzero int becomes true, so reordering either side
            // would swap flags.
            return PhoneUpdate(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PhoneUpdate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneUpdate> = Creator()
    }
}
