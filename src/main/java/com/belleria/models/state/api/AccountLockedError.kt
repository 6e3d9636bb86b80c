/*
 * Wraps an ErrorState so it can travel as its own Parcelable type, and offers a helper that turns
 * a JSON error body into an ErrorState through Gson. Parceling hands everything to the wrapped
 * ErrorState, so the parcel layout is exactly an ErrorState's.
 */
package com.belleria.models.state.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import timber.log.Timber

data class AccountLockedError(val error: ErrorState) : Parcelable {
    constructor(parcel: Parcel) : this(
            ErrorState.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        error.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountLockedError> = object : Parcelable.Creator<AccountLockedError> {
            override fun createFromParcel(parcel: Parcel): AccountLockedError {
                return AccountLockedError(parcel)
            }

            override fun newArray(size: Int): Array<AccountLockedError?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns an ErrorState, not an AccountLockedError; callers wrap it themselves. A null or
         * empty body gives null.
         */
        fun parse(error: String?): ErrorState? {
            Timber.d("Error To parse :"+error)
            return Gson().fromJson(error,ErrorState::class.java)
        }
    }
}
