/*
 * Describes a downloaded configuration: its etag, expiry times, source URL and file name, the
 * customer, client and language it belongs to, and its version. It can be sent between Android
 * components as a Parcel. hasExpired compares the current clock against expires, so expires must
 * hold epoch milliseconds. All ten fields are written and read back in constructor order, so
 * reordering either side corrupts every later field.
 */
package com.belleria.models.config

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.session.Language
import java.util.Date

data class ConfigMetaData(
        val etag: String,
        val expires: Long,
        val urlExpiry: Long,
        val url: String,
        val filename: String,
        val customerId: String,
        val clientId: String,
        val languageId: String? = Language.defaultLanguage().id,
        val version: String,
        val versionCode: Int): Parcelable {

    /**
     * The check is strictly greater, so a config whose expires equals the current millisecond
     * still counts as valid.
     */
    fun hasExpired(): Boolean = Date().time > expires

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(etag)
            writeLong(expires)
            writeLong(urlExpiry)
            writeString(url)
            writeString(filename)
            writeString(customerId)
            writeString(clientId)
            writeString(languageId)
            writeString(version)
            writeInt(versionCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ConfigMetaData> {
            // Arguments are passed by position and must match writeToParcel's order; the
            // languageId default does not apply here because a value is always read.
            override fun createFromParcel(parcel: Parcel) = ConfigMetaData(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())

            override fun newArray(size: Int): Array<ConfigMetaData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
