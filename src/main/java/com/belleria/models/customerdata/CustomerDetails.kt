/*
 * Holds a customer's profile, verification and consent values, and lets Android pass them between
 * components as a Parcel. writeToParcel writes every property in a fixed order, and the private
 * Parcel constructor reads them back in that same order, so the two lists must always change
 * together. Booleans travel as ints, dates as serializable values, and the nested customerData
 * gets a presence flag. CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Only the consent fields tcAccepted, tcAcceptedAt, whatsAppOptIn, privacyPolicyAccepted and
 * privacyPolicyAcceptedAt are var and can change after construction; the rest change only through
 * copy.
 */
data class CustomerDetails(
    val emailId: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val signedImageUrl: String? = null,
    val customerId: String? = null,
    val phoneVerified: Boolean = false,
    val aadhaarLink: String? = null,
    val maritalstatus: String? = null,
    val loanStatus: String? = null,
    val isAcctLocked: String? = null,
    val currentCity: String? = null,
    val source: String? = null,
    val idToken: String? = null,
    val authType: String? = null,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val otp: String? = null,
    val preferredLineType: String? = null,
    val smsRetriever: String? = null,
    var tcAccepted: Boolean = false,
    var tcAcceptedAt: Date? = null,
    var whatsAppOptIn: String? = null,
    var privacyPolicyAccepted: Boolean = false,
    var privacyPolicyAcceptedAt: Date? = null,
    val inviteCode: String? = null,
    val deviceId: String? = null,
    val trueProfileVerified: Boolean = false,
    val trueCallerToken: String? = null,
    val mobileVerificationSource: String? = null,
    val phoneVerificationRequired: Boolean = false,
    val customerData:CustomerData? = null
) : Parcelable {

    /**
     * Null and empty names count as absent, and middleName is ignored. For example, first "Ann"
     * with last "Lee" gives "Ann Lee", an empty first with last "Lee" gives "Lee", first "Ann"
     * with a null last gives "Ann", and neither gives null.
     */
    fun getFullName(): String? =
        if (lastName.isNullOrEmpty().not()) (if (firstName.isNullOrEmpty()) lastName else "$firstName $lastName")
        else if (firstName.isNullOrEmpty().not()) firstName
        else null

    /**
     * Each read consumes the next value in the order writeToParcel wrote it, so reordering either
     * side shifts every later field onto the wrong property. Any nonzero int becomes true.
     */
    private constructor(inParcel: Parcel) : this(
        emailId = inParcel.readString(),
        phone = inParcel.readString(),
        firstName = inParcel.readString(),
        middleName = inParcel.readString(),
        lastName = inParcel.readString(),
        imageUrl = inParcel.readString(),
        signedImageUrl = inParcel.readString(),
        customerId = inParcel.readString(),
        phoneVerified = inParcel.readInt() != 0,
        aadhaarLink = inParcel.readString(),
        maritalstatus = inParcel.readString(),
        loanStatus = inParcel.readString(),
        isAcctLocked = inParcel.readString(),
        currentCity = inParcel.readString(),
        source = inParcel.readString(),
        idToken = inParcel.readString(),
        authType = inParcel.readString(),
        clientId = inParcel.readString(),
        clientSecret = inParcel.readString(),
        otp = inParcel.readString(),
        preferredLineType = inParcel.readString(),
        smsRetriever = inParcel.readString(),
        tcAccepted = inParcel.readInt() != 0,
        tcAcceptedAt = inParcel.readSerializable() as Date?,
        whatsAppOptIn = inParcel.readString(),
        privacyPolicyAccepted = inParcel.readInt() != 0,
        privacyPolicyAcceptedAt = inParcel.readSerializable() as Date?,
        inviteCode = inParcel.readString(),
        deviceId = inParcel.readString(),
        trueProfileVerified = inParcel.readInt() != 0,
        trueCallerToken = inParcel.readString(),
        mobileVerificationSource = inParcel.readString(),
        phoneVerificationRequired = inParcel.readInt() != 0,
        customerData = if(inParcel.readInt()==0)null else CustomerData.CREATOR.createFromParcel(inParcel)
    )

    /**
     * Returns 0 to mark that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * When a property is added, write it here and read it in the private constructor at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(emailId)
        out.writeString(phone)
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeString(imageUrl)
        out.writeString(signedImageUrl)
        out.writeString(customerId)
        // Written as 1 or 0 and read back with "!= 0".
        out.writeInt(if (phoneVerified) 1 else 0)
        out.writeString(aadhaarLink)
        out.writeString(maritalstatus)
        out.writeString(loanStatus)
        out.writeString(isAcctLocked)
        out.writeString(currentCity)
        out.writeString(source)
        out.writeString(idToken)
        out.writeString(authType)
        out.writeString(clientId)
        out.writeString(clientSecret)
        out.writeString(otp)
        out.writeString(preferredLineType)
        out.writeString(smsRetriever)
        out.writeInt(if (tcAccepted) 1 else 0)
        // A null date is written as a null serializable, and the constructor's cast to Date? keeps
        // it null.
        out.writeSerializable(tcAcceptedAt)
        out.writeString(whatsAppOptIn)
        out.writeInt(if (privacyPolicyAccepted) 1 else 0)
        out.writeSerializable(privacyPolicyAcceptedAt)
        out.writeString(inviteCode)
        out.writeString(deviceId)
        out.writeInt(if (trueProfileVerified) 1 else 0)
        out.writeString(trueCallerToken)
        out.writeString(mobileVerificationSource)
        out.writeInt(if (phoneVerificationRequired) 1 else 0)
        // The 0 or 1 flag tells the reader whether a nested CustomerData follows. Without it, the
        // reader could not tell an absent object from the start of one.
        if (customerData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customerData.writeToParcel(out, flags)
        }
    }

    /**
     * createFromParcel goes through the private Parcel constructor. newArray gives an array of
     * nulls of the requested size for the framework to fill.
     */
    class Creator : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(inParcel: Parcel): CustomerDetails = CustomerDetails(inParcel)

        override fun newArray(size: Int): Array<CustomerDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerDetails> = Creator()
    }
}
