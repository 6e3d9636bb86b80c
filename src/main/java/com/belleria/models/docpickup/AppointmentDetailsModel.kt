/*
 * Carries a pickup appointment's chosen and offered time slots, address, purpose, documents and
 * status through an Android Parcel. Nullable nested objects and lists are preceded by an int flag,
 * 0 for null and 1 for present. Strings go through writeString, which carries null by itself. The
 * Parcel constructor reads fields in the same order that writeToParcel writes them, so a change to
 * one must be mirrored in the other.
 */
package com.belleria.models.docpickup

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.customerprofile.Address

data class AppointmentDetailsModel(
    val selectedTimeSlot: TimeSlot? = null,
    val availableTimeSlots: List<TimeSlot>? = null,
    val pickupAddress: Address? = null,
    val addressType: String? = null,
    val purpose: String? = null,
    val documents: List<DocumentInfoModel>? = null,
    val status: String? = null
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so these reads follow the write order exactly; a flag
     * of 0 skips the payload and leaves the property null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { TimeSlot.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            val list = mutableListOf<TimeSlot>()
            // For a present list, the flag is followed by a size. Two slots write 1, 2 and then
            // two slot records, while an empty list writes 1, 0 and comes back as an empty list
            // rather than null.
            val size = parcel.readInt()
            for(i in 0 until size){
                list.add(TimeSlot.createFromParcel(parcel))
            }
            list.toList()
        },
        parcel.readInt().takeIf { it != 0 }?.let { Address.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val list = mutableListOf<DocumentInfoModel>()
            val size = parcel.readInt()
            for(index in 0 until size){
                list.add(DocumentInfoModel.createFromParcel(parcel))
            }
            list.toList()
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(selectedTimeSlot == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            selectedTimeSlot.writeToParcel(parcel, flags)
        }

        if(availableTimeSlots == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(availableTimeSlots.size)
            for(timeSlot in availableTimeSlots)
                timeSlot.writeToParcel(parcel, flags)
        }

        if(pickupAddress == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            pickupAddress.writeToParcel(parcel, flags)
        }

        // Strings need no flag, and the read side uses plain readString for addressType, purpose
        // and status.
        parcel.writeString(addressType)

        parcel.writeString(purpose)

        if(documents == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            for(docToWrite in documents){
               docToWrite.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentDetailsModel> {

        const val APPOINTMENT_MODE_IMMEDIATE = "IMMEDIATE"
        const val APPOINTMENT_MODE_DELAYED = "DELAYED"
        const val APPOINTMENT_MODE_FROM_TOMORROW = "FROM_TOMORROW"

        override fun createFromParcel(parcel: Parcel): AppointmentDetailsModel {
            return AppointmentDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
