/*
 * Carries a customer's identity details (names, gender, birth data, email, address, number and
 * verification flags) and makes them passable between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel walk the fields in the same order. Booleans travel as
 * ints, and the optional address travels as a presence flag followed by its own parcel data. The
 * private yearOfBirth maps to the JSON key "yob" for Gson.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AadhaarDetails(
		val firstName: String? = null,
		val middleName: String? = null,
		val lastName: String? = null,
		val gender: String? = null,
		val fatherOrSpouseName: String? = null,
		val dateOfBirth: String? = null,
		@SerializedName("yob") private var yearOfBirth: Int = 0,
		val email: String? = null,
		val otpVerified: Boolean = false,
		val address: CustomerAddress? = null,
		val aadhaarNumber: String? = null,
		val demoVerified: Boolean = false,
		val rawXml: String? = null,
		val status: String? = null,
		val displayableAadhaar: String? = null,
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(firstName)
			writeString(middleName)
			writeString(lastName)
			writeString(gender)
			writeString(fatherOrSpouseName)
			writeString(dateOfBirth)
			writeInt(yearOfBirth)
			writeString(email)
			writeInt(if(otpVerified) 1 else 0)
			// Writing 0 for a missing address, or 1 before the address data, tells the reader
			// whether an address block follows. CustomerAddress must read exactly what it writes,
			// or every later field shifts.
			if (address == null) {
				writeInt(0)
			} else {
				writeInt(1)
				address.writeToParcel(dest, flags)
			}
			writeString(aadhaarNumber)
			writeInt(if(demoVerified) 1 else 0)
			writeString(rawXml)
			writeString(status)
			writeString(displayableAadhaar)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField val CREATOR = object : Parcelable.Creator<AadhaarDetails> {
			// The address presence flag is consumed first, and the nested address is parsed only
			// when that flag is nonzero.
			override fun createFromParcel(source: Parcel) = AadhaarDetails(
					firstName = source.readString(),
					middleName = source.readString(),
					lastName = source.readString(),
					gender = source.readString(),
					fatherOrSpouseName = source.readString(),
					dateOfBirth = source.readString(),
					yearOfBirth = source.readInt(),
					email = source.readString(),
					otpVerified = source.readInt() != 0,
					address = if (source.readInt() == 0) null else CustomerAddress.CREATOR.createFromParcel(source),
					aadhaarNumber = source.readString(),
					demoVerified = source.readInt() != 0,
					rawXml = source.readString(),
					status = source.readString(),
					displayableAadhaar = source.readString())

			override fun newArray(size: Int): Array<AadhaarDetails?> {
				return arrayOfNulls(size)
			}

		}
	}
}
